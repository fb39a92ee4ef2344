/*
 * Screen where the user turns a low-balance alert on or off and steps its whole-number threshold
 * up or down. Each change goes straight through the view model into preferences. The saved on/off
 * state is restored at the end of listener setup. Because the switch listener is attached before
 * isChecked is assigned, a restore that changes the switch state runs that listener. The listener
 * then fills in the value and currency and sends the enable events again.
 */
package com.ellara.ui.payments.threshold

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.commons.BaseActivity
import com.ellara.databinding.ActivityBalanceThresholdBinding
import com.ellara.utils.userUtils.UserAccountInfoUtil

class BalanceThresholdActivity : BaseActivity() {


    /**
     * Lazy, so the first access inflates the layout and sets it as the content view; the title
     * line in onCreate is that first access.
     */
    val binding : ActivityBalanceThresholdBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_balance_threshold)
    }

    val viewModel: BalanceThresholdViewModel by lazy {
        getViewModel(this, BalanceThresholdViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lytCommon.tvTitle.text = getString(R.string.balance_threshold)
        addListeners()
    }

    private fun addListeners() {


        binding.tvAdd.setOnClickListener {
            // toInt throws NumberFormatException if the shown text is not a plain integer, so the
            // value view must already hold a number.
            val fallBackBalance = binding.tvValue.text.toString().toInt()

            // There is no upper bound: 5 becomes 6, and "6" is saved.
            binding.tvValue.text = (fallBackBalance + 1).toString()
            updateBalanceThreshold((binding.tvValue.text.toString()))
        }

        binding.tvMinus.setOnClickListener {
            val fallBackBalanceMinus = binding.tvValue.text.toString().toInt() - 1
            // The threshold cannot go below 1: at 1, minus gives 0, which is rejected, and nothing
            // is saved.
            if(fallBackBalanceMinus < 1)
                return@setOnClickListener

            binding.tvValue.text = (fallBackBalanceMinus).toString()
            updateBalanceThreshold(fallBackBalanceMinus.toString())
        }

        binding.switchBalanceThreshold.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setBalanceThreshold(isChecked)

            AirshipNewEventTracker.addTagBalanceThresholdEnabled(isChecked)
            if(isChecked) {
                AirshipNewEventTracker.trackAllEvents("balance_thresh_on")
                binding.llQuantityView.visibility = View.VISIBLE
                binding.tvAlertAt.visibility = View.VISIBLE
                val bal = viewModel.getBalanceThreshold()
                // An empty saved threshold shows "1", but that default is only displayed and is
                // not written to preferences until a plus or minus tap.
                if (bal.isNotEmpty()) {

                    binding.tvValue.text = viewModel.getBalanceThreshold()
                    binding.tvCurrency.text = UserAccountInfoUtil.getCurrencySymbol()

                } else {

                    binding.tvValue.text = "1"
                    binding.tvCurrency.text = UserAccountInfoUtil.getCurrencySymbol()

                }
                AirshipNewEventTracker.trackAllEvents("balance_threshold_on")
                AirshipNewEventTracker.addTagWithGroup("balance_threshold_on","Activity")
            } else {
                binding.llQuantityView.visibility = View.GONE
                binding.tvAlertAt.visibility = View.GONE
                AirshipNewEventTracker.trackAllEvents("balance_threshold_off")
                AirshipNewEventTracker.addTagWithGroup("balance_threshold_off","Activity")
            }
        }

        // If the assignment below leaves the switch off, no listener runs, so the quantity views
        // are hidden here instead.
        val fallBelow = viewModel.showBalanceThreshold()
        binding.switchBalanceThreshold.isChecked = fallBelow
        if(!fallBelow){
            binding.llQuantityView.visibility = View.GONE
            binding.tvAlertAt.visibility = View.GONE
        }
    }

    private fun updateBalanceThreshold(balance: String) {
        viewModel.updateBalance(balance)
    }
}
