/*
 * Contract for starting a ring, checking whether it is active, and stopping it.
 */
package com.ellara.utils

interface RingManager {
    fun ring()
    fun isRinging(): Boolean
    fun stopRing()
    fun stopRinger()
}
