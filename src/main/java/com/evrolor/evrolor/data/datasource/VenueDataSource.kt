/*
 * Contract for venue and waiting-list data. The subscribe methods return a FirebaseClient whose
 * subscribe and unsubscribe control delivery to the given interactor, while the other methods
 * write or look up data directly.
 */
package com.evrolor.evrolor.data.datasource

import com.google.android.gms.tasks.Task
import com.evrolor.evrolor.data.client.FirebaseClient
import com.evrolor.evrolor.domain.controller.VenueDetailController
import com.evrolor.evrolor.domain.controller.VenueListController
import com.evrolor.evrolor.domain.controller.WaitListController
import com.evrolor.evrolor.domain.model.Venue

interface VenueDataSource {

    fun subscribeToVenueList(listener: VenueListController.Interactor): FirebaseClient

    fun subscribeToWaitList(venueId: String, listener: WaitListController.Interactor?): FirebaseClient

    fun subscribeToCurrentVenue(venueId: String, listener: VenueDetailController.Interactor?): FirebaseClient

    /**
     * The returned Task completes when the entry write finishes, so callers can react to success
     * or failure.
     */
    fun addWaitingUserToVenue(venueId: String, userId: String, firstname: String, mobile: String, notificationToken: String, numberOfPeople: String, specialRequest: String?, time: Long, estimatedTime: Long, username: String): Task<Void>

    fun removeUserFromList(authenticatedUserId: String, venueId: String)

    fun fetchVenueInfoById(venueId: String): Venue?
}
