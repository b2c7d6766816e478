/*
 * Drives the application's user repository against the test database and Auth. A user is signed up
 * and a users node is seeded for that uid. createEvrolorUserIfNotPresent is then called and the
 * main looper is run before each check. The checks cover login status, the displayed name, the
 * waiting status parsed from a string, and resetting the waiting state.
 */
package com.evrolor.evrolor.data.manager

import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.data.model.request.EvrolorUser
import com.evrolor.evrolor.domain.model.CurrentEvrolorUserStatus.LOGGED_IN
import com.evrolor.evrolor.domain.model.CurrentEvrolorUserStatus.LOGGED_OUT
import com.evrolor.evrolor.domain.model.CurrentEvrolorUserStatus.PARTIALLY_LOGGED_IN
import com.evrolor.evrolor.domain.repository.UserRepository.UserStatus.INACTIVE
import com.evrolor.evrolor.domain.repository.UserRepository.UserStatus.NOTIFIED
import com.evrolor.evrolor.domain.repository.UserRepository.UserStatus.WAITING
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class UserManagerTest : AppTest() {

    private val users get() = (RuntimeEnvironment.getApplication() as EvrolorApplication).applicationComponent.getUserRepository()

    /**
     * The seed key is the slash path users/uid, so the merge replaces that node with exactly this
     * JSON. Fields from an earlier load do not carry over.
     */
    private fun load(uid: String, json: String) {
        seed("""{"users/$uid": $json}""")
        users.createEvrolorUserIfNotPresent {}
        idle()
    }

    @Test
    fun loginStatusAndResolvedName() {
        // When signed out, the status is LOGGED_OUT and the resolved name is empty.
        assertEquals(LOGGED_OUT to "", users.getCurrentEvrolorUserStatus() to users.getResolvedName())

        val uid = signUp("${java.util.UUID.randomUUID()}@example.com")
        users.createEvrolorUserIfNotPresent {}
        idle()
        // Signed in but with no users node yet, the status is PARTIALLY_LOGGED_IN and the name is
        // still empty.
        assertEquals(PARTIALLY_LOGGED_IN to "", users.getCurrentEvrolorUserStatus() to users.getResolvedName())

        load(uid, """{"firstName": "Sam", "phoneNumber": "+61412345678"}""")
        // A phone number without a username stays partial, and the name falls back to firstName.
        assertEquals(PARTIALLY_LOGGED_IN to "Sam", users.getCurrentEvrolorUserStatus() to users.getResolvedName())

        load(uid, """{"username": "sammy", "firstName": "Sam", "phoneNumber": ""}""")
        // With a username but an empty phone number the status stays partial, and the username
        // takes precedence over firstName.
        assertEquals(PARTIALLY_LOGGED_IN to "sammy", users.getCurrentEvrolorUserStatus() to users.getResolvedName())

        load(uid, """{"username": "sammy", "firstName": "Sam", "phoneNumber": "+61412345678"}""")
        // Only a username together with a non-empty phone number gives LOGGED_IN.
        assertEquals(LOGGED_IN to "sammy", users.getCurrentEvrolorUserStatus() to users.getResolvedName())

        users.performLogout()
        // After logout the status returns to LOGGED_OUT with an empty name, and Auth no longer
        // reports a user.
        assertEquals(LOGGED_OUT to "", users.getCurrentEvrolorUserStatus() to users.getResolvedName())
        assertFalse(users.isUserAuthenticated())
    }

    @Test
    fun waitingStatus() {
        // null maps to INACTIVE, the same as "inactive".
        assertEquals(listOf(WAITING, NOTIFIED, INACTIVE, INACTIVE),
            listOf("waiting", "notified", "inactive", null).map { users.getUserWaitingStatusFrom(it) })

        val uid = signUp("${java.util.UUID.randomUUID()}@example.com")
        assertFalse(users.isUserActivelyWaiting())
        load(uid, """{"username": "sammy", "waitingAt": ""}""")
        // An empty waitingAt does not count as actively waiting.
        assertFalse(users.isUserActivelyWaiting())
        load(uid, """{"username": "sammy", "waitingAt": "v1", "WaitingAtVenueName": "Bar", "status": "waiting"}""")
        // A venue id with status "waiting" counts as actively waiting.
        assertTrue(users.isUserActivelyWaiting())

        users.resetUserWaitingStatus()
        assertFalse(users.isUserActivelyWaiting())
        val stored = stored("users/$uid", EvrolorUser::class.java)
        // After the reset the stored node holds only the username and status "inactive". waitingAt
        // and WaitingAtVenueName must be gone, since EvrolorUser's other fields must equal their
        // defaults.
        assertEquals(EvrolorUser(username = "sammy", status = "inactive"), stored)
    }
}
