package com.evrolor.evrolor.domain.mapper

import com.evrolor.evrolor.data.model.response.WaitListResponseItem
import com.evrolor.evrolor.domain.model.WaitingPerson

class WaitlistMapper {

    companion object {

        /**
         * Keeps input order and size; an empty input gives an empty list.
         */
        fun map(listWaitListResponseItem: List<WaitListResponseItem>): List<WaitingPerson> {
            val waitingList: MutableList<WaitingPerson> = arrayListOf()
            listWaitListResponseItem.forEach {
                waitingList.add(
                    WaitingPerson(
                        numberOfPeople = if (it.numberOfPeople != null) it.numberOfPeople.toInt() else 0,
                        username = if (!it.username.isNullOrEmpty()) it.username!! else "Notmates",
                        status = it.status ?: "",
                        phoneNumber = "",
                        id = it.userId,
                        expired = (it.expired * 1000L)
                    )
                )
            }
            return waitingList
        }
    }
}
