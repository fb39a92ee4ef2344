/*
 * Activity-scoped subcomponent that injects MobileTopUpPlansActivity and
 * MobileTopUpSummaryActivity; the summary activity can also be injected through CartComponent.
 */
package com.ellara.di.core.subcomponent

import com.ellara.di.ActivityScope
import com.ellara.mobiletopup.MobileTopUpPlansActivity
import com.ellara.mobiletopup.MobileTopUpSummaryActivity

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface MobileTopUpPlanComponent {

	@Subcomponent.Factory
	interface Factory {
		fun create(): MobileTopUpPlanComponent
	}

	fun inject(activity: MobileTopUpPlansActivity)
	fun inject(activity: MobileTopUpSummaryActivity)
}
