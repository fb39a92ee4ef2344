/*
 * Inflates the shared account list layout, gives its recycler a divider and a vertical linear
 * layout, and keeps the binding for subclasses, which attach their adapter in onViewCreated.
 */
package com.ellara.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellara.R
import com.ellara.commons.BoundedFragment
import com.ellara.commons.enableLineDivider
import com.ellara.databinding.AccountFragmentBinding

abstract class AccountBaseFragment<T> : BoundedFragment<AccountViewModel>() {

    /**
     * Set in onCreateView, so reading it earlier throws; subclasses use it only from onViewCreated
     * on.
     */
    lateinit var binding: AccountFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<AccountFragmentBinding>(inflater, R.layout.account_fragment, container, false)
            .apply {
                recycler.enableLineDivider()
                recycler.layoutManager = LinearLayoutManager(context)
            }
        return binding.root

    }

}
