package com.ellara.data.entities

/**
 * Only rawCallLogsEntityId is non-null; id alone may be omitted, defaulting to null.
 */
data class CallLogs(
    val id: Int? = null,
    val rawCallLogsEntityId: Int,
    val dateTime: String?,
    val key: String?,
    val value: String?
)
