/*
 * Checks the country-code picker: its full list, its search filter, and the code it returns when a
 * row is tapped.
 */
package com.evrolor.evrolor.feature.login.countrycode

import android.app.Activity
import android.widget.EditText
import android.widget.Filterable
import android.widget.ListView
import android.widget.TextView
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.robolectric.util.ReflectionHelpers.callInstanceMethod

class CountryListTest : AppTest() {

    /**
     * Lays the list out tall enough for every visible row to get a child view, then reads each
     * row's name and code joined by a space.
     */
    private fun ListView.rows(): List<String> {
        measure(0, 0)
        layout(0, 0, 1080, 10000)
        return (0 until childCount).map {
            val row = getChildAt(it)
            row.findViewById<TextView>(R.id.txt_country_name).text.toString() + " " + row.findViewById<TextView>(R.id.txt_country_code).text
        }
    }

    @Test
    fun searchesAndReturnsThePickedCode() {
        val screen = start(CountryListActivity::class.java)
        val list = screen.findViewById<ListView>(R.id.list_country)
        // 245 countries are listed before any search.
        assertEquals(245, list.adapter.count)
        assertEquals("Afghanistan +93", list.rows()[0])

        // On a device the filtering runs on a worker thread, so it alone must not change the list.
        callInstanceMethod<Any>((list.adapter as Filterable).filter, "performFiltering", from(CharSequence::class.java, "austr"))
        assertEquals(245, list.adapter.count)

        screen.findViewById<EditText>(R.id.search_country).setText("austr")
        // The adapter's filter runs on its own thread and posts back to the main looper.
        for (i in 0 until 100) {
            // Polls up to 100 times at 20 ms each, about two seconds, stopping once the count
            // leaves 245.
            if (list.adapter.count != 245) break
            Thread.sleep(20)
            idle()
        }
        // "austr" matches two countries, in list order.
        assertEquals(listOf("Australia +61", "Austria +43"), list.rows())

        // Tapping the first row, Australia, returns its code +61 with RESULT_OK and closes the
        // picker.
        list.getChildAt(0).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("+61", shadowOf(screen).resultIntent.getStringExtra(RESULT_COUNTRY_CODE))
    }
}
