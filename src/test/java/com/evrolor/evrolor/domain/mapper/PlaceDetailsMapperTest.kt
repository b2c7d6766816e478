/*
 * Checks that the place-details mapper copies address, website and open flag, and that it reduces
 * the week's hours list to today's entry. A result with no hours gives an empty hours string and a
 * null open flag.
 */
package com.evrolor.evrolor.domain.mapper

import com.evrolor.evrolor.data.model.response.OpeningHours
import com.evrolor.evrolor.data.model.response.PlaceDetailsResponse
import com.evrolor.evrolor.data.model.response.Result
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class PlaceDetailsMapperTest {

    @Test
    fun picksTodaysWeekdayTextAndCopesWithoutHours() {
        val week = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
        // Expected entry for the day the test runs, found by Calendar's DAY_OF_WEEK. The list is
        // Monday first, so on a Sunday (Calendar.SUNDAY, 1) the mapper must pick the seventh item,
        // "Sun".
        val today = mapOf(Calendar.MONDAY to "Mon", Calendar.TUESDAY to "Tue", Calendar.WEDNESDAY to "Wed", Calendar.THURSDAY to "Thu",
                Calendar.FRIDAY to "Fri", Calendar.SATURDAY to "Sat", Calendar.SUNDAY to "Sun")[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)]

        val info = PlaceDetailsMapper.map(PlaceDetailsResponse(Result("1 Quay St", "https://x.example", OpeningHours(true, week)), "OK"))
        assertEquals(today, info.openingHours)
        assertEquals("1 Quay St", info.address)
        assertEquals("https://x.example", info.websiteUrl)
        assertEquals(true, info.isOpen)

        // With every field null the mapper must not throw, and it falls back to an empty hours
        // string.
        val bare = PlaceDetailsMapper.map(PlaceDetailsResponse(Result(null, null, null), "OK"))
        assertEquals("", bare.openingHours)
        assertEquals(null, bare.isOpen)
    }
}
