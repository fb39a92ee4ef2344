/*
 * List item carrying a progress flag, which defaults to true, and an optional message.
 */
package com.ellara.commons

class StatusItem(val progress: Boolean = true, val message: String?) : ListItem
