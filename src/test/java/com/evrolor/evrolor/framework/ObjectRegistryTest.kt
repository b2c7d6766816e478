/*
 * Checks how HowItWorksActivity keeps its presenter. A recreated activity gets the same presenter
 * back. A saved state hands it to exactly one new activity, the first created from it, while a
 * second activity created from the same Bundle gets a fresh presenter.
 */
package com.evrolor.evrolor.framework

import android.os.Bundle
import com.evrolor.evrolor.AppTest
import com.evrolor.evrolor.feature.howitworks.impl.HowItWorksActivity
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric

class ObjectRegistryTest : AppTest() {

    @Test
    fun handsThePresenterBackOnceAcrossARecreatedActivity() {
        val controller = Robolectric.buildActivity(HowItWorksActivity::class.java).setup()
        val presenter = controller.get().presenter
        controller.recreate()
        assertSame(presenter, controller.get().presenter)

        val state = Bundle()
        controller.saveInstanceState(state)
        val first = Robolectric.buildActivity(HowItWorksActivity::class.java).create(state)
        val second = Robolectric.buildActivity(HowItWorksActivity::class.java).create(state)
        assertSame(presenter, first.get().presenter)
        assertNotSame(presenter, second.get().presenter)
        // All three activities are destroyed at the end; the fully set-up controller is paused and
        // stopped first.
        listOf(controller.pause().stop(), first, second).forEach { it.destroy() }
    }
}
