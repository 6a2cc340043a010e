/*
 * Covers liking and reusing wallpapers. SliderActivity adds or removes a favourite through the
 * Room DAO and turns its heart red, shares and sets the current page, and queues a download once
 * permission is granted. The favourites tab follows the DAO's Flow, and FavouriteSlider drops
 * unliked rows, finishing when none are left. The helpers run DAO calls inside runBlocking on
 * Dispatchers.IO, away from the test thread, which Robolectric runs as the main thread. The last
 * test pins the DAO's insert, lookup and delete rules.
 */
package com.example.wallpaperappv1

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.wallpaperappv1.DatabaseStuff.Dao.WallpaperDao
import com.example.wallpaperappv1.DatabaseStuff.databasemain.WallpaperDatabase
import com.example.wallpaperappv1.DatabaseStuff.databasetables.WallpaperTable
import com.example.wallpaperappv1.favouriteslider.favouriteslideradapter.FavouriteSlider
import com.example.wallpaperappv1.fragment.CustomBottomSheetFragment
import com.example.wallpaperappv1.fragment.FavouriteFragment
import com.example.wallpaperappv1.slider.SliderActivity
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * freshDao clears the database singleton, so this test's DAO works on a database of this
     * test's application.
     */
    private val dao = freshDao()

    private fun isFav(id: Int) = runBlocking(Dispatchers.IO) { dao.isFav(id) }
    /**
     * first() takes the Flow's current emission; the cast lets it be compared with a list passed
     * as an intent extra.
     */
    private fun saved() = runBlocking(Dispatchers.IO) { dao.getWallpaperdata().first() as ArrayList<WallpaperTable> }
    private fun hearted(heart: MaterialButton) = heart.iconTint.defaultColor == Color.RED
    /**
     * About 300 ms of idling with no condition, used when the test must see that nothing more
     * happens.
     */
    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** The text a share button sent through the chooser it opened. */
    private fun shared(button: View): String? {
        button.performClick()
        // The application's shadow sees activity starts made from any context, including the
        // activity's.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)
    }

    /** The image URL of the wallpaper sheet a set-wallpaper button opened. */
    private fun sheetUrl(activity: androidx.fragment.app.FragmentActivity, button: View): String? {
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by its tag; its imageUrl argument carries the URL.
        val sheet = activity.supportFragmentManager.findFragmentByTag("custom_bottom_sheet") as CustomBottomSheetFragment
        return sheet.requireArguments().getString("imageUrl")
    }

    @Test
    fun sliderLikesSharesSetsAndDownloads() {
        val list = photos("nature")
        // pos picks the page the pager opens on.
        val intent = Intent(app, SliderActivity::class.java).putExtra("pos", 1).putExtra("list", list)
        val slider = Robolectric.buildActivity(SliderActivity::class.java, intent).setup().get()
        val b = slider.binding
        assertEquals(1, b.vpslider.currentItem)
        assertEquals(list[1].alt, b.wallname.text.toString())
        assertEquals(list[1].photographer, b.Phothoname.text.toString())

        b.heartbtn.performClick()
        // The like is written on another thread, so wait until both the database and the tint
        // agree.
        waitUntil { isFav(list[1].id) && hearted(b.heartbtn) }
        b.heartbtn.performClick()
        waitUntil { !isFav(list[1].id) && !hearted(b.heartbtn) }

        b.vpslider.currentItem = 2
        // Idling lets the page-change callback update the title.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(list[2].alt, b.wallname.text.toString())
        // ViewPager2's first child is its internal RecyclerView, which holds the page views.
        val page = (b.vpslider.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("H", page.findViewById<TextView>(R.id.profileName).text.toString())
        val link = page.findViewById<TextView>(R.id.photographerlink)
        // The link text is the photographer's name followed by " By PIXELS".
        assertEquals("${list[2].photographer} By PIXELS", link.text.toString())
        link.performClick()
        assertEquals(list[2].photographer_url, shadowOf(app).nextStartedActivity.dataString)
        // Share and set both use page 2's large2x URL, not page 1's, so they follow the current
        // page.
        assertEquals(list[2].src.large2x, shared(b.sharebtn))
        assertEquals(list[2].src.large2x, sheetUrl(slider, b.setwallbtn))

        val granted = intArrayOf(PackageManager.PERMISSION_GRANTED)
        // The permission callback is called directly with request code 1; a grant queues one
        // DownloadManager request for the current photo, saved as Download/<id>.jpg.
        slider.onRequestPermissionsResult(1, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), granted)
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast())
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals(list[2].src.large2x, request.uri.toString())
        assertTrue(request.destination.path!!.endsWith("/Download/${list[2].id}.jpg"))

        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        slider.onRequestPermissionsResult(1, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), denied)
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast())
        // A denial queues nothing, leaving the one request from the grant.
        assertEquals(1, downloads.requestCount)
    }

    @Test
    fun favouritesTabFollowsTheDatabase() {
        pexels
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val tab = openTab(main, R.id.likedmenu) as FavouriteFragment
        waitUntil { tab.messagetxt.visibility == View.VISIBLE }
        assertEquals(View.GONE, tab.favrecycle.visibility)

        // returning to the tab twice leaves one collector, so a change redraws the grid once
        repeat(2) { controller.pause().resume() }
        // Settling first lets the resumed collectors emit, so redraws counts only the insert
        // below.
        settle()
        var redraws = 0
        // onChanged counts whole-list refreshes; a second collector would make it 2.
        tab.wallpaperAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redraws++ }
        })
        // Arguments are image URL, author name, 0 and pexelID, the ID isFav and deleteWallpaper
        // match on.
        runBlocking { dao.addlikeImage(WallpaperTable(pexels.baseUrl + "photos/7/portrait.png", "Ana Ortiz", 0, 7)) }
        waitUntil { tab.favrecycle.visibility == View.VISIBLE && tab.wallpaperAdapter.itemCount == 1 }
        settle()
        assertEquals(1, redraws)
        assertEquals(View.GONE, tab.messagetxt.visibility)

        tapItem(tab.favrecycle, 0)
        val intent = nextStarted(main, FavouriteSlider::class.java)
        assertEquals(0, intent.getIntExtra("pos", -1))
        assertEquals(saved(), intent.getSerializableExtra("list"))
    }

    @Test
    fun favouriteSliderUnlikesUntilNoneIsLeft() {
        // Likes the first two food photos, with each photo's id as pexelID.
        runBlocking { photos("food").take(2).forEach { dao.addlikeImage(WallpaperTable(it.src.portrait, it.photographer, 0, it.id)) } }
        // the threads that change the list the slider shares with its pager
        val changedOn = mutableSetOf<Thread>()
        // The check at the end only passes if the slider removed items from this very list object.
        val favourites = object : ArrayList<WallpaperTable>(saved()) {
            override fun remove(element: WallpaperTable) = super.remove(element).also { changedOn += Thread.currentThread() }
            override fun removeAt(index: Int) = super.removeAt(index).also { changedOn += Thread.currentThread() }
        }
        val intent = Intent(app, FavouriteSlider::class.java).putExtra("pos", 0).putExtra("list", favourites)
        val slider = Robolectric.buildActivity(FavouriteSlider::class.java, intent).setup().get()
        val b = slider.binding
        val first = favourites[0]
        assertEquals(first.authorname, b.wallname.text.toString())
        // The heart is tinted after an asynchronous database check.
        waitUntil { hearted(b.heartbtn) }
        assertEquals(first.imageurl, shared(b.sharebtn))
        assertEquals(first.imageurl, sheetUrl(slider, b.setwallbtn))

        b.heartbtn.performClick()
        // Unliking removes the page; also wait until the pager has finished laying out.
        waitUntil { slider.adapter.itemCount == 1 && !b.vpslider.isLayoutRequested }
        assertFalse(isFav(first.pexelID))
        assertFalse(slider.isFinishing)
        b.heartbtn.performClick()
        // Unliking the last favourite finishes the slider.
        waitUntil { slider.isFinishing }
        assertTrue(saved().isEmpty())
        // Every removal ran on the main thread, so the pager's adapter never sees its list changed
        // from another thread.
        assertEquals(setOf(Looper.getMainLooper().thread), changedOn)
    }

    @Test
    fun daoAddsFindsAndDeletesByPexelId() = runBlocking(Dispatchers.IO) {
        dao.addlikeImage(WallpaperTable("a", "A", 0, 7))
        // The same pexelID inserted twice stays as two rows, hence the count of 3.
        dao.addlikeImage(WallpaperTable("a", "A", 0, 7))
        dao.addlikeImage(WallpaperTable("b", "B", 0, 8))
        // the rows stand in the entity's table, which the DAO's queries name
        WallpaperDatabase.getDatabase(app).query("SELECT pexelID FROM wallpaper", null).use { assertEquals(3, it.count) }
        assertTrue(dao.isFav(7))
        assertFalse(dao.isFav(9))
        // isFav takes a nullable ID, and null matches no row.
        assertFalse(dao.isFav(null))
        // The list starts with the row added last.
        assertEquals(8, dao.getWallpaperdata().first().first().pexelID)

        // Deleting an absent ID changes nothing; deleting 7 removes both of its rows, leaving only
        // 8.
        dao.deleteWallpaper(9)
        assertEquals(3, dao.getWallpaperdata().first().size)
        dao.deleteWallpaper(7)
        assertFalse(dao.isFav(7))
        assertEquals(listOf(8), dao.getWallpaperdata().first().map { it.pexelID })
    }
}
