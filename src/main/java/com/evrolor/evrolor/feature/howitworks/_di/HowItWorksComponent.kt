/*
 * Dagger component, scoped per activity, that pulls in ApplicationComponent and HowItWorksModule
 * so it can inject HowItWorksActivity and expose its presenter.
 */
package com.evrolor.evrolor.feature.howitworks._di

import com.evrolor.evrolor.feature.howitworks.HowItWorksContract
import com.evrolor.evrolor.feature.howitworks.impl.HowItWorksActivity
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity

import dagger.Component

@PerActivity
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(HowItWorksModule::class))
interface HowItWorksComponent {

    fun inject(activity: HowItWorksActivity)

    /**
     * HowItWorksActivity.createPresenter reads this. The provider method is unscoped, so each read
     * yields a new HowItWorksPresenter.
     */
    val presenter: HowItWorksContract.Presenter
}
