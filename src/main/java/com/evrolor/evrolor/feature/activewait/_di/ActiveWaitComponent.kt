/*
 * Dagger component for the active-wait screen, which takes shared dependencies from
 * ApplicationComponent and the presenter binding from ActiveWaitModule, exposes that presenter and
 * injects the fragment.
 */
package com.evrolor.evrolor.feature.activewait._di

import com.evrolor.evrolor.feature.activewait.ActiveWaitContract
import com.evrolor.evrolor.feature.activewait.impl.ActiveWaitViewFragment
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity
import dagger.Component

/**
 * The component to establish the dependency injection of the [ActiveWaitContract] package MVP.
 */
@PerActivity
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [ActiveWaitModule::class]
)
interface ActiveWaitComponent {

    val presenter: ActiveWaitContract.Presenter

    fun inject(fragment: ActiveWaitViewFragment)
}
