/*
 * Binds the VenueContract.Presenter interface to VenuePresenter, which Dagger builds through its
 * @Inject constructor.
 */
package com.evrolor.evrolor.feature.venue._di

import com.evrolor.evrolor.feature.venue.VenueContract
import com.evrolor.evrolor.feature.venue._impl.VenuePresenter

import dagger.Module
import dagger.Provides

@Module
class VenueModule {
    @Provides
    fun providePresenter(venuePresenter: VenuePresenter): VenueContract.Presenter = venuePresenter
}
