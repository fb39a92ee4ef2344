/*
 * Binds one LastTopUpResponse into a single list row showing amount, date, reference and payment
 * method, plus an auto-top-up switch and a button that opens TopUpAmountActivity. Toggling the
 * switch asks the view model to save the new preference. If that fails, the switch is flipped back
 * while tagged so the listener ignores the revert, and an error dialog is shown. Every row value
 * comes from the response passed to the constructor.
 */
package com.ellara.ui.myAccount.recentTopups

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.commons.ErrorMessage
import com.ellara.commons.ISuccessFailureCallback
import com.ellara.databinding.ItemRecentTopUpBinding
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.utils.DateTimeUtil
import com.ellara.utils.Dialogs
import com.ellara.utils.userUtils.UserAccountInfoUtil
import com.ellara.webservices.responses.LastTopUpResponse

class RecentTopUpsAdapter(
    private val lastTopUp: LastTopUpResponse,
    val viewModel: RecentTopUpsViewModel
) : RecyclerView.Adapter<RecentTopUpsAdapter.RecentTopUpItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentTopUpItemViewHolder {
        val itemBinding =
            DataBindingUtil.inflate<ItemRecentTopUpBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_recent_top_up,
                parent,
                false
            )
        // inflate is typed as nullable, so a null binding here throws rather than building an
        // empty row.
        return RecentTopUpItemViewHolder(itemBinding!!)
    }

    override fun onBindViewHolder(holder: RecentTopUpItemViewHolder, position: Int) {

        // Missing auto-top-up data shows the switch as off.
        holder.binding.switchAutoRenew.isChecked = lastTopUp.autoTopUp?.autoTopUpStatus ?: false
        holder.binding.switchAutoRenew.setOnCheckedChangeListener { buttonView, isChecked ->
            // A tag marks a change made by code, not by the user
            if (buttonView.tag != null) return@setOnCheckedChangeListener
            viewModel.autoTopUpSwitch(isChecked, object : ISuccessFailureCallback {
                override fun onFailure(errorMessage: ErrorMessage?) {
                    // The tag is set before the revert and cleared after it, so the listener
                    // returns early. For example, the user turns the switch on, the call fails,
                    // and the switch goes back to off without sending a second request.
                    holder.binding.switchAutoRenew.tag = "programmatic change"
                    holder.binding.switchAutoRenew.isChecked = !isChecked
                    holder.binding.switchAutoRenew.tag = null
                    Dialogs.showErrorDialog(
                        holder.binding.root.context,
                        errorMessage ?: ErrorMessage()
                    )
                }

                override fun onSuccess() {
//do nothing
                }
            })

        }


        // Built from the amount label, a space, the currency for autoTopUp's code (an empty code
        // when autoTopUp is absent), then the raw amount with no separator.
        holder.binding.tvTopUpAmount.text =
            holder.binding.root.context.getString(R.string.amount) + " " +
                    UserAccountInfoUtil.getCurrencyFromCode(lastTopUp.autoTopUp?.currency ?: "") +
                    lastTopUp.amount
        holder.binding.tvDate.text =
            holder.binding.root.context.getString(R.string.date) + ": " +
                    DateTimeUtil.getFormattedDateTimeFromApi(lastTopUp.transDate ?: "")
        holder.binding.tvTransactionId.text =
            holder.binding.root.context.getString(R.string.transaction_id) + ": " +
                    lastTopUp.reference
        holder.binding.tvTopUpVia.text =
            holder.binding.root.context.getString(R.string.via) + ": " +
                    lastTopUp.method
        holder.binding.btnApplyPaymentAgain.setOnClickListener {
            holder.binding.root.context.startActivity(
                Intent(
                    holder.binding.root.context,
                    TopUpAmountActivity::class.java
                )
            )
        }
    }

    /**
     * There is always exactly one row, since the adapter holds a single response.
     */
    override fun getItemCount() = 1

    inner class RecentTopUpItemViewHolder(val binding: ItemRecentTopUpBinding) :
        RecyclerView.ViewHolder(binding.root)
}
