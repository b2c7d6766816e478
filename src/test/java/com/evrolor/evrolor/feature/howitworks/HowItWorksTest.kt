/*
 * Checks that the how-it-works screen lists its five cards in order, by title.
 */
package com.evrolor.evrolor.feature.howitworks

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.howitworks.impl.HowItWorksActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class HowItWorksTest : AppTest() {

    @Test
    fun showsTheFiveCards() {
        val list = start(HowItWorksActivity::class.java).findViewById<RecyclerView>(R.id.list_how_it_works)
        // A tall layout makes the RecyclerView bind all five rows, so each child's title can be
        // read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10000)

        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_title).text.toString() }
        assertEquals(listOf("Waiting stinks", "Evrolor 101", "Live lists", "One wait per mate", "Ettiquette"), titles)
    }
}
