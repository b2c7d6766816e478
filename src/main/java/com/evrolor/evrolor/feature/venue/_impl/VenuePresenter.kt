/*
 * Feeds the venue list view from VenueListController. Showing the view puts up a spinner and
 * subscribes this presenter, and each list update is pushed to the view and hides the spinner.
 * finish unsubscribes, and a selected venue is passed to the router.
 */
package com.evrolor.evrolor.feature.venue._impl

import com.evrolor.evrolor.domain.controller.VenueListController
import com.evrolor.evrolor.domain.model.Venue
import com.evrolor.evrolor.feature.venue.VenueContract
import com.evrolor.evrolor.framework.BasePresenter

import javax.inject.Inject

class VenuePresenter @Inject constructor(private val venueListController: VenueListController) : BasePresenter<VenueContract.ViewSurface, VenueContract.RouterSurface>(), VenueContract.Presenter, VenueListController.Interactor {
    override fun refreshView(viewSurface: VenueContract.ViewSurface) {
        super.refreshView(viewSurface)
        viewSurface.showLoadingSpinner()
        venueListController.subscribe(this)
    }

    override fun finish() {
        venueListController.unSubscribe()
    }

    /**
     * viewSurface is nullable, so an update that arrives while no view is attached changes
     * nothing.
     */
    override fun onVenueListUpdated(venueList: List<Venue>) {
        viewSurface?.updateVenueList(venueList)
        viewSurface?.hideLoadingSpinner()
    }

    override fun onVenueSelected(venue: Venue) {
        routerSurface?.navigateToVenueDetail(venue)
    }
}
