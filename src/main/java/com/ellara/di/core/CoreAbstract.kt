/*
 * Maps interface types to implementations for the Dagger graph; each @Binds method only forwards a
 * request for the interface to the implementation binding, so no instance is built here and the
 * implementation must itself be obtainable from the graph. CoreModule includes this module, which
 * places these bindings in the core component. Most bindings are singletons; the unqualified
 * Loader and RingManager bindings add no scope of their own.
 */
package com.ellara.di.core

import com.ellara.data.prefs.PrefStore
import com.ellara.data.prefs.SharedPrefStore
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.media.reader.CountryLoader
import com.ellara.media.reader.Loader
import com.ellara.utils.DeviceUtils
import com.ellara.utils.DeviceUtilsImpl
import com.ellara.utils.PhoneNumberManager
import com.ellara.utils.PhoneNumberManagerImpl
import com.ellara.utils.RingManager
import com.ellara.utils.RingerManagerImp
import com.ellara.utils.ShortcutStore
import com.ellara.utils.ShortcutStoreImpl
import com.ellara.utils.UrlLocator
import com.ellara.utils.UrlLocatorImpl
import com.ellara.utils.Validator
import com.ellara.utils.ValidatorImpl

import dagger.Binds
import dagger.Module

import javax.inject.Named
import javax.inject.Singleton

/**
 * Interfaces which are annotated with @Binds must be declared in an abstract class
 * Abstract class are annotated with @Module not using an interface
 */
@Module
abstract class CoreAbstract {

    @Binds
    @Singleton
    abstract fun provideEllaraPrefs(ellaraPrefs: EllaraPrefsImpl): EllaraPrefs

    @Binds
    @Singleton
    abstract fun provideUrlLocator(urlLocator: UrlLocatorImpl): UrlLocator

    @Binds
    @Singleton
    abstract fun provideUrlValidator(validatorImpl: ValidatorImpl): Validator

    /**
     * An unqualified Loader request receives CountryLoader, and this binding adds no scope.
     */
    @Binds
    abstract fun provideCountryLoader(countryLoader: CountryLoader): Loader

    /**
     * The same CountryLoader type under the countryName qualifier, cached as a singleton, so it is
     * a separate binding from the unqualified Loader above.
     */
    @Binds
    @Singleton
    @Named("countryName")
    abstract fun provideCountryNameLoader(countryLoader: CountryLoader): Loader

    @Binds
    @Singleton
    abstract fun provideDeviceUtilities(deviceUtilities: DeviceUtilsImpl): DeviceUtils

    @Binds
    @Singleton
    abstract fun provideShortcutStore(shortcutStoreImpl: ShortcutStoreImpl): ShortcutStore

    /**
     * PrefStore requests resolve to SharedPrefStore, which CoreModule also injects directly by its
     * concrete type.
     */
    @Binds
    @Singleton
    abstract fun provideSharedPrefs(sharedPrefs: SharedPrefStore): PrefStore

    /**
     * No scope is declared here, so any caching depends on RingerManagerImp itself.
     */
    @Binds
    abstract fun provideRingManager(ringerManagerImp: RingerManagerImp): RingManager

    @Binds
    @Singleton
    abstract fun providePhoneManager(phoneNumberManagerImpl: PhoneNumberManagerImpl): PhoneNumberManager
}
