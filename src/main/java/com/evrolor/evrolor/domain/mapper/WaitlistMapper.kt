/*
 * Converts waitlist response items one to one, in the same order, into WaitingPerson objects and
 * fills in defaults for missing values. An empty input gives an empty list.
 */
package com.evrolor.evrolor.domain.mapper

import com.evrolor.evrolor.data.model.response.WaitListResponseItem
import com.evrolor.evrolor.domain.model.WaitingPerson

class WaitlistMapper {

    companion object {

        fun map(listWaitListResponseItem: List<WaitListResponseItem>): List<WaitingPerson> {
            val waitingList: MutableList<WaitingPerson> = arrayListOf()
            listWaitListResponseItem.forEach {
                // A null numberOfPeople gives capacity 0. A null or empty username becomes
                // "Notmates", and a null status becomes empty. waitTime is always empty. expired
                // is scaled by 1000 into a Long, so 90 becomes 90000.
                waitingList.add(
                    WaitingPerson(
                        capacity = it.numberOfPeople?.toInt() ?: 0,
                        name = if (!it.username.isNullOrEmpty()) it.username!! else "Notmates",
                        currentStatus = it.status ?: "",
                        waitTime = "",
                        userId = it.userId,
                        expiryTime = (it.expired * 1000L)
                    )
                )
            }
            return waitingList
        }
    }
}
