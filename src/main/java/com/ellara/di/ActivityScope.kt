/*
 * Custom Dagger scope annotation, kept at runtime and marked as documented.
 */
package com.ellara.di

import javax.inject.Scope

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
