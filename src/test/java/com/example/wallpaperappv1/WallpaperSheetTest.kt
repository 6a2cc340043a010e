/*
 * Exercises the slider's set-wallpaper bottom sheet under Robolectric: each test opens it for the
 * first nature photo, taps one option and then checks its effect through shadows (wallpaper
 * bitmaps, latest toast, queued download request) and that the sheet is gone. Effects are awaited
 * with waitUntil before they are asserted.
 */
package com.example.wallpaperappv1

import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.example.wallpaperappv1.fragment.CustomBottomSheetFragment
import com.example.wallpaperappv1.slider.SliderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WallpaperSheetTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The sheet as the slider's set-wallpaper button opens it, for the stand-in's first nature photo. */
    private fun openSheet(): CustomBottomSheetFragment {
        freshDao()
        // pos 0 picks photos("nature")[0], the photo whose URL the download test compares against.
        val intent = Intent(app, SliderActivity::class.java).putExtra("pos", 0).putExtra("list", photos("nature"))
        // setup() takes the activity through create, start and resume, so its binding exists
        // before the click.
        val slider = Robolectric.buildActivity(SliderActivity::class.java, intent).setup().get()
        slider.binding.setwallbtn.performClick()
        // Showing a dialog fragment commits a transaction that does not run at once, so the tagged
        // fragment is awaited before the cast.
        waitUntil { slider.supportFragmentManager.findFragmentByTag("custom_bottom_sheet") != null }
        return slider.supportFragmentManager.findFragmentByTag("custom_bottom_sheet") as CustomBottomSheetFragment
    }

    private fun tap(sheet: CustomBottomSheetFragment, id: Int) {
        // The fragment's view only exists once that transaction has run, so requireView would
        // throw if the tap came earlier.
        waitUntil { sheet.view != null }
        sheet.requireView().findViewById<View>(id).performClick()
    }

    @Test
    fun setsTheHomeWallpaper() {
        val sheet = openSheet()
        tap(sheet, R.id.linear0)
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        waitUntil { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast())
        waitUntil { !sheet.isAdded }
    }

    @Test
    fun setsTheLockScreen() {
        val sheet = openSheet()
        tap(sheet, R.id.linear1)
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        waitUntil { wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null }
        // The lock-screen option must set FLAG_LOCK alone and leave the system wallpaper
        // untouched.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("LockScreen set successfully", ShadowToast.getTextOfLatestToast())
        waitUntil { !sheet.isAdded }
    }

    @Test
    fun downloadsIntoWallpaperAppV1() {
        val sheet = openSheet()
        tap(sheet, R.id.linear2)
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Image download started", ShadowToast.getTextOfLatestToast())
        // Looks up the most recent enqueue by id requestCount - 1.
        val request = shadowOf(downloads.getRequest(downloads.requestCount - 1L))
        assertEquals(photos("nature")[0].src.large2x, request.uri.toString())
        // The path is also the failure message, so a mismatch shows where the file actually went;
        // the name must be digits ending in .jpg.
        assertTrue(request.destination.path!!, Regex(".*/Download/Wallpaper AppV1/\\d+\\.jpg").matches(request.destination.path!!))
        // Unlike the wallpaper tests this is not awaited, so the sheet must already be dismissed
        // when the toast shows.
        assertTrue(!sheet.isAdded)
    }
}
