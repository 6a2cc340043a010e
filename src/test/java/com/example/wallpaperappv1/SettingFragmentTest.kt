/*
 * Taps the settings tab's rows and checks the intents they start: privacy opens the policy URL,
 * share sends a chooser whose text holds the store page, and rate opens the market URI. When
 * nothing handles the market URI, rate opens the web store page in a browser.
 */
package com.example.wallpaperappv1

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import com.example.wallpaperappv1.utils.AppInfoUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storePage = "https://play.google.com/store/apps/details?id=com.example.wallpaperappv1"

    /**
     * Builds a new MainActivity for each tap and returns the first activity start it records.
     */
    private fun tap(id: Int): Intent {
        pexels
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openTab(main, R.id.settingsmenu)
        main.findViewById<View>(id).performClick()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun privacyShareAndRate() {
        var intent = tap(R.id.layoutprivacy)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(AppInfoUtil.PRIVACY_POLICY_URL, intent.dataString)

        intent = tap(R.id.layoutshareapp)
        assertEquals(Intent.ACTION_CHOOSER, intent.action)
        assertTrue(intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(storePage))

        // With no resolution checks, rate opens the market URI first.
        assertEquals("market://details?id=com.example.wallpaperappv1", tap(R.id.layoutrate).dataString)
    }

    @Test
    fun rateFallsBackToTheWebStoreWithoutAStoreApp() {
        // With checks on, starting an intent that no activity resolves throws, so the market URI
        // fails; only the web page resolves, through the registered browser.
        shadowOf(app).checkActivities(true)
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(storePage)), browser)
        assertEquals(storePage, tap(R.id.layoutrate).dataString)
    }
}
