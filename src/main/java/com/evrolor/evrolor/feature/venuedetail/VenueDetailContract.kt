/*
 * Declares the three roles of the venue detail screen. ViewSurface is what the presenter can show,
 * Presenter takes the events the screen forwards, and RouterSurface is the navigation the
 * presenter can request. Presenter is typed on the other two through AbstractContract, which ties
 * one view and one router to it.
 */
package com.evrolor.evrolor.feature.venuedetail

import com.evrolor.evrolor.domain.model.Venue
import com.evrolor.evrolor.domain.model.VenuePlaceInfo
import com.evrolor.evrolor.domain.model.WaitingPerson
import com.evrolor.evrolor.framework.AbstractContract

interface VenueDetailContract : AbstractContract {
    interface ViewSurface : AbstractContract.ViewSurface {
        fun loadVenuePlaceDetails(placeInfo: VenuePlaceInfo)
        fun loadVenueImage(imageUrl: String)
        fun setPositiveResultAndFinish()
        /**
         * Every flag defaults to false, so callers name only the networks to show.
         */
        fun showSocialLinks(isInstagram: Boolean = false, isFacebook: Boolean = false, isTwitter: Boolean = false)
        fun showDummyWaitList(waitingCount: Int, tablePerMinute: Double)
        fun showVenueBasicDetails(name: String, waitingCount: String, waitingTime: String)
        /**
         * currentUserId defaults to null for callers that have no user to point out in the list.
         */
        fun showVenueWaitList(waitingPersons: List<WaitingPerson>, tablePerMinute: Double, currentUserId: String? = null)
        fun showNoOneWaiting(name: String)
        fun showVenueOnline()
        fun showVenueOffline(name: String)
        fun hideJoinWaitlistButton(userActivelyWaiting: Boolean)
    }

    interface Presenter : AbstractContract.Presenter<VenueDetailContract.ViewSurface, VenueDetailContract.RouterSurface> {
        fun onFacebookUrlClicked()
        fun onInstagramUrlClicked()
        fun onTwitterUrlClicked()
        fun resetState()
        /**
         * Takes the venue the screen is about.
         */
        fun setUp(venue: Venue)
        fun onJoinWaitlist()
        /**
         * These three callbacks report the outcome of login and joining started by onJoinWaitlist.
         */
        fun onUserLoggedInSuccessfully()
        fun onUserCancelledLogin()
        fun onUserJoinedWaitlist()
    }

    interface RouterSurface : AbstractContract.RouterSurface {
        fun navigateToContactDetails()
        fun navigateToJoinWaitList(venue: Venue)
    }
}
