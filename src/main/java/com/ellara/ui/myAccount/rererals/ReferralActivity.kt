/*
 * Shows the referral history screen. On creation it sets the shared header, hides the content and
 * shows a spinner, then observes the view model's list. A non-null list replaces the spinner with
 * content: the empty view if the list is empty, otherwise a vertical recycler with a new adapter.
 * A null value returns the screen to the spinner.
 */
package com.ellara.ui.myAccount.rererals

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.commons.BaseActivity
import com.ellara.databinding.ActivityRefferalsBinding

class ReferralActivity : BaseActivity() {
    /**
     * Lazy, so the layout is inflated and set as content view on first access, which is the header
     * setup in onCreate.
     */
    val binding: ActivityRefferalsBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_refferals)
    }
    val viewModel: ReferralViewModel by lazy {
        getViewModel(this, ReferralViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lytCommon.tvTitle.text = this.getString(R.string.plus_one)
        binding.lytCommon.ivInfo.visibility = View.GONE

        // Loading state holds until the first non-null list is observed.
        binding.dataParent.visibility = View.GONE
        binding.lytCommon.progressBar.visibility = View.VISIBLE

        //observe
        viewModel.referralHistoryItems.observe(this) { referralHistoryItems ->
            referralHistoryItems?.let {
                binding.lytCommon.progressBar.visibility = View.GONE
                binding.dataParent.visibility = View.VISIBLE
                if (referralHistoryItems.isEmpty()) {
                    //show no data
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recycler.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.GONE
                    binding.recycler.visibility = View.VISIBLE
                    // show data
                    val adapter = ReferralAdapter(referralHistoryItems)
                    // The layout manager and adapter are rebuilt on every non-empty emission,
                    // replacing whatever the recycler held before.
                    binding.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    binding.recycler.adapter = adapter
                }
            } ?: run {
                // progress
                binding.dataParent.visibility = View.GONE
                // A null emission means no result yet, so the screen goes back to loading.
                binding.lytCommon.progressBar.visibility = View.VISIBLE
            }
        }

    }
}
