/*
 * Defines the venue list screen contract: the view shows and hides a loading spinner and renders
 * venues, the presenter handles a chosen venue, and the router opens its detail.
 */
package com.evrolor.evrolor.feature.venue

import com.evrolor.evrolor.domain.model.Venue
import com.evrolor.evrolor.framework.AbstractContract

interface VenueContract : AbstractContract {
    interface Presenter : AbstractContract.Presenter<ViewSurface, RouterSurface> {
        fun onVenueSelected(venue: Venue)
    }

    interface RouterSurface : AbstractContract.RouterSurface {
        fun navigateToVenueDetail(venue: Venue)
    }

    interface ViewSurface : AbstractContract.ViewSurface {
        fun showLoadingSpinner()
        fun hideLoadingSpinner()
        fun updateVenueList(venueList: List<Venue>)
    }
}
