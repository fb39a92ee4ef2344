package com.ellara.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * A multi-binding key, this is used to identify the viewmodel's class type. We need to have
 * a key because it will be used to query the multi-bind map, thus we'll need a key to retrieve
 * it from the map of viewmodels.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)
