/*
 * Dagger module that only registers five subcomponents, so any component including it can create
 * them through their factories; it provides no bindings itself.
 */
package com.ellara.di.core

import com.ellara.di.core.subcomponent.CartComponent
import com.ellara.di.core.subcomponent.GenericComponent
import com.ellara.di.core.subcomponent.MobileTopUpComponent
import com.ellara.di.core.subcomponent.MobileTopUpPlanComponent
import com.ellara.di.core.subcomponent.TopUpComponent

import dagger.Module

@Module(subcomponents = [
    TopUpComponent::class,MobileTopUpComponent::class,
    MobileTopUpPlanComponent::class, CartComponent::class,
    GenericComponent::class
])
class AppSubcomponents
