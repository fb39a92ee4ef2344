/*
 * Attaches the bundle adapter to the base list once the view exists and submits every paged list
 * the view model emits.
 */
package com.ellara.account

import android.os.Bundle
import android.view.View
import com.ellara.webservices.responses.SubscribedBundles

class AccountBundlesFragment : AccountBaseFragment<SubscribedBundles>() {

    private val adapter = AccountBundleAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.adapter = adapter

        viewModel.getBundles().observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun onDestroyView() {
        // Unhooks the fragment-held adapter so the destroyed view is not kept referenced.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

}
