/*
 * Payments hub screen that routes to four sub-screens. onCreate sets the shared title and then
 * wires the click handlers. Each handler sends an Airship event before opening its target
 * activity, so every visit is logged.
 */
package com.ellara.ui.payments

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.commons.BaseActivity
import com.ellara.commons.openActivity
import com.ellara.databinding.ActivityPaymentsBinding
import com.ellara.ui.payments.history.PaymentHistoryActivity
import com.ellara.ui.payments.methods.PaymentMethodsActivity
import com.ellara.ui.payments.subscriptions.MySubscriptionsActivity
import com.ellara.ui.payments.threshold.BalanceThresholdActivity

class PaymentsActivity : BaseActivity() {
    /**
     * The layout is not set when the activity is constructed; the first access, which happens in
     * onCreate, calls setContentView.
     */
    val binding: ActivityPaymentsBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_payments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first touch of binding, so the layout is inflated and shown at this point,
        // after super.onCreate.
        binding.lytCommon.tvTitle.setText(getString(R.string.payments))
        addClicks()

    }


    /**
     * Each row's listener sends its own event name to AirshipNewEventTracker and then opens one
     * activity. Every tap logs another event.
     */
    private fun addClicks() {
        binding.paymentHistory.setOnClickListener {
            AirshipNewEventTracker.trackAllEvents("view_payment_history_app")
            openActivity(PaymentHistoryActivity::class.java)
        }
        binding.paymentMethods.setOnClickListener {
            AirshipNewEventTracker.trackAllEvents("view_payment_methods_app")
            openActivity(PaymentMethodsActivity::class.java)
        }
        binding.mySubscriptions.setOnClickListener {
            AirshipNewEventTracker.trackAllEvents("view_mysubs_app")
            openActivity(MySubscriptionsActivity::class.java)
        }
        binding.balanceThreshold.setOnClickListener {
            AirshipNewEventTracker.trackAllEvents("view_bal_thresh_app")
            openActivity(BalanceThresholdActivity::class.java)
        }
    }


}
