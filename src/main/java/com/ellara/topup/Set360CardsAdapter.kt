/*
 * Binds saved payment cards as a single-choice list driven by a shared Ref.IntRef. A row tap
 * writes its position and calls notifyDataSetChanged, so each row redraws as selected or not. The
 * selected row's pay button checks the CVV, then either requests an auto top-up or bundle renewal
 * through the activity's view model, or hands the card and CVV back as the activity result and
 * finishes.
 */
package com.ellara.topup

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.visible
import com.ellara.commons.BaseAdapter
import com.ellara.databinding.ItemTopupCardBinding
import com.ellara.utils.Dialogs
import com.ellara.webservices.AutoRenewalInfo
import com.ellara.webservices.AutoTopupInfo
import com.ellara.webservices.ExistingAutopRequest
import com.ellara.webservices.ExistingBundleRenewRequest
import com.ellara.webservices.ExistingCardInfo
import com.ellara.webservices.responses.PaymentMethodResponses
import kotlin.jvm.internal.Ref

/**
 * The caller owns rowIndex, and this adapter changes its element in place when a row is tapped.
 */
class Set360CardsAdapter constructor(
	val rowIndex: Ref.IntRef,
	val activity: TopUpByCardActivity,
	cards: List<PaymentMethodResponses>
) : BaseAdapter<ItemTopupCardBinding, PaymentMethodResponses>(R.layout.item_topup_card, cards) {

	override fun bindView(bind: ItemTopupCardBinding, item: PaymentMethodResponses, position: Int) {
		bind.card = item
		bind.root.singleClickListener {
			activity.view = bind
			bind.btnMakePayment.visibility = View.GONE
			bind.lytCcv.visibility = View.GONE
			activity.binding.lytDefaultCard.background =
				activity.getDrawable(R.drawable.bg_round_corner_grey)
			activity.binding.etCcv.setText("")
			bind.etCcv.setText("")
			bind.lytCcv.visibility = View.VISIBLE
			bind.btnMakePayment.visibility = View.VISIBLE
			activity.binding.btnPayment.visibility = View.GONE
			activity.binding.lytCcv.visibility = View.GONE
			rowIndex.element = position;
			notifyDataSetChanged();
		}
		// This runs on every bind. Only the row equal to rowIndex.element gets the sky-blue
		// background and visible controls, and all other rows are collapsed.
		if (rowIndex.element == position) {
			bind.lytRoot.background = activity.getDrawable(R.drawable.bg_round_corner_skyblue_btn)
			bind.btnMakePayment.visible()
			bind.lytCcv.visible()
		} else {
			bind.lytRoot.background = activity.getDrawable(R.drawable.bg_round_corner_grey)
			bind.btnMakePayment.visibility = View.GONE
			bind.lytCcv.visibility = View.GONE
		}

		bind.btnMakePayment.singleClickListener {
			// The CVV is judged by length alone, so any three or more characters are accepted.
			if (bind.etCcv.text.toString().length >= 3) {
				when {
					activity.data.isAutoTopFlow -> {
						activity.viewModel.setAutoTopUp(ExistingAutopRequest(
							AutoTopupInfo(activity.data.thrAmount, activity.data.topUpAmount),
							ExistingCardInfo(
								item.card?.cardToken ?: "",
								bind.etCcv.text.toString()
							)
						))
					}
					// This branch is reached only when isAutoTopFlow is false.
					activity.data.isBundleAutoTopFlow -> {
						// A null bundleId skips the request silently.
						activity.data.bundle.bundleId?.let {
							activity
								.viewModel
								.setBundleAutoTopUp(
									ExistingBundleRenewRequest(
										AutoRenewalInfo(it),
										ExistingCardInfo(
											item.card?.cardToken ?: "",
											bind.etCcv.text.toString()
										)
									)
								)
						}
					}
					else -> {
						val intent = Intent()
						intent.putExtra("carddetails", item)
						intent.putExtra("cvv", bind.etCcv.text.toString())
						// is_primary_card is put only when primaryCard is non-null.
						activity.primaryCard?.let {
							intent.putExtra("is_primary_card", true)
						}
						activity.setResult(Activity.RESULT_OK, intent)
						activity.finish()
					}
				}
			} else {
				Dialogs.showOkWithMessageDialog(
					activity.context,
					"Please enter valid CVV number", ""
				) {}
			}
		}
	}
}
