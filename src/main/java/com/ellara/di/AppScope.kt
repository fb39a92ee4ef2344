/*
 * Custom Dagger scope annotation kept at runtime, without the @MustBeDocumented marking.
 */
package com.ellara.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
