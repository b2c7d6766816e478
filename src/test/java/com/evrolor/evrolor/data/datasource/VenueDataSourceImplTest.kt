package com.evrolor.evrolor.data.datasource

import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.data.model.response.VenueResponseItem
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Test

class VenueDataSourceImplTest : AppTest() {

    private fun venue(): VenueResponseItem {
        var value: VenueResponseItem? = null
        database.child("venues/v1").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.getValue(VenueResponseItem::class.java) }
            override fun onCancelled(error: DatabaseError) {}
        })
        return value!!
    }

    @Test
    fun writesTheWaitingCountOntoTheVenue() {
        seed("""{"venues":{"v1":{"name":"Harbour Lantern","currentListCount":"0","tablePerMinute":0.5}},
            "waitingList":{"v1":{"a":{"time":1,"status":"waiting"},"b":{"time":2,"status":"waiting"},"c":{"time":3,"status":"waiting"}}}}""")
        val client = EvrolorApplication.instance.applicationComponent.getVenueDataSource().subscribeToWaitList("v1", null)
        client.subscribe()
        assertEquals("3", venue().currentListCount)
        assertEquals("Harbour Lantern", venue().name)

        database.child("waitingList/v1/b").removeValue()
        assertEquals("2", venue().currentListCount)
        database.child("waitingList/v1").removeValue()
        assertEquals("0", venue().currentListCount)
        client.unsubscribe()
    }
}
