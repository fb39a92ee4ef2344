package com.ellara.commons

/**
 * Implemented by an activity that hands its view model to its BoundedFragments.
 */
interface ModelProvider<T> {
    fun get(): T
}
