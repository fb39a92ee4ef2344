/*
 * Pairs a service string with a menu name as one immutable value.
 */
package com.ellara.home

/**
 * Two items are equal only when both strings match.
 */
data class BottomMenuItem(val service: String, val menuName: String)
