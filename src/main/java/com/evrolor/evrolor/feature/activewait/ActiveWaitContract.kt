package com.evrolor.evrolor.feature.activewait

import com.evrolor.evrolor.domain.model.WaitingPerson
import com.evrolor.evrolor.framework.AbstractContract

/**
 * The specification of the [ActiveWaitContract] package MVP.
 */
interface ActiveWaitContract : AbstractContract {

    /**
     * The methods that should be available from the view.
     */
    interface ViewSurface : AbstractContract.ViewSurface {
        //Loading
        fun showLoadingSpinner()

        fun hideLoadingSpinner()

        //User
        fun showCountDownUserName(resolvedName: String)

        fun showCountDownUserContactDetails(
            name: String,
            phoneNumber: String?
        )

        //CountDown
        fun showCountDown(endTime: Long)

        //Venue
        fun showWaitingAtVenueName(name: String)

        /**
         * The name is null when the venue details could not be loaded.
         */
        fun showCountDownVenueName(name: String?)

        //WaitList
        fun showActiveWaitList(
            waitingPersonList: List<WaitingPerson>,
            tablePerMinute: Double,
            currentUserId: String? = null
        )

        fun showNoActiveWaitList()

        fun showCancelConfirmation()
        fun showEta(formattedEta: String)
        fun showArriveBeforeTime(formattedArriveBeforeTime: String)

        /**
         * hideToolbar and showToolbar are called as a pair, on refresh and on finish.
         */
        fun hideToolbar()
        fun showToolbar()
    }

    /**
     * The methods that should be available from the router.
     */
    interface RouterSurface : AbstractContract.RouterSurface

    /**
     * The methods that should be available from our presenter.
     */
    interface Presenter : AbstractContract.Presenter<ViewSurface, RouterSurface> {
        /**
         * Only asks for confirmation; nothing is removed until onUserConfirmedCancel.
         */
        fun onCancelWaiting()
        /**
         * Removes the user from the venue's list and shows the empty state.
         */
        fun onUserConfirmedCancel()
    }
}
