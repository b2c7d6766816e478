/*
 * Presents one venue's details and live wait list, and routes the user through joining that wait
 * list. setUp must run first: it stores the venue and subscribes to the controllers, and their
 * callbacks push a new venue or a new wait list into the view. refreshView acts on presenterState:
 * IDLE draws the venue, JOIN_WAIT_LIST resumes the join flow after a login or contact-details
 * screen returns, and USER_JOINED_WAITLIST closes the screen with a positive result. finish
 * unsubscribes both controllers.
 */
package com.evrolor.evrolor.feature.venuedetail.impl

import com.evrolor.evrolor.domain.controller.VenueDetailController
import com.evrolor.evrolor.domain.controller.WaitListController
import com.evrolor.evrolor.domain.model.CurrentEvrolorUserStatus
import com.evrolor.evrolor.domain.model.Venue
import com.evrolor.evrolor.domain.model.VenuePlaceInfo
import com.evrolor.evrolor.domain.model.WaitingPerson
import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.domain.repository.VenueRepository
import com.evrolor.evrolor.feature.venuedetail.VenueDetailContract
import com.evrolor.evrolor.framework.BasePresenter
import javax.inject.Inject

class VenueDetailPresenter @Inject constructor(
        private val venueRepository: VenueRepository,
        private val waitListController: WaitListController,
        private val venueDetailController: VenueDetailController,
        private val userRepository: UserRepository):
        BasePresenter<VenueDetailContract.ViewSurface, VenueDetailContract.RouterSurface>(),
        VenueDetailContract.Presenter, WaitListController.Interactor,
        VenueDetailController.Interactor {

    /**
     * Set by setUp and replaced by onCurrentVenueUpdated; any member that reads it before setUp
     * throws UninitializedPropertyAccessException.
     */
    lateinit var venue: Venue
    /**
     * Kept across navigation, so the refresh on return to this screen picks up where the user left
     * off rather than always redrawing the venue.
     */
    var presenterState = PresenterState.IDLE

    enum class PresenterState {
        JOIN_WAIT_LIST,
        IDLE,
        USER_JOINED_WAITLIST
    }

    /**
     * Place details arrive asynchronously, so social link buttons are shown here, each only when
     * its URL is non-empty; a failure leaves the screen without place details or links.
     */
    private var placeInfoListener: VenueRepository.VenuePlaceInfoListener =
            object : VenueRepository.VenuePlaceInfoListener {
                override fun onSuccess(venuePlaceInfo: VenuePlaceInfo) {
                    viewSurface?.loadVenuePlaceDetails(venuePlaceInfo)
                    viewSurface?.showSocialLinks(venue.instagramUrl.isNotEmpty(),
                            venue.facebookUrl.isNotEmpty(), venue.twitterUrl.isNotEmpty())
                }

                override fun onFailure() {
                }
            }

    override fun onJoinWaitlist() {
        // Set before routing so that when the login or contact-details screen returns, refreshView
        // calls this method again; e.g. a logged-out user goes to login, logs in, and on refresh
        // is routed onward.
        presenterState = PresenterState.JOIN_WAIT_LIST
        if (userRepository.isUserAuthenticated()) {
            // A user already waiting somewhere gets no navigation at all, and the state goes back
            // to IDLE so later refreshes draw the venue again.
            if (!userRepository.isUserActivelyWaiting()) {
                // A partially logged-in user must supply contact details before reaching the join
                // screen.
                if (CurrentEvrolorUserStatus.PARTIALLY_LOGGED_IN == userRepository.getCurrentEvrolorUserStatus())
                    routerSurface?.navigateToContactDetails()
                else
                    routerSurface?.navigateToJoinWaitList(venue)
            } else {
                resetState()
            }
        } else {
            routerSurface?.navigateToLogin()
        }
    }

    override fun onUserLoggedInSuccessfully() {}

    /**
     * Drops the pending join so the next refresh redraws the venue instead of reopening login.
     */
    override fun onUserCancelledLogin() {
        presenterState = PresenterState.IDLE
    }

    override fun onInstagramUrlClicked() {
        viewSurface?.navigateToBrowser(venue.instagramUrl)
    }

    override fun onFacebookUrlClicked() {
        viewSurface?.navigateToBrowser(venue.facebookUrl)
    }

    override fun onTwitterUrlClicked() {
        viewSurface?.navigateToBrowser(venue.twitterUrl)
    }

    override fun refreshView(viewSurface: VenueDetailContract.ViewSurface) {
        super.refreshView(viewSurface)

        when (presenterState) {
            PresenterState.JOIN_WAIT_LIST -> {
                onJoinWaitlist()
            }
            PresenterState.IDLE -> {
                // Only place details are fetched; name, counts, image and online state come
                // straight from the stored venue.
                venueRepository.fetchVenuePlaceDetailsById(
                        venue.placeId, placeInfoListener)
                viewSurface.loadVenueImage(venue.imageUrl)
                viewSurface.showVenueBasicDetails(
                        venue.name, venue.waitingCount, venue.waitingTime)

                if (venue.isOnline) {
                    viewSurface.showVenueOnline()
                    // With people waiting, a logged-out user sees a placeholder list, because
                    // setUp subscribed to the real wait list only for authenticated users;
                    // authenticated users get theirs from onVenueWaitListUpdated.
                    if (venue.waitingCount.toInt() == 0) {
                        viewSurface.showNoOneWaiting(venue.name)
                    } else {
                        if (!userRepository.isUserAuthenticated()) {
                            viewSurface.showDummyWaitList(venue.waitingCount.toInt(), venue.tablePerMinute)
                        }
                    }
                } else {
                    viewSurface.showVenueOffline(venue.name)
                }
            }
            PresenterState.USER_JOINED_WAITLIST -> {
                // Reset first so a later refresh does not try to finish the screen again.
                resetState()
                viewSurface.setPositiveResultAndFinish()
            }
        }
    }

    override fun resetState() {
        presenterState = PresenterState.IDLE
    }

    override fun onCurrentVenueUpdated(venue: Venue) {
        updateVenueDetails(venue)
    }

    fun updateVenueDetails(updatedVenue: Venue) {
        venue = updatedVenue
        refreshView()
    }

    override fun setUp(venue: Venue) {
        this.venue = venue
        // Authentication is checked only here; logging in after setUp does not add a wait-list
        // subscription.
        if (userRepository.isUserAuthenticated())
            waitListController.subscribe(venue.venueId, this)
        venueDetailController.subscribe(venue.venueId, this)
    }

    override fun onVenueWaitListUpdated(waitingPersonList: List<WaitingPerson>) {
        // The current user's id lets the list mark their row, and the join button is hidden while
        // they wait somewhere; an empty list shows the same online or offline message as
        // refreshView.
        if (waitingPersonList.isNotEmpty()) {
            val currentUserId = userRepository.getAuthenticatedUserId()
            viewSurface?.showVenueWaitList(
                    waitingPersonList, venue.tablePerMinute, currentUserId)
            viewSurface?.hideJoinWaitlistButton(userRepository.isUserActivelyWaiting())
        } else {
            if (venue.isOnline)
                viewSurface?.showNoOneWaiting(venue.name)
            else
                viewSurface?.showVenueOffline(venue.name)
        }
    }


    override fun onWaitListError() {
    }

    override fun onUserJoinedWaitlist() {
        // Has no visible effect until the next refreshView.
        presenterState = PresenterState.USER_JOINED_WAITLIST
    }

    /**
     * Both controllers are unsubscribed, including the wait-list one that setUp skips for
     * logged-out users.
     */
    override fun finish() {
        waitListController.unSubscribe()
        venueDetailController.unSubscribe()
    }
}
