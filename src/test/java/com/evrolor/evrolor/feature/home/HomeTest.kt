/*
 * Checks the home screen's tab navigation and its update prompt. One test walks the bottom
 * navigation through its tabs, checks which fragment fills the container and confirms that the
 * avatar button launches login. The other sets a minimum version through a system property and
 * restarts the application so its remote config picks the value up. It then expects the update
 * dialog exactly once across a pause and resume.
 */
package com.evrolor.evrolor.feature.home

import android.support.design.widget.BottomNavigationView
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.activewait.impl.ActiveWaitViewFragment
import com.evrolor.evrolor.feature.home._impl.HomeActivity
import com.evrolor.evrolor.feature.login.impl.LoginActivity
import com.evrolor.evrolor.feature.moremenu.impl.MoreMenuViewFragment
import com.evrolor.evrolor.feature.venue._impl.VenueViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class HomeTest : AppTest() {

    /**
     * Cleared after each test so the raised minimum version does not carry into another test's
     * application start.
     */
    @After
    fun clearRemoteConfig() {
        System.clearProperty("evrolor.remoteconfig.androidMinVersionCode")
    }

    @Test
    fun tabsSwapFragmentsAndAvatarOpensLogin() {
        val home = start(HomeActivity::class.java)
        // Reads the container's current fragment on each call, since every tab change replaces it.
        val shown = { home.supportFragmentManager.findFragmentById(R.id.container) }
        assertTrue(shown() is VenueViewFragment)

        home.findViewById<View>(R.id.btn_user_profile).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)

        val nav = home.findViewById<BottomNavigationView>(R.id.nav_bar)
        nav.selectedItemId = R.id.menu_waiting_list
        idle()
        assertTrue(shown() is ActiveWaitViewFragment)
        nav.selectedItemId = R.id.menu_more
        idle()
        assertTrue(shown() is MoreMenuViewFragment)
        // No update prompt appears when no minimum version is set.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
    }

    @Test
    fun newerMinimumVersionPromptsUpdateOnce() {
        // Set before the application restarts below so the remote-config fetch sees it. The test
        // expects 13 to exceed the installed version code.
        System.setProperty("evrolor.remoteconfig.androidMinVersionCode", "13")
        // The application starts again, so its remote-config fetch brings the setting.
        RuntimeEnvironment.getApplication().onCreate()
        idle()
        val home = start(HomeActivity::class.java)
        assertEquals("Update available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        // Pausing and resuming runs the resume path again, and the dialog count must stay at 1, so
        // the prompt is not shown a second time.
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(home)
            callActivityOnResume(home)
        }
        idle()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
