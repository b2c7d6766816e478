/*
 * Dagger component for the splash screen, scoped per activity, which draws shared bindings from
 * ApplicationComponent and SplashModule, exposes the presenter and injects SplashActivity.
 */
package com.evrolor.evrolor.feature.splash._di

import com.evrolor.evrolor.feature.splash.SplashContract
import com.evrolor.evrolor.feature.splash._impl.SplashActivity
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity

import dagger.Component

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [SplashModule::class])
interface SplashComponent {
    val presenter: SplashContract.Presenter

    fun inject(activity: SplashActivity)
}
