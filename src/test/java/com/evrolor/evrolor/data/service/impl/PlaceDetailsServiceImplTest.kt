/*
 * Checks that the place-details service reports failure both when a reply's status field is not OK
 * and when the HTTP reply is an error even though its body says OK. A mock web server answers
 * requests in queue order, and a system property points the service at it. A listener records each
 * outcome as a string, so the test can wait for both callbacks and then compare them.
 */
package com.evrolor.evrolor.data.service.impl

import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.domain.model.VenuePlaceInfo
import com.evrolor.evrolor.domain.repository.VenueRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaceDetailsServiceImplTest : AppTest() {

    @Test
    fun nonOkStatusOrHttpErrorFails() {
        val server = MockWebServer()
        // Served to the first request: a 200 reply whose status field is NOT_FOUND.
        server.enqueue(MockResponse().setBody("""{"status": "NOT_FOUND", "result": {}}"""))
        // Served to the second request: HTTP 500 with an OK status, so only the HTTP code can make
        // this one fail.
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"status": "OK", "result": {}}"""))
        // Set before the service is fetched below and cleared in the finally block, so later tests
        // see no override.
        System.setProperty("evrolor.placesUrl", server.url("/").toString())
        val outcomes = mutableListOf<String>()
        val listener = object : VenueRepository.VenuePlaceInfoListener {
            override fun onSuccess(venuePlaceInfo: VenuePlaceInfo) { outcomes += "success" }
            override fun onFailure() { outcomes += "failure" }
        }
        try {
            val service = EvrolorApplication.instance.applicationComponent.getPlacesDetailsService()
            service.fetchPlaceInfoById("gone", listener)
            service.fetchPlaceInfoById("broken", listener)
            val deadline = System.currentTimeMillis() + 5000
            // Callbacks arrive asynchronously, so this polls every 50 ms for up to 5 seconds and
            // runs idle() each time to drain queued main-thread work. If time runs out, the
            // assertion below fails with fewer than two outcomes.
            while (outcomes.size < 2 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                idle()
            }
        } finally {
            System.clearProperty("evrolor.placesUrl")
            server.shutdown()
        }
        assertEquals(listOf("failure", "failure"), outcomes)
    }
}
