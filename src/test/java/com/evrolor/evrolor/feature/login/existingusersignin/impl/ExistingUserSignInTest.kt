/*
 * Checks the sign-in screen for existing accounts. A wrong password shows the auth error and keeps
 * the user signed out, while the right one signs in as the account made earlier and finishes with
 * OK. A second test checks that forgot password opens its own screen while register closes this
 * one with a cancelled result.
 */
package com.evrolor.evrolor.feature.login.existingusersignin.impl

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.login.forgotpassword.impl.ForgotPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ExistingUserSignInTest : AppTest() {

    /**
     * Types the email and password, presses sign in, and waits for the auth call to settle.
     */
    private fun ExistingUserSignInActivity.signIn(email: String, password: String) {
        findViewById<EditText>(R.id.txt_email).setText(email)
        findViewById<EditText>(R.id.txt_password).setText(password)
        findViewById<View>(R.id.btn_sign_in).performClick()
        idle()
    }

    @Test
    fun signsInWithTheRightPassword() {
        // Creates the account, then signs out so the screen starts with no current user.
        val uid = signUp("existing-user@example.com", "secret12")
        auth.signOut()
        val screen = start(ExistingUserSignInActivity::class.java)

        screen.signIn("existing-user@example.com", "wrong-one")
        // The wrong password shows the auth service's error text and leaves no current user.
        assertEquals("The password is invalid.", screen.findViewById<TextView>(R.id.txt_error_view).text.toString())
        assertNull(auth.currentUser)
        assertFalse(screen.isFinishing)

        // The same screen accepts a second attempt, and the right password signs in as the uid
        // created above.
        screen.signIn("existing-user@example.com", "secret12")
        assertEquals(uid, auth.currentUser!!.uid)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun forgotPasswordOpensItsScreenAndRegisterGoesBack() {
        val screen = start(ExistingUserSignInActivity::class.java)

        // Forgot password opens its screen without closing this one.
        screen.findViewById<View>(R.id.btn_forgot_password).performClick()
        assertEquals(ForgotPasswordActivity::class.java.name, nextStarted()!!.component!!.className)
        assertFalse(screen.isFinishing)

        // Register closes this screen with RESULT_CANCELED.
        screen.findViewById<View>(R.id.btn_register).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
