/*
 * Activity-scoped subcomponent, made by its no-argument factory, that injects TopUpAmountActivity
 * and TopUpSummaryActivity from its parent's bindings plus any ActivityScope ones.
 */
package com.ellara.di.core.subcomponent

import com.ellara.di.ActivityScope
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.topup.topupsummary.TopUpSummaryActivity

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface TopUpComponent {

	@Subcomponent.Factory
	interface Factory {
		fun create(): TopUpComponent
	}

	fun inject(activity: TopUpAmountActivity)
	fun inject(activity: TopUpSummaryActivity)
}
