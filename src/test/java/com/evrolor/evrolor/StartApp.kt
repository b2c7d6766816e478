package com.evrolor.evrolor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrolor.evrolor.feature.home._impl.HomeActivity
import com.squareup.picasso.PicassoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): plays the host's part. Robolectric has created the application; this
 * starts the manifest's launcher activity and each activity it starts, running the main looper
 * until Home shows, then prints the activity reached and the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val application = RuntimeEnvironment.getApplication()
        var activity = launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        // The search stops after 20 s, about 200 rounds of 100 ms, and prints whichever activity
        // was reached.
        val deadline = System.currentTimeMillis() + 20_000
        while (activity !is HomeActivity && System.currentTimeMillis() < deadline) {
            // The sleep gives work on other threads time to finish before the main looper is
            // drained.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            // One started intent is launched per round. Earlier activities are left running, not
            // finished.
            shadowOf(application).nextStartedActivity?.let { activity = launch(it) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("Activity: ${activity.javaClass.name}")
        printTexts(activity.window.decorView)
    }

    private fun launch(intent: Intent): Activity {
        // The intent must name its class; one without a component fails at the !!.
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    private fun printTexts(view: View) {
        // A hidden view is skipped with its whole subtree, including visible children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
