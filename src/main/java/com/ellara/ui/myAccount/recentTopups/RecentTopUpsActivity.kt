/*
 * Shows the account's most recent top-up as a one-row list and lets the user start a new top-up.
 * The activity observes RecentTopUpsViewModel's LiveData and moves between three mutually
 * exclusive states: progress bar, top-up list or empty message. Each real value builds a fresh
 * RecentTopUpsAdapter, which sends auto-top-up switch changes back to the same view model.
 */
package com.ellara.ui.myAccount.recentTopups

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellara.R
import com.ellara.commons.BaseActivity
import com.ellara.commons.openActivity
import com.ellara.databinding.ActivityRecentTopUpsBinding
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.webservices.responses.LastTopUpResponse

class RecentTopUpsActivity : BaseActivity() {
    /**
     * The first access inflates the layout and sets it as the content view, so touching binding
     * early in onCreate is what installs the layout.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityRecentTopUpsBinding>(
            this,
            R.layout.activity_recent_top_ups
        )
    }
    val viewModel by lazy { getViewModel(this, RecentTopUpsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lytCommon.tvTitle.text = getString(R.string.recent_top_up)
        addClicks()
    }

    override fun onResume() {
        super.onResume()
        // Clearing first stops repeated resumes from stacking duplicate observers on the same
        // owner.
        viewModel.recentTopUpUpdate.removeObservers(this)
        // A null value means the fetch failed or returned no payload, and it shows the empty
        // message.
        viewModel.recentTopUpUpdate.observe(this, {
            if (it != null) {
                // All three fields null matches the empty LastTopUpResponse the view model seeds
                // at start, so that value is read as still loading.
                if (it.autoTopUp == null && it.amount == null && it.reference == null) {
                    setLoading()
                } else {
                    setRecentTopUpView()
                    populateRecyclerView(it)
                }
            } else
                setErrorMessage()
        })
    }

    private fun addClicks() {
        binding.btnTopUp.setOnClickListener { openActivity(this, TopUpAmountActivity::class.java) }
    }

    private fun populateRecyclerView(it: LastTopUpResponse) {
        binding.rvPaymentHistory.layoutManager = LinearLayoutManager(this)
        binding.rvPaymentHistory.adapter = RecentTopUpsAdapter(it, viewModel)
    }

    private fun setLoading() {
        binding.paymentHistoryParent.visibility = View.GONE
        binding.emptyMessage.visibility = View.GONE
        binding.lytCommon.progressBar.visibility = View.VISIBLE
    }

    private fun setErrorMessage() {
        binding.paymentHistoryParent.visibility = View.GONE
        binding.emptyMessage.visibility = View.VISIBLE
        binding.lytCommon.progressBar.visibility = View.GONE
    }

    private fun setRecentTopUpView() {
        binding.paymentHistoryParent.visibility = View.VISIBLE
        binding.emptyMessage.visibility = View.GONE
        binding.lytCommon.progressBar.visibility = View.GONE
    }
}
