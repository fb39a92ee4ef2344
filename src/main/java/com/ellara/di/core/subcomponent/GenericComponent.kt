/*
 * Activity-scoped subcomponent that a single instance, made through its no-argument factory, uses
 * to inject fields into six payment, receipt and gift-card activities.
 */
package com.ellara.di.core.subcomponent

import com.ellara.bundles.SelectPaymentActivity
import com.ellara.compose.ReceiptActivity
import com.ellara.di.ActivityScope
import com.ellara.giftcard.GiftCardsActivity
import com.ellara.paymentMethodsSelection.SelectPaymentMethodsActivity
import com.ellara.topup.topupnew.PaypalPaymentMethodsActivity
import com.ellara.topup.topupnew.TopUpPaymentMethodActivity

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface GenericComponent {

	/**
	 * The factory takes no arguments, so every binding these activities need must come from this
	 * subcomponent's parent graph.
	 */
	@Subcomponent.Factory
	interface Factory {
		fun create(): GenericComponent
	}

	fun inject(activity: SelectPaymentActivity)
	fun inject(activity: ReceiptActivity)
	fun inject(activity: GiftCardsActivity)
	fun inject(activity: SelectPaymentMethodsActivity)
	fun inject(activity: PaypalPaymentMethodsActivity)
	fun inject(activity: TopUpPaymentMethodActivity)
}
