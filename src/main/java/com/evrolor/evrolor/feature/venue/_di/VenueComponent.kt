/*
 * Dagger component for the venue list, scoped per activity, which takes shared bindings from
 * ApplicationComponent plus VenueModule, exposes the presenter and injects VenueViewFragment.
 */
package com.evrolor.evrolor.feature.venue._di

import com.evrolor.evrolor.feature.venue.VenueContract
import com.evrolor.evrolor.feature.venue._impl.VenueViewFragment
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity

import dagger.Component

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [VenueModule::class])
interface VenueComponent {
    val presenter: VenueContract.Presenter

    fun inject(fragment: VenueViewFragment)
}
