/*
 * Checks the login screen's routes to an account: email registration with its validation, Facebook
 * sign-in through the presenter, and handing off to the existing-user sign-in screen. Registration
 * and Facebook both continue to contact details. The tests then return a result from that screen
 * to see how login finishes. A registered email user ends OK either way, while a Facebook user
 * ends with whatever contact details returned. Sign-in finishes login only when it comes back OK.
 */
package com.evrolor.evrolor.feature.login.impl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.R
import com.evrolor.evrolor.data.model.request.EvrolorUser
import com.evrolor.evrolor.feature.login.contactdetails.impl.ContactDetailsActivity
import com.evrolor.evrolor.feature.login.existingusersignin.impl.ExistingUserSignInActivity
import com.facebook.AccessToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    /**
     * Types the email and password, presses register, and waits for sign-up to settle.
     */
    private fun LoginActivity.register(email: String, password: String) {
        findViewById<EditText>(R.id.txt_email).setText(email)
        findViewById<EditText>(R.id.txt_password).setText(password)
        findViewById<View>(R.id.btn_register).performClick()
        idle()
    }

    /**
     * Reads the error view's current text.
     */
    private fun LoginActivity.error() = findViewById<TextView>(R.id.txt_error_view).text.toString()

    /**
     * Takes the next started intent, asserts that it targets the given activity, and returns it
     * for returnFrom.
     */
    private fun startedFor(type: Class<*>): Intent = nextStarted()!!.also { assertEquals(type.name, it.component!!.className) }

    @Test
    fun registersAndGoesOnToContactDetails() {
        val login = start(LoginActivity::class.java)

        // The email is checked first, so the invalid-email text shows even with an acceptable
        // password.
        login.register("not-an-email", "secret12")
        assertEquals(login.getString(R.string.error_invalid_email), login.error())
        // A valid email with "secret" shows the invalid-password text, while "secret12" passes
        // below.
        login.register("login-register@example.com", "secret")
        assertEquals(login.getString(R.string.error_invalid_password), login.error())
        // Neither failed attempt creates an account or opens another screen.
        assertNull(auth.currentUser)
        assertNull(nextStarted())

        login.register("login-register@example.com", "secret12")
        assertEquals("login-register@example.com", auth.currentUser!!.email)
        // Registration also writes a user record holding the email under the new uid.
        assertEquals("login-register@example.com", stored("users/${auth.currentUser!!.uid}", EvrolorUser::class.java)!!.email)
        // After registering, login moves on to contact details.
        val contactDetails = startedFor(ContactDetailsActivity::class.java)

        // Leaving Contact details without saving still ends with OK: the account exists.
        login.returnFrom(contactDetails, Activity.RESULT_CANCELED)
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun facebookLoginSignsInAndFinishesAfterContactDetails() {
        val login = start(LoginActivity::class.java)

        // Calls the presenter directly with a built access token, without going through the
        // Facebook login screen.
        login.presenter.onUserLoggedInWithFacebook(
            AccessToken("fb-token-login", "app-id", "fb-user", null, null, null, null, null, null))
        idle()

        val uid = auth.currentUser!!.uid
        // The new auth user is linked to the facebook.com provider.
        assertEquals("facebook.com", auth.currentUser!!.providerData[0].providerId)
        // A stored user record exists for the Facebook account.
        assertNotNull(stored("users/$uid", EvrolorUser::class.java))
        // Contact details returning OK makes login finish with OK.
        login.returnFrom(startedFor(ContactDetailsActivity::class.java), Activity.RESULT_OK)
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun facebookUserWhoLeavesContactDetailsFinishesCancelled() {
        val login = start(LoginActivity::class.java)
        login.presenter.onUserLoggedInWithFacebook(
            AccessToken("fb-token-cancel", "app-id", "fb-user", null, null, null, null, null, null))
        idle()

        // Unlike email registration, a Facebook user who backs out of contact details makes login
        // end cancelled.
        login.returnFrom(startedFor(ContactDetailsActivity::class.java), Activity.RESULT_CANCELED)
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).resultCode)
    }

    @Test
    fun signInScreenResultFinishesOnlyWhenSignedIn() {
        val login = start(LoginActivity::class.java)

        login.findViewById<View>(R.id.btn_sign_in).performClick()
        login.returnFrom(startedFor(ExistingUserSignInActivity::class.java), Activity.RESULT_CANCELED)
        // A cancelled sign-in leaves login open so another route can be tried.
        assertFalse(login.isFinishing)

        login.findViewById<View>(R.id.btn_sign_in).performClick()
        // A sign-in that returns OK finishes login with OK as well.
        login.returnFrom(startedFor(ExistingUserSignInActivity::class.java), Activity.RESULT_OK)
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }
}
