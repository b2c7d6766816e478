/*
 * Tests VenueDetailActivity for one seeded venue, lantern. A MockWebServer answers place lookups:
 * the evrolor.placesUrl system property points the app at it, and each request gets the same JSON
 * with address, website and opening hours. The tests cover a signed-out user who sees placeholders
 * and is sent to login, a signed-in user with a full profile who sees the live list, and a user
 * already waiting elsewhere who returns from login and still gets venue updates. A last test
 * checks that the own-row highlight does not stay on recycled rows.
 */
package com.evrolor.evrolor.feature.venuedetail

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.R
import com.evrolor.evrolor.data.model.response.VenueResponseItem
import com.evrolor.evrolor.domain.mapper.VenueMapper
import com.evrolor.evrolor.feature.joinwaitlist.impl.JoinWaitlistActivity
import com.evrolor.evrolor.feature.login.impl.LoginActivity
import com.evrolor.evrolor.feature.venuedetail.impl.VenueDetailActivity
import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VenueDetailTest : AppTest() {

    private val server = MockWebServer()
    private val days = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
    /**
     * placeID is what the place request carries, checked later as placeid=place-1;
     * currentListCount 2 and estimatedTime 10 fill the waiting text.
     */
    private val lantern = VenueResponseItem(id = "lantern", name = "The Harbour Lantern", listEnabled = true,
            currentListCount = "2", estimatedTime = "10", placeID = "place-1")

    @Before
    fun startPlacesServer() {
        val place = Gson().toJson(mapOf("status" to "OK", "result" to mapOf("formatted_address" to "1 Quay St, Sydney",
                "website" to "https://lantern.example", "opening_hours" to mapOf("open_now" to true, "weekday_text" to days.map { "$it: 9 AM – 5 PM" }))))
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(place)
        })
        // Set before any activity starts and cleared in stopPlacesServer, so no later test reaches
        // a server that has been shut down.
        System.setProperty("evrolor.placesUrl", server.url("/").toString())
        seed("""{"venues": {"lantern": ${Gson().toJson(lantern)}}}""")
    }

    @After
    fun stopPlacesServer() {
        System.clearProperty("evrolor.placesUrl")
        server.shutdown()
    }

    @Test
    fun signedOutSeesDetailsPlaceInfoAndPlaceholdersAndJoinGoesToLogin() {
        val detail = open()
        assertEquals("The Harbour Lantern", text(detail, R.id.txt_venue_name))
        assertEquals(detail.getString(R.string.format_waiting_info, "2", "10"), text(detail, R.id.txt_waiting_info))

        val deadline = System.currentTimeMillis() + 5000
        // The place answer arrives asynchronously, so this polls for up to five seconds, running
        // the looper, until the address is filled.
        while (text(detail, R.id.txt_address).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
        assertEquals("1 Quay St, Sydney", text(detail, R.id.txt_address))
        // Only today's line of weekday_text is shown, so the expected text is built from the
        // current weekday name, for example Tuesday: 9 AM – 5 PM.
        assertEquals(SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date()) + ": 9 AM – 5 PM", text(detail, R.id.txt_opening_hours))
        assertEquals("https://lantern.example", text(detail, R.id.txt_website_url))
        assertTrue(server.takeRequest().path.contains("placeid=place-1"))
        // Signed out, the list shows two placeholder rows named Notmates rather than the venue's
        // real waiting list.
        assertEquals(listOf("Notmates", "Notmates"), names(detail))

        detail.findViewById<View>(R.id.btn_join_wait_list).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun signedInWithFullProfileSeesLiveListAndJoinOpensJoinWaitlist() {
        signInWithProfile()
        val detail = open()

        // Seeded after the screen opened, so kim's row can only come from a live listener on
        // waitingList/lantern.
        seed("""{"waitingList": {"lantern": {"kim-id": {"username": "kim", "numberOfPeople": "2", "status": "waiting"}}}}""")
        assertEquals(listOf("kim"), names(detail))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.btn_layout).visibility)

        detail.findViewById<View>(R.id.btn_join_wait_list).performClick()
        assertEquals(JoinWaitlistActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun userWaitingElsewhereWhoSignsInToJoinStillSeesVenueUpdates() {
        val detail = open()
        detail.findViewById<View>(R.id.btn_join_wait_list).performClick()
        val login = nextStarted()!!
        // The account already has waitingAt set to another venue. Returning from login with
        // RESULT_OK must then start no further screen.
        signInWithProfile(""", "waitingAt": "elsewhere"""")
        detail.returnFrom(login, Activity.RESULT_OK)
        assertNull(nextStarted())

        // Changing only estimatedTime from 10 to 15 must turn the text into 2 and 15, which shows
        // the venue listener survived the login round trip.
        seed("""{"venues/lantern/estimatedTime": "15"}""")
        assertEquals(detail.getString(R.string.format_waiting_info, "2", "15"), text(detail, R.id.txt_waiting_info))
    }

    @Test
    fun onlyTheUsersOwnRowIsHighlightedWhenRowsAreReused() {
        val uid = signInWithProfile()
        val detail = open()
        // Thirty more entries, p1 to p30 with times 1 to 30, make the list taller than its
        // 400-pixel viewport, so scrolling has to reuse row views.
        val others = (1..30).joinToString(",") { """"p$it": {"username": "p$it", "time": $it, "status": "waiting"}""" }
        seed("""{"waitingList": {"lantern": {"$uid": {"username": "sam", "time": 0, "status": "waiting"}, $others}}}""")

        val list = detail.findViewById<RecyclerView>(R.id.list_active_wait)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        // The user's own entry has time 0 and is expected as the first child; it is the only one
        // given a background.
        assertNotNull(list.getChildAt(0).background)
        list.scrollBy(0, 20000)
        val highlighted = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.background != null }
        // After scrolling far down, the rows on screen all belong to other users, so none of them,
        // including any reused view, may keep the background.
        assertEquals(emptyList<View>(), highlighted)
    }

    /** Signs a new user in with a full stored profile, plus any extra fields, and loads it. */
    private fun signInWithProfile(extraFields: String = ""): String {
        val uid = signUp()
        // extraFields is spliced into the JSON as it stands, so it must begin with a comma, as the
        // caller's waitingAt text does.
        seed("""{"users": {"$uid": {"username": "sam", "firstName": "Sam", "phoneNumber": "+61412345678"$extraFields}}}""")
        EvrolorApplication.instance.applicationComponent.getUserRepository().createEvrolorUserIfNotPresent {}
        return uid
    }

    /**
     * The intent carries the venue mapped by VenueMapper from the same lantern item that was
     * seeded into the store.
     */
    private fun open() = start(VenueDetailActivity::class.java,
            VenueDetailActivity.newIntent(EvrolorApplication.instance, VenueMapper.map(lantern)))

    private fun text(detail: VenueDetailActivity, id: Int) = detail.findViewById<TextView>(id).text.toString()

    private fun names(detail: VenueDetailActivity): List<String> {
        val list = detail.findViewById<RecyclerView>(R.id.list_active_wait)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_person_name).text.toString() }
    }
}
