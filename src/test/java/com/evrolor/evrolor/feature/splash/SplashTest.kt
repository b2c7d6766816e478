package com.evrolor.evrolor.feature.splash

import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.data.model.request.EvrolorUser
import com.evrolor.evrolor.feature.home._impl.HomeActivity
import com.evrolor.evrolor.feature.howitworks.impl.HowItWorksActivity
import com.evrolor.evrolor.feature.splash._impl.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class SplashTest : AppTest() {

    @Test
    fun signedInUserGetsAProfileThenHomeOpens() {
        val uid = signUp("splash-job@example.com")
        // A first screen warms the host, whose first drawing can outlast the splash's real-time timer.
        start(HowItWorksActivity::class.java)
        start(SplashActivity::class.java)
        // Sleeps past the splash's real-time minimum animation, with 500 ms to spare, before
        // running queued work.
        Thread.sleep(SplashActivity.MIN_ANIMATION_DURATION + 500)
        idle()

        assertEquals(HomeActivity::class.java.name, nextStarted()?.component?.className)
        // The splash stores a profile made from the signed-in account's e-mail.
        val stored = stored("users/$uid", EvrolorUser::class.java)
        assertEquals("splash-job@example.com", stored?.email)
    }

    @Test
    fun setupEndingAfterTheAnimationStillOpensHome() {
        signUp()
        // Resumed without running the main looper, so the new profile's write completes only after
        // the animation timer has fired.
        Robolectric.buildActivity(SplashActivity::class.java).create().start().resume()
        Thread.sleep(SplashActivity.MIN_ANIMATION_DURATION + 500)
        idle()

        assertEquals(HomeActivity::class.java.name, nextStarted()?.component?.className)
    }
}
