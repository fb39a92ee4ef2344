/*
 * Activity-scoped subcomponent, made by its no-argument factory, that injects MobileTopUpActivity
 * and MobileTopUpFragment, so both can share ActivityScope bindings within one instance.
 */
package com.ellara.di.core.subcomponent

import com.ellara.di.ActivityScope
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.mobiletopup.MobileTopUpFragment

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface MobileTopUpComponent {

	@Subcomponent.Factory
	interface Factory {
		fun create(): MobileTopUpComponent
	}

	fun inject(activity: MobileTopUpActivity)
	fun inject(fragment: MobileTopUpFragment)
}
