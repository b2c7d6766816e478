/*
 * Holds the join-waitlist logic for one venue: it fills the view with wait estimates and sends the
 * join request to the venue data source. setUp must run first, because every path that reads
 * currentVenue fails on the unset lateinit otherwise. A confirm checks the current user, any
 * existing waiting status and the phone number before calling addUserToWaitlist. The result comes
 * back asynchronously through the task listener, which either finishes the screen or reports an
 * error. The chosen party size is kept as a string between the dialog callback and the request.
 */
package com.evrolor.evrolor.feature.joinwaitlist.impl

import com.evrolor.evrolor.data.datasource.VenueDataSource
import com.evrolor.evrolor.data.model.request.EvrolorUser
import com.evrolor.evrolor.domain.model.Venue
import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.feature.joinwaitlist.JoinWaitlistContract
import com.evrolor.evrolor.framework.BasePresenter
import com.evrolor.evrolor.util.getEstimatedTime
import com.evrolor.evrolor.util.getEtaInMinutes
import com.evrolor.evrolor.util.getFormattedArriveBeforeTime
import com.evrolor.evrolor.util.getFormattedEta
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class JoinWaitlistPresenter @Inject constructor(private val venueDataSource: VenueDataSource,
                                                private val userRepository: UserRepository)
    : BasePresenter<JoinWaitlistContract.ViewSurface, JoinWaitlistContract.RouterSurface>(),
        JoinWaitlistContract.Presenter {

    /**
     * Once REQUEST_CONTACT_DETAIL is set, refreshView only re-prompts and no longer draws the
     * venue details.
     */
    enum class PresenterState {
        REQUEST_CONTACT_DETAIL, IDLE
    }

    private lateinit var currentVenue: Venue
    private var presenterState: PresenterState = PresenterState.IDLE
    /**
     * Kept as the same string the dialog shows, and sent unchanged as the party size; it is "2"
     * until the user picks a size.
     */
    private var numberOfPeople: String = "2"

    override fun refreshView(viewSurface: JoinWaitlistContract.ViewSurface) {
        when (presenterState) {
            PresenterState.REQUEST_CONTACT_DETAIL -> viewSurface.promptContactDetailEntry()
            PresenterState.IDLE ->  {
                viewSurface.loadVenueImage(currentVenue.imageUrl)
                viewSurface.setVenueName(currentVenue.name)
                // The user would be next after everyone already waiting, so 3 waiting gives
                // position 4 for the estimate.
                val estimatedPosition = currentVenue.waitingCount.toInt() + 1
                val estimatedMinutes = getEtaInMinutes(estimatedPosition, currentVenue.tablePerMinute)
                viewSurface.setEstimatedWaitTime(getFormattedEta(estimatedMinutes))
                viewSurface.setGreetingText(userRepository.getResolvedName())
                viewSurface.setArriveBeforeTime(getFormattedArriveBeforeTime(estimatedMinutes.toInt()))
            }
        }
    }

    override fun setUp(venue: Venue) {
        this.currentVenue = venue
    }

    override fun onRemovePromoCode() {
    }

    /**
     * With no current user nothing happens, and the swipe stays disarmed because the view removed
     * its listener before calling here.
     */
    override fun onConfirmToJoinWaitlist(specialRequest: String) {
        val currentUser = userRepository.getCurrentEvrolorUser()
        currentUser?.let { user ->
            if (!userRepository.isUserActivelyWaiting()) {
                if (user.phoneNumber.isEmpty()) {
                    viewSurface?.promptContactDetailEntry()
                    // The state is set after the prompt, so the next refreshView repeats the
                    // prompt.
                    presenterState = PresenterState.REQUEST_CONTACT_DETAIL
                } else {
                    addUserToWaitlist(user, specialRequest)
                }
            } else {
                viewSurface?.showUserAlreadyInQueue()
                Timber.e("already in queue")
            }
        }
    }

    private fun addUserToWaitlist(currentUser: EvrolorUser, specialRequest: String) {
        val venueId = currentVenue.venueId
        val displayName = currentUser.username
        // Join time is sent in whole seconds since the epoch.
        val currTime = Date().time / 1000
        val firstName = currentUser.firstName
        val phoneNumber = currentUser.phoneNumber
        // A missing notification token is sent as an empty string.
        val notificationToken = userRepository.getNotificationToken() ?: ""
        val tpm = currentVenue.tablePerMinute
        // Uses the same waitingCount + 1 position as refreshView, so the stored estimate matches
        // the one shown.
        val estimatedTime = getEstimatedTime(tpm, currentVenue.waitingCount.toInt() + 1)
        // The callback fires later on task completion. viewSurface is null-checked because the
        // view may have detached by then.
        venueDataSource.addWaitingUserToVenue(
                venueId, userRepository.getAuthenticatedUserId(), firstName, phoneNumber,
                notificationToken, numberOfPeople, specialRequest, currTime, estimatedTime,
                displayName).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Local waiting status is recorded only after the remote add succeeds; on failure
                // the error is logged and shown, and the screen stays open.
                userRepository.updateUserWaitingAtVenue(currentVenue.venueId, currentVenue.name, "waiting")
                viewSurface?.setPositiveResultAndFinish()
            } else {
                Timber.e(task.exception)
                viewSurface?.showJoinWaitlistError()
            }
        }
    }

    override fun onSelectNumberOfPeopleClicked() {
        // The venue's maximum party size sets how many choices the dialog lists.
        viewSurface?.promptSelectNumberOfPeople(currentVenue.maxNumberOfPeople)
    }

    override fun onNumberOfPeopleSet(value: String) {
        this.numberOfPeople = value
    }



}
