/*
 * Tests the More tab of HomeActivity under Robolectric. openMore starts the activity, selects the
 * more item on the bottom bar and clears the intent queue. click then presses one view and returns
 * whatever intent that press started. The profile button's target is checked in three account
 * states: signed out, signed up without contact details, and with them. The second test reads the
 * version text and the intents built by the contact, share and how-it-works buttons.
 */
package com.evrolor.evrolor.feature.moremenu

import android.content.Intent
import android.support.design.widget.BottomNavigationView
import android.widget.TextView
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.home._impl.HomeActivity
import com.evrolor.evrolor.feature.howitworks.impl.HowItWorksActivity
import com.evrolor.evrolor.feature.login.contactdetails.impl.ContactDetailsActivity
import com.evrolor.evrolor.feature.login.impl.LoginActivity
import com.evrolor.evrolor.feature.profile.impl.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class MoreMenuTest : AppTest() {

    private fun openMore(): HomeActivity = start(HomeActivity::class.java).also {
        it.findViewById<BottomNavigationView>(R.id.nav_bar).selectedItemId = R.id.menu_more
        idle()
        // Drains every intent already queued, such as any from starting or switching tabs, so each
        // later click returns only what its own press started.
        while (nextStarted() != null) Unit
    }

    private fun HomeActivity.click(id: Int): Intent? {
        findViewById<android.view.View>(id).performClick()
        idle()
        // Gives null when the press started nothing, which is why callers use ?. or !! on the
        // result.
        return nextStarted()
    }

    @Test
    fun profileRoutesByLoginState() {
        val users = (RuntimeEnvironment.getApplication() as EvrolorApplication).applicationComponent.getUserRepository()
        val home = openMore()
        assertEquals(LoginActivity::class.java.name, home.click(R.id.btn_profile)?.component?.className)

        signUp("${java.util.UUID.randomUUID()}@example.com")
        // Creates the stored record for the newly signed-up account; it holds no contact details
        // yet, so the same button now leads to ContactDetailsActivity instead of login.
        users.createEvrolorUserIfNotPresent {}
        idle()
        assertEquals(ContactDetailsActivity::class.java.name, home.click(R.id.btn_profile)?.component?.className)

        // With username, names, e-mail and phone now stored, the button's target moves on to
        // ProfileActivity.
        users.updateEvrolorUserContactDetails("sammy", "Sam", "Lee", "sam@example.com", "+61412345678") {}
        idle()
        assertEquals(ProfileActivity::class.java.name, home.click(R.id.btn_profile)?.component?.className)
    }

    @Test
    fun contactShareHowItWorksAndVersion() {
        val home = openMore()
        // Version name comes first and the code in brackets; the contact mail below carries the
        // same pair, code 12 and name 1.0, on two lines.
        assertEquals("Version 1.0 (12)", home.findViewById<TextView>(R.id.txt_version_info).text.toString())

        val contact = home.click(R.id.btn_contact)!!
        assertEquals(Intent.ACTION_CHOOSER, contact.action)
        // The chooser wraps the real mail intent in EXTRA_INTENT, so its action, address and text
        // are read from the inner intent.
        val email = contact.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:hello@queuepal.example", email.dataString)
        assertEquals("Version code : 12\nVersion name : 1.0", email.getStringExtra(Intent.EXTRA_TEXT))

        val share = home.click(R.id.btn_share)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(Intent.ACTION_SEND, text.action)
        assertEquals("text/plain", text.type)

        assertEquals(HowItWorksActivity::class.java.name, home.click(R.id.btn_how_it_works)?.component?.className)
    }
}
