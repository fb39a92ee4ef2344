/*
 * AppScope subcomponent built from ViewModelModule through its Builder; injecting a BaseActivity
 * fills only the fields BaseActivity and its supertypes declare.
 */
package com.ellara.di.viewmodel

import com.ellara.commons.BaseActivity
import com.ellara.di.AppScope

import dagger.Subcomponent

@AppScope
@Subcomponent(modules = [ViewModelModule::class])
interface ViewModelComponent {

	@Subcomponent.Builder
	interface Builder {
		fun build(): ViewModelComponent
	}

	fun inject(activity: BaseActivity)
}
