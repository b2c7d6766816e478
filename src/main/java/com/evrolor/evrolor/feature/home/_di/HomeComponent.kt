/*
 * Dagger component scoped per activity that builds the home screen's graph from HomeModule plus
 * ApplicationComponent, injecting HomeActivity and handing out its presenter.
 */
package com.evrolor.evrolor.feature.home._di

import com.evrolor.evrolor.feature.home.HomeContract
import com.evrolor.evrolor.feature.home._impl.HomeActivity
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity

import dagger.Component

@PerActivity
@Component(
    modules = [HomeModule::class],
    dependencies = [ApplicationComponent::class]
)
interface HomeComponent {
    fun inject(activity: HomeActivity)

    fun getPresenter(): HomeContract.Presenter
}
