/*
 * Exercises the join-waitlist screen for venue v1 with a signed-up user seeded in the backend. The
 * joining test checks the estimated time, arrival time and greeting, then picks a party size from
 * a dialog and swipes the confirm arc to full. It then checks the stored wait-list entry, the
 * user's waitingAt and the OK result. The second test seeds the user as already waiting elsewhere
 * and checks that the swipe is refused with a toast, nothing is written, and the arc springs back
 * so the swipe can be tried again.
 */
package com.evrolor.evrolor.feature.joinwaitlist

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.R
import com.evrolor.evrolor.data.model.request.EvrolorUser
import com.evrolor.evrolor.data.model.response.WaitListResponseItem
import com.evrolor.evrolor.domain.model.Venue
import com.evrolor.evrolor.feature.joinwaitlist.impl.JoinWaitlistActivity
import com.triggertrap.seekarc.SeekArc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class JoinWaitlistTest : AppTest() {

    private lateinit var uid: String

    /**
     * Seeds a user whose waitingAt is the given venue id, or empty for none, and calls
     * createEvrolorUserIfNotPresent. It then starts the screen with a Venue built in memory and
     * passed through the intent.
     */
    private fun open(waitingAt: String): JoinWaitlistActivity {
        uid = signUp("${UUID.randomUUID()}@example.com")
        seed("""{"users":{"$uid":{"username":"sam","firstName":"Sam","phoneNumber":"+61412345678","waitingAt":"$waitingAt"}}}""")
        EvrolorApplication.instance.applicationComponent.getUserRepository().createEvrolorUserIfNotPresent {}
        // v1 has no seeded venue record here. The count of 4 and tablePerMinute of 0.5 in this
        // object feed the estimated wait checked below.
        val venue = Venue(name = "Harbour Lantern", isOnline = true, waitingCount = "4", isFavourite = false, waitingTime = "",
                imageUrl = "", placeId = "", facebookUrl = "", instagramUrl = "", twitterUrl = "", venueId = "v1",
                tablePerMinute = 0.5, maxNumberOfPeople = 6, currentListCount = 4)
        return start(JoinWaitlistActivity::class.java, JoinWaitlistActivity.newIntent(RuntimeEnvironment.getApplication(), venue))
    }

    private fun clockIn(minutes: Int) = SimpleDateFormat("hh:mm a", Locale.US).format(Date(Date().time + minutes * 60000L))

    @Test
    fun joinsWithThreePeople() {
        // Read before opening and accepted along with a second reading afterward, in case the
        // minute changes in between.
        val before = clockIn(10)
        val activity = open("")
        assertEquals("10 - 15 mins", activity.findViewById<TextView>(R.id.txt_estimated_wait_time).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.txt_arrive_before_time).text.toString() in setOf(before, clockIn(10)))
        assertEquals("Hi sam, confirm your place on the wait list.", activity.findViewById<TextView>(R.id.txt_greeting).text.toString())

        activity.findViewById<Button>(R.id.btn_seat_count).performClick()
        idle()
        // The item at index 2 in the seat-count dialog must show as 3 on the button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        idle()
        assertEquals("3", activity.findViewById<Button>(R.id.btn_seat_count).text.toString())
        // Progress 100 is a full swipe, which confirms the join.
        activity.findViewById<SeekArc>(R.id.seek_confirm).progress = 100
        idle()

        // The entry is stored under the venue id and the user's uid, with the chosen party size
        // kept as a string.
        val entry = stored("waitingList/v1/$uid", WaitListResponseItem::class.java)!!
        assertEquals("3", entry.numberOfPeople)
        assertEquals("waiting", entry.status)
        assertEquals("v1", stored("users/$uid", EvrolorUser::class.java)!!.waitingAt)
        // A successful join closes the screen with RESULT_OK.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun userAlreadyWaitingIsToldSo() {
        // v2 differs from the venue being joined, so the user already counts as queued elsewhere.
        val activity = open("v2")
        val confirm = activity.findViewById<SeekArc>(R.id.seek_confirm)
        confirm.progress = 100
        idle()

        assertEquals("Sorry you are already in queue!", ShadowToast.getTextOfLatestToast())
        // Nothing is written under v1 for the refused user.
        assertNull(stored("waitingList/v1/$uid", WaitListResponseItem::class.java))
        assertFalse(activity.isFinishing)

        // The swipe springs back and can be made again.
        assertEquals(0, confirm.progress)
        confirm.progress = 100
        idle()
        // The second full swipe is refused again, which brings the toast count to two.
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
