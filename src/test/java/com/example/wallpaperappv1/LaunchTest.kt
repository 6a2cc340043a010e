/*
 * Starts the manifest's LAUNCHER activity twice and checks where it leads: to CategoryActivity
 * while first_time is unset, which getBool reads as false, and to MainActivity once it is true.
 */
package com.example.wallpaperappv1

import android.app.Activity
import com.example.wallpaperappv1.utils.PrefUtil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The manifest's LAUNCHER activity, started as the launcher starts it; it must finish. */
    private fun launch(): Activity {
        // The launch intent is resolved from the manifest, so the test names no launcher class.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        waitUntil { activity.isFinishing }
        return activity
    }

    @Test
    fun splashOpensCategoriesOnFirstRunAndTheMainScreenAfter() {
        // The manifest's application class must be App.
        assertTrue(app is App)
        nextStarted(launch(), CategoryActivity::class.java)

        // Set before the second launch.
        PrefUtil(app).setBool("first_time", true)
        nextStarted(launch(), MainActivity::class.java)
    }
}
