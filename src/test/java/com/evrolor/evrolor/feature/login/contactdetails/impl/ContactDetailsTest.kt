/*
 * Checks the contact-details form, including the username check and saving the username, first
 * name and full phone number to the user's stored record. It also checks that a country code
 * picked from the country list replaces the shown one. Each test signs up a user and calls
 * createEvrolorUserIfNotPresent before opening the screen. Form input goes through an extension
 * that types all three fields and presses register.
 */
package com.evrolor.evrolor.feature.login.contactdetails.impl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.R
import com.evrolor.evrolor.data.model.request.EvrolorUser
import com.evrolor.evrolor.feature.login.countrycode.CountryListActivity
import com.evrolor.evrolor.feature.login.countrycode.RESULT_COUNTRY_CODE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ContactDetailsTest : AppTest() {

    /** A signed-in user whose stored profile the app has loaded, as after registering. */
    private fun signedInUser(email: String): String {
        val uid = signUp(email)
        EvrolorApplication.instance.applicationComponent.getUserRepository().createEvrolorUserIfNotPresent {}
        idle()
        return uid
    }

    /**
     * Reads a view's text as a plain string for comparisons.
     */
    private fun ContactDetailsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Fills all three fields, with only the username varying between calls, presses register and
     * waits for the save.
     */
    private fun ContactDetailsActivity.finish(username: String) {
        findViewById<EditText>(R.id.txt_username).setText(username)
        findViewById<EditText>(R.id.txt_firstname).setText("Sam")
        // Only the local number is typed. The stored phone number gains the country code the form
        // shows, giving +61412345678 here.
        findViewById<EditText>(R.id.txt_phone_number).setText("412345678")
        findViewById<View>(R.id.btn_register).performClick()
        idle()
    }

    @Test
    fun savesTheContactDetails() {
        val uid = signedInUser("contact-details@example.com")
        val screen = start(ContactDetailsActivity::class.java)

        // "ab" is rejected as a username, so the error shows and the screen stays open.
        screen.finish("ab")
        assertEquals(screen.getString(R.string.error_invalid_username), screen.text(R.id.txt_error_view))
        // The record created at sign-up keeps an empty username while the form fails.
        assertEquals("", stored("users/$uid", EvrolorUser::class.java)!!.username)
        assertFalse(screen.isFinishing)

        // A valid username saves every field and finishes the screen with RESULT_OK.
        screen.finish("sammy")
        val user = stored("users/$uid", EvrolorUser::class.java)!!
        assertEquals(listOf("sammy", "Sam", "+61412345678"), listOf(user.username, user.firstName, user.phoneNumber))
        // The email set at sign-up survives the save.
        assertEquals("contact-details@example.com", user.email)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun countryPickedInTheListReplacesTheCode() {
        signedInUser("contact-country@example.com")
        val screen = start(ContactDetailsActivity::class.java)

        screen.findViewById<View>(R.id.txt_country_code).performClick()
        // Tapping the code field must start the country list, and that intent is kept to answer
        // it.
        val countryList = nextStarted()!!
        assertEquals(CountryListActivity::class.java.name, countryList.component!!.className)
        // Feeds the screen a result as if the country list had finished OK with +44.
        screen.returnFrom(countryList, Activity.RESULT_OK, Intent().putExtra(RESULT_COUNTRY_CODE, "+44"))

        assertEquals("+44", screen.text(R.id.txt_country_code))
    }
}
