/*
 * Drives the active-wait screen by chaining two subscriptions. refreshView subscribes to the
 * signed-in user. onUserDetailsUpdated drops that subscription, loads the venue the user waits at
 * and subscribes to its wait list. onVenueWaitListUpdated then renders the user's place according
 * to their status. The venue kept in venueDetail is read later for the table rate and for
 * cancelling, so those steps expect onUserDetailsUpdated to have set it first. finish releases
 * both subscriptions.
 */
package com.evrolor.evrolor.feature.activewait.impl

import com.evrolor.evrolor.data.datasource.VenueDataSource
import com.evrolor.evrolor.data.model.request.EvrolorUser
import com.evrolor.evrolor.domain.controller.UserController
import com.evrolor.evrolor.domain.controller.WaitListController
import com.evrolor.evrolor.domain.model.Venue
import com.evrolor.evrolor.domain.model.WaitingPerson
import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.feature.activewait.ActiveWaitContract
import com.evrolor.evrolor.framework.BasePresenter
import com.evrolor.evrolor.util.getEtaInMinutes
import com.evrolor.evrolor.util.getFormattedArriveBeforeTime
import com.evrolor.evrolor.util.getFormattedEta
import java.util.Date
import javax.inject.Inject

/**
 * The presenter implementation of the [ActiveWaitContract].
 */
class ActiveWaitPresenter @Inject constructor(
    private val userController: UserController,
    private val userRepository: UserRepository,
    private val venueDataSource: VenueDataSource,
    private val waitListController: WaitListController
) : BasePresenter<ActiveWaitContract.ViewSurface, ActiveWaitContract.RouterSurface>(),
    ActiveWaitContract.Presenter, WaitListController.Interactor, UserController.Interactor {

    /**
     * Set only in onUserDetailsUpdated, and stays null until then or when the venue lookup returns
     * nothing, while the wait-list and cancel paths read it with !!.
     */
    private var venueDetail: Venue? = null
    private var waitListUser: WaitingPerson? = null

    override fun refreshView(viewSurface: ActiveWaitContract.ViewSurface) {
        viewSurface.hideToolbar()

        if (userRepository.isUserAuthenticated()) {
            this.viewSurface?.showLoadingSpinner()

            userController.subscribe(this)
        } else {
            // Users who are not signed in are sent to login, which expects a router to be
            // attached.
            routerSurface!!.navigateToLogin()
        }
    }

    override fun onWaitListError() {
    }

    override fun onCancelWaiting() {
        viewSurface?.showCancelConfirmation()
    }

    override fun onUserConfirmedCancel() {
        // Reads venueDetail, so cancelling expects onUserDetailsUpdated to have already found the
        // user's venue.
        venueDataSource.removeUserFromList(
            authenticatedUserId = userRepository.getAuthenticatedUserId(),
            venueId = venueDetail!!.venueId
        )

        viewSurface?.showNoActiveWaitList()
    }

    override fun finish() {
        // Stops user and wait-list updates when the screen closes (refreshView subscribes again)
        // and brings back the toolbar hidden in refreshView.
        userController.unSubscribe()
        waitListController.unSubscribe()
        viewSurface?.showToolbar()
    }

    override fun onUserDetailsUpdated(currentUser: EvrolorUser) {
        // One user snapshot is enough to learn the venue id, so the user subscription stops here
        // and the wait-list subscription takes over.
        userController.unSubscribe()

        val venueId = currentUser.waitingAt
        if (!venueId.isNullOrEmpty()) {
            venueDetail = venueDataSource.fetchVenueInfoById(venueId)
            venueDetail?.let { viewSurface?.showWaitingAtVenueName(it.name) }

            waitListController.subscribe(venueId, this)
        } else {
            viewSurface?.hideLoadingSpinner()
            viewSurface?.showNoActiveWaitList()
        }
    }

    override fun onVenueWaitListUpdated(waitingPersonList: List<WaitingPerson>) {
        //1. Find the current user in the list
        waitListUser = waitingPersonList.find { it.userId == userRepository.getAuthenticatedUserId() }
        // Zero-based index of the user; when the user is missing this is -1, but that case goes to
        // the reset branch and never uses it.
        val position = waitingPersonList.indexOf(waitListUser)

        // also yields the user itself, so the reset below runs only for a missing user, whether or
        // not a view surface is attached
        waitListUser?.also { user ->
            when (userRepository.getUserWaitingStatusFrom(user.currentStatus)) {
                //3. Waiting
                UserRepository.UserStatus.WAITING -> {
                    // People ahead plus one, so a user at position 2 (third in the list) gets an
                    // ETA for 3 places at the venue's table rate.
                    val eta = getEtaInMinutes(position + 1, venueDetail!!.tablePerMinute)
                    viewSurface?.showArriveBeforeTime(getFormattedArriveBeforeTime(eta.toInt()))
                    viewSurface?.showEta(getFormattedEta(eta))
                    viewSurface?.showActiveWaitList(
                        waitingPersonList = waitingPersonList,
                        tablePerMinute = venueDetail!!.tablePerMinute,
                        currentUserId = userRepository.getAuthenticatedUserId()
                    )
                }
                //4. Inactive
                UserRepository.UserStatus.INACTIVE -> {
                    viewSurface?.showNoActiveWaitList()
                }
                //5. Notified
                UserRepository.UserStatus.NOTIFIED -> {
                    //5-A. Countdown
                    viewSurface?.showCountDownUserName(userRepository.getResolvedName())
                    viewSurface?.showCountDownUserContactDetails(
                        userRepository.getResolvedName(),
                        userRepository.getCurrentEvrolorUser()?.phoneNumber
                    )
                    // expiryTime is set against Date().time, which is epoch milliseconds, so the
                    // countdown gets the milliseconds left and goes negative once expiry has
                    // passed.
                    viewSurface?.showCountDown(user.expiryTime - Date().time)
                    //5-B. Venue
                    viewSurface?.showCountDownVenueName(venueDetail?.name)
                }
            }
            // Runs only when the user was found in the list, and the reset branch below leaves the
            // spinner as it was.
            viewSurface?.hideLoadingSpinner()
        } ?: run {
            //6. Error
            //Reset the user
            userRepository.resetUserWaitingStatus()

            viewSurface?.showNoActiveWaitList()
        }
    }
}
