/*
 * Checks the forgot-password flow. An invalid email and an unknown email show errors without
 * leaving the screen, while a known email opens the success screen and finishes this one. Each of
 * the success screen's two buttons then closes it.
 */
package com.evrolor.evrolor.feature.login.forgotpassword.impl

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.login.forgotpasswordsuccess.impl.ForgotPasswordSuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ForgotPasswordTest : AppTest() {

    /**
     * Types the email, presses send, waits, and returns the error view's text.
     */
    private fun ForgotPasswordActivity.send(email: String): String {
        findViewById<EditText>(R.id.txt_email).setText(email)
        findViewById<View>(R.id.btn_forgot_password).performClick()
        idle()
        return findViewById<TextView>(R.id.txt_error_view).text.toString()
    }

    @Test
    fun knownEmailOpensTheSuccessScreen() {
        signUp("forgot-password@example.com")
        auth.signOut()
        val screen = start(ForgotPasswordActivity::class.java)

        // "forgot-password" is rejected with the app's own invalid-email text.
        assertEquals(screen.getString(R.string.error_invalid_email), screen.send("forgot-password"))
        // A well-formed but unregistered address shows the auth service's message instead.
        assertEquals("There is no user record corresponding to this email.", screen.send("nobody@example.com"))
        assertNull(nextStarted())
        assertFalse(screen.isFinishing)

        // Only a known email starts the success screen, and it finishes this one.
        screen.send("forgot-password@example.com")
        val success = nextStarted()!!
        assertEquals(ForgotPasswordSuccessActivity::class.java.name, success.component!!.className)
        assertTrue(screen.isFinishing)

        // A fresh success screen is started from the same intent for each button, since clicking
        // either one finishes it.
        for (button in listOf(R.id.btn_back, R.id.btn_back_to_sign_in)) {
            val successScreen = start(ForgotPasswordSuccessActivity::class.java, success)
            successScreen.findViewById<View>(button).performClick()
            assertTrue(successScreen.isFinishing)
        }
    }
}
