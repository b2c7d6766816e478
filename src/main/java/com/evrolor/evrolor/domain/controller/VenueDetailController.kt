/*
 * Keeps one live subscription to a single venue's details. subscribe gets a FirebaseClient for
 * that venueId from the data source and starts it, and unSubscribe stops it and clears it.
 */
package com.evrolor.evrolor.domain.controller

import com.evrolor.evrolor.data.client.FirebaseClient
import com.evrolor.evrolor.data.datasource.VenueDataSource
import com.evrolor.evrolor.domain.model.Venue

import javax.inject.Inject

class VenueDetailController @Inject constructor(private val venueDataSource: VenueDataSource) {

    private var firebaseClient: FirebaseClient? = null

    fun subscribe(venueId: String, interactor: Interactor) {
        // Subscribing again overwrites the field without stopping the earlier client, so call
        // unSubscribe first.
        this.firebaseClient = venueDataSource.subscribeToCurrentVenue(venueId, interactor)
        this.firebaseClient?.subscribe()
    }

    fun unSubscribe() {
        this.firebaseClient?.unsubscribe()
        // Clearing the field lets a second unSubscribe pass harmlessly.
        this.firebaseClient = null
    }

    interface Interactor {
        fun onCurrentVenueUpdated(venue: Venue)
    }
}
