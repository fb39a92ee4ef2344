package com.ellara.commons

/**
 * The screen a view model asks its activity to open, after delay milliseconds.
 */
data class NextScreen(val delay: Long = 0, val screen: Class<*>) {
    companion object {
        fun from(screen: Class<*>) = NextScreen(screen = screen)
    }
}
