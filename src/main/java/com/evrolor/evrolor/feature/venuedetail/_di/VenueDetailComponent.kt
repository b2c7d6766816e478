/*
 * Per-activity Dagger component that takes shared bindings from ApplicationComponent and the
 * presenter binding from VenueDetailModule. It injects VenueDetailActivity and exposes that
 * presenter through getPresenter.
 */
package com.evrolor.evrolor.feature.venuedetail._di

import com.evrolor.evrolor.feature.venuedetail.VenueDetailContract
import com.evrolor.evrolor.feature.venuedetail.impl.VenueDetailActivity
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity

import dagger.Component

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [VenueDetailModule::class])
interface VenueDetailComponent {
    fun inject(activity: VenueDetailActivity)

    fun getPresenter(): VenueDetailContract.Presenter
}
