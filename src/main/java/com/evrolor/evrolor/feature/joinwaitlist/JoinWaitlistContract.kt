/*
 * Declares the join-waitlist screen contracts. The view shows a venue's image, name, arrive-before
 * time, estimated wait and greeting, prompts for contact details and party size, and reports
 * results such as already queued, join failure or success. The presenter receives the venue
 * through setUp and reacts to party-size, confirm and promo-code actions. The router surface adds
 * nothing to its base.
 */
package com.evrolor.evrolor.feature.joinwaitlist

import com.evrolor.evrolor.domain.model.Venue
import com.evrolor.evrolor.framework.AbstractContract

interface JoinWaitlistContract : AbstractContract {

    @Suppress("EmptyClassBlock")
    interface RouterSurface : AbstractContract.RouterSurface

    interface ViewSurface : AbstractContract.ViewSurface {

        fun loadVenueImage(imageUrl: String)

        fun setVenueName(name: String)

        fun setArriveBeforeTime(arriveBeforeTime: String)

        fun setEstimatedWaitTime(formattedWaitTime: String)

        fun promptContactDetailEntry()

        fun promptSelectNumberOfPeople(capacity: Int)

        fun setGreetingText(resolvedName: String)

        fun showUserAlreadyInQueue()

        /**
         * Called when the join request fails, so the user can try again.
         */
        fun showJoinWaitlistError()

        fun setPositiveResultAndFinish()
    }

    interface Presenter : AbstractContract.Presenter<ViewSurface, RouterSurface> {

        /**
         * Supplies the venue that the other presenter calls act on.
         */
        fun setUp(venue: Venue)

        fun onNumberOfPeopleSet(value: String)

        fun onConfirmToJoinWaitlist(specialRequest: String)

        fun onSelectNumberOfPeopleClicked()

        fun onRemovePromoCode()
    }
}
