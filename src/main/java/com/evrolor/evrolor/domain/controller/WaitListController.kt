/*
 * Keeps one live subscription to a venue's wait list. subscribe gets a FirebaseClient for the
 * venueId from the data source and starts it, and unSubscribe stops it and clears it.
 */
package com.evrolor.evrolor.domain.controller

import com.evrolor.evrolor.data.client.FirebaseClient
import com.evrolor.evrolor.data.datasource.VenueDataSource
import com.evrolor.evrolor.domain.model.WaitingPerson

import javax.inject.Inject

class WaitListController @Inject constructor(private val venueDataSource: VenueDataSource) {

    private var firebaseClient: FirebaseClient? = null

    fun subscribe(venueId: String, interactor: Interactor) {
        // Call unSubscribe before subscribing again, since this overwrites the held client without
        // stopping it.
        this.firebaseClient = venueDataSource.subscribeToWaitList(venueId, interactor)
        this.firebaseClient?.subscribe()
    }

    fun unSubscribe() {
        this.firebaseClient?.unsubscribe()
        this.firebaseClient = null
    }

    /**
     * Besides the list update, the Interactor has an error callback that implementers must handle.
     */
    interface Interactor {

        fun onVenueWaitListUpdated(waitingPersonList: List<WaitingPerson>)
        fun onWaitListError()
    }
}
