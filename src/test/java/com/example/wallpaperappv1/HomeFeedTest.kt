/*
 * Checks the home tab for the stored selected_query. The newest grid holds the API's photos for
 * that query, and the best-of-month row shows the first ten of them by descending id. Each list
 * starts the right screen: SliderActivity with the list, CategoryGridActivity or GridActivity
 * after writing NameCat, and CategoriesAll with six categories. A stored "null" query sends the
 * user back to CategoryActivity. WallpaperPagingSource is checked for its keys and for both kinds
 * of error.
 */
package com.example.wallpaperappv1

import android.view.View
import androidx.paging.PagingSource.LoadParams
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingSource.LoadResult
import com.example.wallpaperappv1.Paging3.WallpaperPagingSource
import com.example.wallpaperappv1.Paging3.api.NewestSearchApi
import com.example.wallpaperappv1.catdisplay.CategoriesAll
import com.example.wallpaperappv1.categories.CategoryData
import com.example.wallpaperappv1.fragment.HomeFragment
import com.example.wallpaperappv1.modelwallpaper.PhotoData
import com.example.wallpaperappv1.slider.SliderActivity
import com.example.wallpaperappv1.utils.PrefUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.PexelsStub

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun homeShowsTheNewestPhotosForTheSelectedQuery() {
        pexels
        PrefUtil(app).setString("selected_query", " + Nature + Love + Quote")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home is the fragment MainActivity shows first.
        val home = main.supportFragmentManager.findFragmentById(R.id.framelayout) as HomeFragment
        // The best row is derived from the newest load, so waiting for it means both are filled.
        waitUntil { home.bestmonthadapter.itemCount > 0 }

        val newest = home.newadapter.snapshot().items
        assertEquals(photos("nature love quote").map { it.id }, newest.map { it.id })
        // The best row takes the first ten newest photos and orders them by id, highest first;
        // newest ids 5, 9, 2 would show as 9, 5, 2.
        assertEquals(newest.take(10).map { it.id }.sortedDescending(), home.bestmonthadapter.wallpaperList.map { it.id })

        val view = home.requireView()
        tapItem(view.findViewById(R.id.newestrecycle), 1)
        var intent = nextStarted(main, SliderActivity::class.java)
        assertEquals(1, intent.getIntExtra("pos", -1))
        assertEquals(newest, intent.getSerializableExtra("list"))

        tapItem(view.findViewById(R.id.recyclebest), 0)
        intent = nextStarted(main, SliderActivity::class.java)
        // The list passed from the best row starts with the best row's first photo.
        assertEquals(home.bestmonthadapter.wallpaperList[0], (intent.getSerializableExtra("list") as List<*>)[0])

        tapItem(view.findViewById(R.id.recyclecat), 1)
        nextStarted(main, CategoryGridActivity::class.java)
        // The category at position 1 is Business, stored under NameCat.
        assertEquals("Business", PrefUtil(app).getString("NameCat"))

        view.findViewById<View>(R.id.alltext).performClick()
        nextStarted(main, GridActivity::class.java)
        // "See all" stores "Newest" as NameCat for GridActivity.
        assertEquals("Newest", PrefUtil(app).getString("NameCat"))

        view.findViewById<View>(R.id.allcat).performClick()
        intent = nextStarted(main, CategoriesAll::class.java)
        assertEquals(6, (intent.getSerializableExtra("listcat") as ArrayList<*>).size)
        assertTrue((intent.getSerializableExtra("listcat") as ArrayList<*>)[0] is CategoryData)

        // the view made again shows the six categories once
        main.supportFragmentManager.beginTransaction().detach(home).commitNow()
        main.supportFragmentManager.beginTransaction().attach(home).commitNow()
        assertEquals(6, home.requireView().findViewById<RecyclerView>(R.id.recyclecat).adapter!!.itemCount)
    }

    @Test
    fun aStoredNullQuerySendsBackToTheCategories() {
        // The literal string "null" counts as no selection.
        PrefUtil(app).setString("selected_query", "null")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nextStarted(main, CategoryActivity::class.java)
    }

    /**
     * Append loads the given key with a load size of 15.
     */
    private fun load(source: WallpaperPagingSource, page: Int) =
        runBlocking { source.load(LoadParams.Append(page, 15, false)) }

    @Test
    fun pagingSourceKeysAndErrors() {
        pexels
        val source = WallpaperPagingSource(NewestSearchApi.getnewretroInstance(), "nature")
        // A null refresh key is page 1: prevKey null, nextKey 2; page 2 has neighbours 1 and 3,
        // and page 3 is the last, with no nextKey.
        val first = runBlocking { source.load(LoadParams.Refresh(null, 15, false)) } as LoadResult.Page<Int, PhotoData>
        assertEquals(3, first.data.size)
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)
        val second = load(source, 2) as LoadResult.Page<Int, PhotoData>
        assertEquals(1, second.prevKey)
        assertEquals(3, second.nextKey)
        assertNull((load(source, 3) as LoadResult.Page<Int, PhotoData>).nextKey)

        // an HTTP error (the stand-in refuses page 0) has no photos
        assertTrue((load(source, 0) as LoadResult.Error).throwable is NullPointerException)

        // The client keeps the base URL it was built with, so the unused server's URL only has to
        // hold while the source is built; closing the server afterwards makes the load fail on the
        // connection with an IOException, not on an HTTP status.
        val gone = PexelsStub()
        System.setProperty("pexels.baseUrl", gone.baseUrl)
        val offline = WallpaperPagingSource(NewestSearchApi.getnewretroInstance(), "nature")
        System.setProperty("pexels.baseUrl", pexels.baseUrl)
        gone.close()
        assertTrue((load(offline, 1) as LoadResult.Error).throwable is java.io.IOException)
    }
}
