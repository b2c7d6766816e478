/*
 * Checks that a waiting-list subscription keeps the venue's currentListCount equal to the number
 * of entries under waitingList for that venue, as entries are seeded, removed one at a time and
 * removed all together, while the venue's name stays unchanged.
 */
package com.evrolor.evrolor.data.datasource

import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.data.model.response.VenueResponseItem
import org.junit.Assert.assertEquals
import org.junit.Test

class VenueDataSourceImplTest : AppTest() {

    @Test
    fun writesTheWaitingCountOntoTheVenue() {
        // Three waiting entries are seeded against a stored count of "0", so the first assertion
        // only passes if subscribing rewrote the count to "3".
        seed("""{"venues":{"v1":{"name":"Harbour Lantern","currentListCount":"0","tablePerMinute":0.5}},
            "waitingList":{"v1":{"a":{"time":1,"status":"waiting"},"b":{"time":2,"status":"waiting"},"c":{"time":3,"status":"waiting"}}}}""")
        val client = EvrolorApplication.instance.applicationComponent.getVenueDataSource().subscribeToWaitList("v1", null)
        client.subscribe()
        assertEquals("3", stored("venues/v1", VenueResponseItem::class.java)!!.currentListCount)
        assertEquals("Harbour Lantern", stored("venues/v1", VenueResponseItem::class.java)!!.name)

        // Removing one of the three entries must bring the stored count down to "2".
        database.child("waitingList/v1/b").removeValue()
        assertEquals("2", stored("venues/v1", VenueResponseItem::class.java)!!.currentListCount)
        // Deleting the whole node leaves no entries, and that must be written back as "0" rather
        // than left at "2".
        database.child("waitingList/v1").removeValue()
        assertEquals("0", stored("venues/v1", VenueResponseItem::class.java)!!.currentListCount)
        client.unsubscribe()
    }
}
