/*
 * Seeds four venues and checks the home screen's venue list. Hidden venues are left out, and each
 * row shows either waiting text or an offline label. A search then narrows the rows, and tapping a
 * row opens the venue detail. rows() lays the RecyclerView out so that its child views exist to be
 * read.
 */
package com.evrolor.evrolor.feature.venue

import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.Filterable
import android.widget.TextView
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.home._impl.HomeActivity
import com.evrolor.evrolor.feature.venuedetail.impl.VenueDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.robolectric.util.ReflectionHelpers.callInstanceMethod

class VenueListTest : AppTest() {

    @Test
    fun showsSortedVisibleVenuesFiltersAndOpensDetail() {
        seed("""{"venues": {
            "a": {"name": "Alpha Bar", "listEnabled": true, "currentListCount": "2", "estimatedTime": "10"},
            "b": {"name": "Bistro Blue", "listEnabled": false, "currentListCount": "5"},
            "c": {"name": "Cafe Crema", "listEnabled": true, "currentListCount": "5", "estimatedTime": "25"},
            "h": {"name": "Hidden Hut", "listEnabled": true, "currentListCount": "9", "isHidden": true}}}""")
        val home = start(HomeActivity::class.java)
        val list = home.findViewById<RecyclerView>(R.id.list_venue)

        val waiting = { count: String, time: String -> home.getString(R.string.format_waiting_info, count, time) }
        // Hidden Hut is missing because isHidden is true, and Bistro Blue has listEnabled false,
        // so it shows the offline label instead of its count.
        assertEquals(listOf("Cafe Crema" to waiting("5", "25"), "Bistro Blue" to "Wait list offline", "Alpha Bar" to waiting("2", "10")), rows(list))

        // On a device the filtering runs on a worker thread, so it alone must not change the list.
        callInstanceMethod<Any>((list.adapter as Filterable).filter, "performFiltering", from(CharSequence::class.java, "BL"))
        assertEquals(3, list.adapter!!.itemCount)

        home.findViewById<EditText>(R.id.search_venue).setText("BL")
        val deadline = System.currentTimeMillis() + 5000
        // Filter results are published asynchronously, so this polls for up to five seconds,
        // running the looper every 50 ms.
        while (rows(list).size != 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
        // BL matches Bistro Blue only, so the match ignores case; Alpha Bar and Cafe Crema contain
        // no bl.
        assertEquals(listOf("Bistro Blue"), rows(list).map { it.first })

        list.getChildAt(0).performClick()
        assertEquals(VenueDetailActivity::class.java.name, nextStarted()?.component?.className)
    }

    private fun rows(list: RecyclerView): List<Pair<String, String>> {
        // A 10000-pixel-high layout gives the RecyclerView room to create a child for every row,
        // so childCount equals the number of shown rows.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.txt_venue_name).text.toString() to it.findViewById<TextView>(R.id.txt_waiting_info).text.toString()
        }
    }
}
