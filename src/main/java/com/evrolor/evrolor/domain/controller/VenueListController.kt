/*
 * Keeps one live subscription to the venue list. subscribe gets a FirebaseClient bound to the
 * Interactor from the data source and starts it, and unSubscribe stops it and nulls it.
 */
package com.evrolor.evrolor.domain.controller

import com.evrolor.evrolor.data.client.FirebaseClient
import com.evrolor.evrolor.data.datasource.VenueDataSource
import com.evrolor.evrolor.domain.model.Venue

import javax.inject.Inject

class VenueListController @Inject constructor(private val venueDataSource: VenueDataSource) {

    private var firebaseClient: FirebaseClient? = null

    fun subscribe(interactor: Interactor) {
        // Replacing the field here drops any earlier client without stopping it, so call
        // unSubscribe first.
        this.firebaseClient = venueDataSource.subscribeToVenueList(interactor)
        this.firebaseClient?.subscribe()
    }

    fun unSubscribe() {
        this.firebaseClient?.unsubscribe()
        // Nulling the field turns a repeated unSubscribe into a no-op.
        this.firebaseClient = null
    }

    interface Interactor {
        fun onVenueListUpdated(venueList: List<Venue>)
    }
}
