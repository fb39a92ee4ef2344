/*
 * Top-level notification ids, extra keys and action names, exposed to Java through the class
 * NotificationManagerKt.
 */
@file:JvmName("NotificationManagerKt")

package com.ellara.utils.notificationForeGroundService

const val ONGOING_CALLS_NOTIF_ID = 7

const val ONGOING_CALL_RINGING = "ongoing_call_ringing"

const val REMOTE_CONTACT = "remote_contact"

var CALL_TYPE: String = "call_type"

var ACTION_ACCEPT: String = "action_accept"

var ACTION_REJECT: String = "action_reject"
