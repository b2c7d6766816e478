/*
 * Binds VenueDetailContract.Presenter to VenueDetailPresenter, which Dagger supplies as a
 * parameter, so code that depends on it only sees the interface.
 */
package com.evrolor.evrolor.feature.venuedetail._di

import com.evrolor.evrolor.feature.venuedetail.VenueDetailContract
import com.evrolor.evrolor.feature.venuedetail.impl.VenueDetailPresenter

import dagger.Module
import dagger.Provides

@Module
class VenueDetailModule {

    @Provides
    fun providePresenter(venueDetailPresenter: VenueDetailPresenter): VenueDetailContract.Presenter {
        return venueDetailPresenter
    }
}
