package com.evrolor.evrolor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.UUID

/**
 * Base of the app's tests: the stand-ins start empty and signed out, Picasso's provider is made as
 * the host would make it, and the activities a test starts are closed after it, so that no screen's
 * database listener outlives its test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    val database: DatabaseReference get() = FirebaseDatabase.getInstance().reference
    val auth: FirebaseAuth get() = FirebaseAuth.getInstance()

    @Before
    fun resetStandIns() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        auth.signOut()
        // Clearing the root drops whatever an earlier test seeded. idle delivers the removal
        // before the test body runs.
        database.removeValue()
        idle()
    }

    @After
    fun closeActivities() {
        // Activities close in reverse start order, newest first. runCatching lets the rest still
        // close when one of them throws on the way down.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Starts an activity as the host does, through its whole start-up, and runs the main looper. */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent)
        controllers += controller
        // setup takes the activity through create, start and resume. idle then runs the work those
        // steps posted.
        return controller.setup().get().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Merges a JSON object into the stand-in database's root. */
    fun seed(json: String) {
        // Top-level keys replace their nodes and other keys are kept. A key such as "users/x" is a
        // path. Gson reads JSON numbers as Double, so 1 arrives as 1.0.
        database.updateChildren(Gson().fromJson<Map<String, Any>>(json, Map::class.java))
        idle()
    }

    /** The value stored at a path of the stand-in database, mapped onto the type, or null. */
    fun <T> stored(path: String, type: Class<T>): T? {
        // The value is returned without idling, so this relies on the listener being called during
        // addListenerForSingleValueEvent.
        var value: T? = null
        database.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.getValue(type) }
            override fun onCancelled(error: DatabaseError) {}
        })
        return value
    }

    /** The next activity the app asked the host to start, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Creates an e-mail account in the Auth stand-in (accounts outlive a test); it stays signed in. */
    fun signUp(email: String = "${UUID.randomUUID()}@example.com", password: String = "secret12"): String {
        // idle completes the sign-up so currentUser is set. The random default e-mail keeps tests
        // apart, since accounts outlive them.
        auth.createUserWithEmailAndPassword(email, password)
        idle()
        return auth.currentUser!!.uid
    }

    /** The screen this one started hands back its result, and this one comes to the front again. */
    fun Activity.returnFrom(started: Intent, resultCode: Int, data: Intent? = null) {
        // Pause, result, resume is the order the host uses, so onActivityResult runs while the
        // activity is paused.
        getInstrumentation().callActivityOnPause(this)
        shadowOf(this).receiveResult(started, resultCode, data)
        getInstrumentation().callActivityOnResume(this)
        idle()
    }
}
