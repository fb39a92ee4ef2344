/*
 * Shows a reward-points screen. onCreate binds the layout, wires the clicks, starts collecting the
 * view model's reward data and then asks the view model to load it, closing the screen with a
 * toast if loading fails. Each non-null emission reveals the content, stores the point balance in
 * customerPoint and rebuilds the campaign list and the product spinner. The spinner marks one
 * product as isChecked and enables or disables redeem by comparing its cost with customerPoint.
 * After a successful redeem, the click handler reads that checked product to deduct its cost from
 * the balance on screen.
 */
package com.ellara.rewardcenter

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.ModelProvider
import com.ellara.databinding.ActivityRewardCenterBinding
import com.ellara.utils.Dialogs
import com.ellara.utils.enums.InfoDialogDataEnums
import com.ellara.utils.extensionfunctions.makeRewardBtnDisable
import com.ellara.utils.extensionfunctions.makeRewardBtnEnable
import com.ellara.webservices.responses.rewardcenter.RewardProduct
import kotlinx.coroutines.launch

class RewardCenterActivity : BaseActivity(), ModelProvider<RewardCenterViewModel> {
    lateinit var binding: ActivityRewardCenterBinding
    /**
     * Running balance shown in tvPoints. Each emission resets it, each successful redeem lowers
     * it, and the spinner and redeem handler compare product costs against it.
     */
    var customerPoint = 0
    lateinit var viewModel: RewardCenterViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_center)
        viewModel = getViewModel(this@RewardCenterActivity, RewardCenterViewModel::class.java)
        setContentView(binding.root)
        setOnClickListener()
        observe()
        // The lambda runs only on a load failure: it shows a generic error and closes the
        // activity.
        viewModel.getRewardCenterData {
            Toast.makeText(
                this@RewardCenterActivity,
                R.string.some_thing_went_wrong,
                Toast.LENGTH_SHORT
            ).show()
            finish()

        }
    }

    fun observe() {
        lifecycleScope.launch {
            // A null emission is skipped, so the progress overlay stays visible until real data
            // arrives.
            viewModel.rewardCenterData.collect { rewardCenterData ->
                rewardCenterData?.let { model ->
                    if (!isGridStyle()) {
                        visible(binding.include.ivInfo)
                    }
                    hide(binding.progressMainCons)
                    visible(binding.rewardCenterMainCosn)

                    // A missing balance is shown and stored as 0.
                    binding.tvPoints.text = (model.customerPoints ?: 0).toString()
                    customerPoint = model.customerPoints ?: 0
                    // With no products the redeem area is hidden, and setUpSpinnerAdapter below
                    // also leaves the spinner unset.
                    if (model.rewardProducts.isNullOrEmpty()) {
                        hide(binding.redeemTopManLay)
                    }
                    if (model.loyaltyCampaigns.isNullOrEmpty()) {
                        hide(binding.textView83)
                        hide(binding.rewardList)
                    }
                    // Both are rebuilt on every emission, which replaces the spinner listener and
                    // restarts its tracked selection at position 0.
                    setUpAdapter()
                    setUpSpinnerAdapter()


                }
            }
        }
    }

    fun setUpAdapter() {
        // The adapter is set to null when there are no campaigns.
        binding.rewardList.adapter =
            viewModel.rewardCenterData.value?.loyaltyCampaigns?.let { campaigns ->
                RewardCenterAdapter(
                    this@RewardCenterActivity,
                    campaigns,
                    isLightMode()
                )
            }
    }

    private fun setOnClickListener() {
        binding.include.tvTitle.text = getString(R.string.rewardCenter)
        binding.include.ivInfo.singleClickListener {
            // Missing terms fall back to an empty heading and description in the dialog.
            val loyaltyTermsInfo = viewModel.rewardCenterData.value?.loyaltyTermsInfo
            Dialogs.showSatisfactionDialog(
                this@RewardCenterActivity,
                InfoDialogDataEnums.REWARD_POINTS_TERM_AND_CONDITIONS,
                heading = loyaltyTermsInfo?.heading ?: "",
                des = loyaltyTermsInfo?.descripion ?: ""
            )
        }

        binding.btnRedeem.singleClickListener {
            visible(binding.progressMainCons)
            val context = binding.btnRedeem.context
            // A null response means the request itself failed, and msg is shown instead; a
            // non-null response still needs isRedeemed true to count as success.
            viewModel.redeem(context){ response,productName,msg ->
                hide(binding.progressMainCons)
                if(response!=null) {
                    if (response.isRedeemed == true) {
                        Dialogs.showRewardCenterDialog(
                            getContext(),
                            productName.toString()
                        )
                        // The first checked product is taken as the one redeemed. For example,
                        // with 500 points and a 200-point product, the balance drops to 300 and
                        // redeem stays enabled; a second redeem leaves 100, which is below 200, so
                        // the button is disabled.
                        val selectedReward =  viewModel.rewardCenterData.value?.rewardProducts?.filter { it?.isChecked == true }
                        customerPoint -= selectedReward?.get(0)?.points ?: 0
                        binding.tvPoints.text = customerPoint.toString()
                        if((selectedReward?.get(0)?.points ?: 0) > customerPoint){
                            makeRewardBtnDisable(binding.btnRedeem)
                        } else {
                            binding.btnRedeem.makeRewardBtnEnable()
                        }

                    } else {
                        Toast.makeText(
                            this@RewardCenterActivity,
                            getString(R.string.some_thing_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }else{
                    Toast.makeText(
                        this@RewardCenterActivity,
                        msg ?: "",
                        Toast.LENGTH_SHORT
                    ).show()
                }


            }


        }

    }

    fun setUpSpinnerAdapter() {
        // Captured by the listener below, so it holds the previous selection only for this build
        // of the spinner.
        var lastSelectedPosition = 0
        val rewardList = viewModel.rewardCenterData.value?.rewardProducts
        if(rewardList.isNullOrEmpty() != true) {
            // The spinner starts on position 0, so the button is first checked against the first
            // product's cost.
            if(((rewardList?.get(0)?.points ?: 0 ) > customerPoint)){
                makeRewardBtnDisable(binding.btnRedeem)
            }
        }
        if (rewardList.isNullOrEmpty() != true) {
            val adapter = RewardCenterSpinnerAdapter(this, rewardList as List<RewardProduct>, getUserCurrency())
            binding.rewardCenterSpinner.adapter = adapter
            binding.rewardCenterSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // The old flag is cleared before the new one is set, so one product stays
                    // checked. On the first callback both indexes are 0, and that item ends up
                    // checked.
                    rewardList[lastSelectedPosition].isChecked = false
                    rewardList[position].isChecked = true
                    if(((rewardList[position].points ?: 0 ) > customerPoint)){
                        makeRewardBtnDisable(binding.btnRedeem)
                    } else {
                        binding.btnRedeem.makeRewardBtnEnable()
                    }
                    lastSelectedPosition = position
                    // Redraws the rows so they show the changed isChecked flags.
                    adapter.notifyDataSetChanged()

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    /**
     * Serves the activity's own view model to callers through ModelProvider.
     */
    override fun get(): RewardCenterViewModel {
        return viewModel
    }
}
