/*
 * Activity-scoped subcomponent, made by its no-argument factory, that injects fields into
 * CartActivity and MobileTopUpSummaryActivity from one component instance.
 */
package com.ellara.di.core.subcomponent

import com.ellara.cart.CartActivity
import com.ellara.di.ActivityScope
import com.ellara.mobiletopup.MobileTopUpSummaryActivity

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface CartComponent {

	@Subcomponent.Factory
	interface Factory {
		fun create(): CartComponent
	}

	fun inject(activity: CartActivity)
	fun inject(activity: MobileTopUpSummaryActivity)
}
