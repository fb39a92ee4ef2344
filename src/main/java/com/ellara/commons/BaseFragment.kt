/*
 * Base fragment with a data-binding inflate helper that also forwards phone calls to its host
 * activity.
 */
package com.ellara.commons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment(){

    fun <T : ViewDataBinding> getBinding (inflater: LayoutInflater, parent: ViewGroup?, layoutId: Int): T {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false)
    }


    /**
     * Throws if the fragment is detached or its host is not a BaseActivity.
     */
    fun processCall(number: String){
        (requireActivity() as BaseActivity).processCall(number)
    }

}
