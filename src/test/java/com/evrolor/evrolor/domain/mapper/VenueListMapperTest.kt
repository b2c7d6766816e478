/*
 * Checks that the venue list mapper drops hidden venues and orders the rest by list count, then by
 * listEnabled, then by name.
 */
package com.evrolor.evrolor.domain.mapper

import com.evrolor.evrolor.data.model.response.VenueResponse
import com.evrolor.evrolor.data.model.response.VenueResponseItem
import org.junit.Assert.assertEquals
import org.junit.Test

class VenueListMapperTest {

    @Test
    fun releaseDropsHiddenAndSortsByCountThenOnlineThenName() {
        // Each entry tests one rule: equal counts with different listEnabled values, equal counts
        // with different names, a hidden venue with the highest count, and an empty count.
        val items = arrayListOf(
                VenueResponseItem(id = "1", name = "Zest", listEnabled = true, currentListCount = "3"),
                VenueResponseItem(id = "2", name = "Basil", listEnabled = false, currentListCount = "12"),
                VenueResponseItem(id = "3", name = "Apron", listEnabled = true, currentListCount = "3"),
                VenueResponseItem(id = "4", name = "Cellar", listEnabled = true, currentListCount = "12"),
                VenueResponseItem(id = "5", name = "Hidden", listEnabled = true, currentListCount = "40", isHidden = true),
                VenueResponseItem(id = "6", name = "Aardvark", listEnabled = true, currentListCount = ""))

        val venues = VenueListMapper.map(VenueResponse(items))

        // Count 12 comes first, with enabled Cellar before disabled Basil. Count 3 comes next,
        // with Apron before Zest by name. Hidden is dropped despite its count of 40, and Aardvark
        // sorts last.
        assertEquals(listOf("Cellar", "Basil", "Apron", "Zest", "Aardvark"), venues.map { it.name })
        // An empty count string becomes 0.
        assertEquals(0, venues.last().currentListCount)
    }
}
