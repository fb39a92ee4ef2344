/*
 * Fragment base that gets its ViewModel from the host activity. The activity must implement
 * ModelProvider, or the first access to viewModel throws IllegalStateException.
 */
package com.ellara.commons

import android.os.Bundle

abstract class BoundedFragment<T : BaseViewModel>: BaseFragment() {

    /**
     * Resolved lazily on first access, when the fragment's activity is read.
     */
    open val viewModel by lazy { getProvider(this).get() }

    private fun getProvider(fragment: BaseFragment) : ModelProvider<T>{
        if(fragment.activity !is ModelProvider<*>){
            throw IllegalStateException("Parent activity of ${fragment::class.java.name} must implement ${ModelProvider::class.java.name} interface")
        }
        return fragment.activity as ModelProvider<T>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
