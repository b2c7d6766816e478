/*
 * Tests ProfileActivity for a freshly signed-up account whose profile is seeded at users/$uid
 * before each test. The first test reads the six shown fields and sees a bad e-mail rejected with
 * nothing written. It then saves a valid edit and checks the stored record and the toast. The
 * second test signs out from the options menu and expects the screen to close.
 */
package com.evrolor.evrolor.feature.profile

import android.widget.TextView
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.R
import com.evrolor.evrolor.data.model.request.EvrolorUser
import com.evrolor.evrolor.feature.profile.impl.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ProfileTest : AppTest() {

    private lateinit var uid: String

    @Before
    fun signedInWithProfile() {
        uid = signUp("${java.util.UUID.randomUUID()}@example.com")
        // Seeded before the repository call below, so a record already exists at users/$uid when
        // that call runs.
        seed("""{"users/$uid": {"username": "sammy", "firstName": "Sam", "lastName": "Lee",
            "email": "sam@example.com", "phoneNumber": "+61412345678"}}""")
        (RuntimeEnvironment.getApplication() as EvrolorApplication).applicationComponent.getUserRepository()
            .createEvrolorUserIfNotPresent {}
        idle()
    }

    @Test
    fun showsValidatesAndSavesTheProfile() {
        val profile = start(ProfileActivity::class.java)
        fun field(id: Int) = profile.findViewById<TextView>(id)
        // The stored number +61412345678 is shown split: +61 in the country code field and the
        // remaining 412345678 in the phone field.
        assertEquals(listOf("sammy", "Sam", "Lee", "sam@example.com", "+61", "412345678"),
            listOf(R.id.txt_username, R.id.txt_first_name, R.id.txt_last_name, R.id.txt_email,
                R.id.txt_country_code, R.id.txt_phone_number).map { field(it).text.toString() })

        field(R.id.txt_username).setText("samuel")
        field(R.id.txt_email).setText("not-an-email")
        profile.findViewById<android.view.View>(R.id.btn_save).performClick()
        idle()
        assertEquals(profile.getString(R.string.error_invalid_email), field(R.id.txt_email).error.toString())
        // Still the seeded username: the invalid e-mail stopped the whole save, so the username
        // change made in the same attempt was not written either.
        assertEquals("sammy", stored("users/$uid", EvrolorUser::class.java)!!.username)

        field(R.id.txt_email).setText("samuel@example.com")
        // Only the local part is typed; the saved +61412999888 shows the country code field's +61
        // being joined back on.
        field(R.id.txt_phone_number).setText("412999888")
        profile.findViewById<android.view.View>(R.id.btn_save).performClick()
        idle()
        val saved = stored("users/$uid", EvrolorUser::class.java)!!
        assertEquals("samuel", saved.username)
        assertEquals("+61412999888", saved.phoneNumber)
        assertEquals("samuel@example.com", saved.email)
        assertEquals("Your contact information has been successfully updated", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signOutSignsOutAndCloses() {
        val profile = start(ProfileActivity::class.java)
        shadowOf(profile).clickMenuItem(R.id.menu_sign_out)
        idle()
        assertNull(auth.currentUser)
        assertTrue(profile.isFinishing)
    }
}
