/*
 * Root singleton-scoped Dagger component built from the core, database, subcomponent and web
 * service modules. Its builder takes a Context, a base URL and a splash timeout as graph
 * instances, and all three must be supplied before build(). CoreModule uses the String as the
 * legacy Retrofit base URL. The component exposes builders and factories for the child components,
 * and inject methods for field injection into the listed classes.
 */
package com.ellara.di.core

import android.content.Context

import com.ellara.App
import com.ellara.contactsync.ContactsFragment
import com.ellara.di.core.subcomponent.CartComponent
import com.ellara.di.core.subcomponent.GenericComponent
import com.ellara.di.core.subcomponent.MobileTopUpComponent
import com.ellara.di.core.subcomponent.MobileTopUpPlanComponent
import com.ellara.di.core.subcomponent.TopUpComponent
import com.ellara.di.viewmodel.ViewModelComponent
import com.ellara.transfer.history.TransferHistoryFragmentNew
import com.ellara.webservices.AuthServiceImpl

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [
    CoreModule::class,
    DatabaseModule::class,
    AppSubcomponents::class,
    WebServiceModule::class
])
interface CoreComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun addContext(@Singleton ctx: Context): Builder

        @BindsInstance
        fun addBaseUrl(baseUrl: String): Builder

        @BindsInstance
        fun addSplashTimeout(splashTimeOut: Long): Builder

        fun build(): CoreComponent
    }

    /**
     * The view model component is created through a Builder, while the other child components use
     * a Factory.
     */
    fun viewModelBuilder(): ViewModelComponent.Builder
    fun topUpComponent(): TopUpComponent.Factory
    fun mobileTopUpComponent(): MobileTopUpComponent.Factory
    fun topUpPlanComponent(): MobileTopUpPlanComponent.Factory
    fun cartComponent(): CartComponent.Factory
    fun genericComponent(): GenericComponent.Factory

    fun inject(app: App)
    fun inject(authService: AuthServiceImpl)
    fun inject(contactsFragment: ContactsFragment)
    fun inject(transferHistoryFragment: TransferHistoryFragmentNew)
}
