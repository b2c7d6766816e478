/*
 * Checks WaitlistMapper's conversion of wait-list entries into WaitingPerson values, including the
 * defaults used for missing fields.
 */
package com.evrolor.evrolor.domain.mapper

import com.evrolor.evrolor.data.model.response.WaitListResponseItem
import com.evrolor.evrolor.domain.model.WaitingPerson
import org.junit.Assert.assertEquals
import org.junit.Test

class WaitlistMapperTest {

    @Test
    fun mapsDefaultsAndExpiryInMilliseconds() {
        val people = WaitlistMapper.map(listOf(
                WaitListResponseItem(numberOfPeople = "3", username = "sam", status = "notified", expired = 1700000090L, userId = "u1"),
                WaitListResponseItem(username = "", userId = "u2")))

        // "3" becomes capacity 3, and the expiry of 1700000090 seconds becomes 1700000090000 ms.
        // The bare entry gets capacity 0, expiry 0 and an empty status, and its empty username is
        // replaced by "Notmates".
        assertEquals(listOf(
                WaitingPerson(capacity = 3, name = "sam", currentStatus = "notified", waitTime = "", userId = "u1", expiryTime = 1700000090000L),
                WaitingPerson(capacity = 0, name = "Notmates", currentStatus = "", waitTime = "", userId = "u2", expiryTime = 0L)), people)
    }
}
