/*
 * Lists saved payment cards for single selection: tapping a row stores its position in a shared
 * Ref.IntRef and rebinds every row, so only that row shows the CVV field and pay button. Paying
 * needs a CVV. It then either sends an auto top-up or bundle renewal request through the
 * activity's view model, or returns the card and CVV to the caller as the activity result.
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
 * rowIndex is passed by reference, so the activity and this adapter read and write the same
 * selected position.
 */
class HandleStateCardAdapter(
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
		// notifyDataSetChanged in the click handler reruns this check for every row. For example,
		// moving the selection from row 1 to row 3 greys and collapses row 1 and opens row 3.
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
			// Only the length is checked: "12" shows the dialog, while "123" or longer goes on.
			if (bind.etCcv.text.toString().length >= 3) {
				when {
					// If both flags are set, the auto top-up request wins because it is tested
					// first.
					activity.data.isAutoTopFlow -> {
						activity.viewModel.setAutoTopUp(ExistingAutopRequest(
							AutoTopupInfo(activity.data.thrAmount, activity.data.topUpAmount),
							ExistingCardInfo(
								item.card?.cardToken ?: "",
								bind.etCcv.text.toString()
							)
						))
					}
					activity.data.isBundleAutoTopFlow -> {
						// A bundle without an id sends no request, and the screen stays open.
						activity.data.bundle.bundleId?.let {
							activity
								.viewModel
								.setBundleAutoTopUp(ExistingBundleRenewRequest(
									AutoRenewalInfo(it),
									ExistingCardInfo(
										item.card?.cardToken ?: "",
										bind.etCcv.text.toString()
									)
								))
						}
					}
					else -> {
						val intent = Intent()
						intent.putExtra("carddetails", item)
						intent.putExtra("cvv", bind.etCcv.text.toString())
						// The extra is added only when the activity has a primary card; otherwise
						// the result has no such key.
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
