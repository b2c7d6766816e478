/*
 * Drives the active-wait tab against seeded backend data, viewed through the home screen's
 * wait-list tab. Each test seeds users, venues and waiting lists as JSON, opens the screen or the
 * presenter, then checks the visible layout and what is stored afterward. The cases are a waiting
 * user who cancels, a notified user's countdown, the presenter keeping a listed user when no view
 * is attached, a stopped screen that acts only once resumed, and a user missing from the list
 * being reset.
 */
package com.evrolor.evrolor.feature.activewait

import android.app.AlertDialog
import android.support.design.widget.BottomNavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.R
import com.evrolor.evrolor.data.model.request.EvrolorUser
import com.evrolor.evrolor.data.model.response.WaitListResponseItem
import com.evrolor.evrolor.domain.model.WaitingPerson
import com.evrolor.evrolor.feature.activewait._di.ActiveWaitModule
import com.evrolor.evrolor.feature.activewait._di.DaggerActiveWaitComponent
import com.evrolor.evrolor.feature.activewait.impl.ActiveWaitPresenter
import com.evrolor.evrolor.feature.home._impl.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class ActiveWaitTest : AppTest() {

    /**
     * Uid of the user signed up by the current test, used in seeded JSON and stored paths.
     */
    private lateinit var uid: String
    private lateinit var home: HomeActivity

    /**
     * Signs up a new user under a random email and seeds venue v1 with ann already waiting. When
     * myStatus is not null, it also adds the user's own entry after ann's, then opens the
     * wait-list tab. Passing null leaves the user pointing at v1 with no entry there.
     */
    private fun openActiveWait(myStatus: String?, expired: Long = 0) {
        uid = signUp("${UUID.randomUUID()}@example.com")
        // Built with a leading comma so it can be appended after ann's entry. expired is in
        // seconds since the epoch.
        val myEntry = myStatus?.let { ""","$uid":{"username":"sam","numberOfPeople":"3","time":2,"status":"$it","expired":$expired}""" } ?: ""
        // The venue's currentListCount 2 and tablePerMinute 0.2 are the seeded values behind the
        // estimated-wait text checked below.
        seed("""{"venues":{"v1":{"name":"Harbour Lantern","listEnabled":true,"currentListCount":"2","tablePerMinute":0.2,"maxNumberOfPeople":6}},
            "users":{"$uid":{"username":"sam","firstName":"Sam","phoneNumber":"+61412345678","waitingAt":"v1","WaitingAtVenueName":"Harbour Lantern","status":"waiting"}},
            "waitingList":{"v1":{"ann":{"username":"ann","numberOfPeople":"2","time":1,"status":"waiting"}$myEntry}}}""")
        home = start(HomeActivity::class.java)
        // Choosing the wait-list item swaps in the active-wait fragment, and idle() lets its
        // pending loads finish.
        home.findViewById<BottomNavigationView>(R.id.nav_bar).selectedItemId = R.id.menu_waiting_list
        idle()
    }

    /**
     * Formats the wall-clock time the given minutes from now, as the screen shows it. For example,
     * 10 at 2:55 pm gives "03:05 PM".
     */
    private fun clockIn(minutes: Int) = SimpleDateFormat("hh:mm a", Locale.US).format(Date(Date().time + minutes * 60000L))

    private fun text(id: Int) = home.findViewById<TextView>(id).text.toString()

    private fun shown(id: Int) = home.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun waitingUserSeesPlaceAndCancels() {
        // Read before the screen opens and compared with a second reading afterward, since the
        // minute may roll over while it loads.
        val before = clockIn(10)
        openActiveWait("waiting")
        assertTrue(shown(R.id.layout_active_wait_list))
        assertEquals("Harbour Lantern", text(R.id.txt_venue_name))
        assertEquals("10 - 15 mins", text(R.id.txt_estimated_wait_time))
        assertTrue(text(R.id.txt_arrive_before_time) in setOf("Arrive before $before", "Arrive before ${clockIn(10)}"))
        val list = home.findViewById<RecyclerView>(R.id.list_active_wait)
        // Measuring and laying out with a tall height makes the RecyclerView bind a child view for
        // each row, so childCount covers the whole list.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
                .map { it.findViewById<TextView>(R.id.txt_row_number).text.toString() + " " + it.findViewById<TextView>(R.id.txt_person_name).text }
        // ann, seeded in the list before the user, is row 1, and the user named sam is row 2.
        assertEquals(listOf("1 ann", "2 sam"), rows)

        home.findViewById<View>(R.id.btn_cancel).performClick()
        idle()
        // Cancelling asks for confirmation first, and the latest dialog's positive button confirms
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Both the user's wait-list entry and the user's waitingAt must be cleared.
        assertNull(stored("waitingList/v1/$uid", WaitListResponseItem::class.java))
        assertNull(stored("users/$uid", EvrolorUser::class.java)!!.waitingAt)
        assertTrue(shown(R.id.layout_active_wait_not_waiting))
    }

    @Test
    fun notifiedUserSeesCountdown() {
        // The expiry is set 90 seconds from now, in seconds since the epoch.
        openActiveWait("notified", Date().time / 1000 + 90)
        assertTrue(shown(R.id.layout_active_wait_count_down))
        assertEquals("sam, it's your turn!", text(R.id.txt_your_turn))
        assertEquals("Harbour Lantern", text(R.id.txt_count_down_venue_name))
        // A second or two may pass between seeding and reading the text, so 01:28 to 01:30 are all
        // accepted.
        assertTrue(text(R.id.txt_count_down) in setOf("01:28", "01:29", "01:30"))
    }

    @Test
    fun userInTheListIsKeptWhenNoScreenIsAttached() {
        // No screen is started here, and the presenter is built straight from the Dagger component
        // with no view attached.
        uid = signUp()
        seed("""{"users":{"$uid":{"username":"sam","waitingAt":"v1","status":"notified"}}}""")
        val app = EvrolorApplication.instance.applicationComponent
        app.getUserRepository().createEvrolorUserIfNotPresent {}
        val presenter = DaggerActiveWaitComponent.builder().applicationComponent(app).activeWaitModule(ActiveWaitModule()).build().presenter as ActiveWaitPresenter
        // A list that contains the user must leave waitingAt untouched even when no view is
        // attached.
        presenter.onVenueWaitListUpdated(listOf(WaitingPerson(capacity = 2, name = "sam", currentStatus = "notified", userId = uid)))
        assertEquals("v1", stored("users/$uid", EvrolorUser::class.java)!!.waitingAt)
    }

    @Test
    fun stoppedScreenFollowsTheUserOnlyOnceResumed() {
        uid = signUp()
        seed("""{"venues":{"v1":{"name":"Harbour Lantern","listEnabled":true,"currentListCount":"1"}},"waitingList":{"v1":{"ann":{"username":"ann"}}}}""")
        home = start(HomeActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.nav_bar).selectedItemId = R.id.menu_waiting_list
        idle()
        // The screen goes to the background before the user appears in the data.
        getInstrumentation().callActivityOnPause(home)
        getInstrumentation().callActivityOnStop(home)

        // The user now points at v1, whose list holds only ann. While the screen is stopped it
        // must not act on this.
        seed("""{"users":{"$uid":{"username":"sam","waitingAt":"v1","status":"waiting"}}}""")
        assertEquals("v1", stored("users/$uid", EvrolorUser::class.java)!!.waitingAt)

        // After a full restart, start and resume, the screen checks again, finds the user missing
        // from v1's list and clears waitingAt.
        getInstrumentation().callActivityOnRestart(home)
        getInstrumentation().callActivityOnStart(home)
        getInstrumentation().callActivityOnResume(home)
        idle()
        assertNull(stored("users/$uid", EvrolorUser::class.java)!!.waitingAt)
        assertTrue(shown(R.id.layout_active_wait_not_waiting))
    }

    @Test
    fun userMissingFromListIsReset() {
        // null seeds the user as waiting at v1 with no entry of their own in v1's list, so the
        // user's status must fall back to "inactive".
        openActiveWait(null)
        val user = stored("users/$uid", EvrolorUser::class.java)!!
        assertNull(user.waitingAt)
        assertEquals("inactive", user.status)
        assertTrue(shown(R.id.layout_active_wait_not_waiting))
    }
}
