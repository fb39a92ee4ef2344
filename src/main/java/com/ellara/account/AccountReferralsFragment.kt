/*
 * Attaches the referral adapter to the base list once the view exists and submits every paged
 * referral list the view model emits.
 */
package com.ellara.account

import android.os.Bundle
import android.view.View
import com.ellara.webservices.responses.ReferralHistory

class AccountReferralsFragment : AccountBaseFragment<ReferralHistory>() {

    private val adapter = AccountReferralAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.adapter = adapter

        viewModel.getReferrals().observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun onDestroyView() {
        // Unhooks the fragment-held adapter from the destroyed view.
        binding.recycler.adapter = null
        super.onDestroyView()
    }
}
