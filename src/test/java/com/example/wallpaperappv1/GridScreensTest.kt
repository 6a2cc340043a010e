/*
 * Checks the photo grids and their paging. CategoryGridActivity pages photos for the name stored
 * under NameCat, and GridActivity pages the newest photos for the stored selected_query. A tap on
 * either grid starts SliderActivity with the position and the whole loaded list. CategoriesAll
 * stores the tapped category's name and opens CategoryGridActivity. NewestWallpaperPagingSource is
 * checked directly for its page keys and its error.
 */
package com.example.wallpaperappv1

import android.content.Intent
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.example.wallpaperappv1.Paging3.api.NewestSearchApi
import com.example.wallpaperappv1.catdisplay.CategoriesAll
import com.example.wallpaperappv1.categories.CategoryData
import com.example.wallpaperappv1.modelwallpaper.PhotoData
import com.example.wallpaperappv1.slider.SliderActivity
import com.example.wallpaperappv1.testingretro.newpaging.NewestWallpaperPagingSource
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
import org.robolectric.shadows.ShadowToast
import stubs.PexelsStub

@RunWith(RobolectricTestRunner::class)
class GridScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun categoryGridShowsTheCategorysPhotos() {
        pexels
        // The grid reads NameCat as it is created, so it must be stored first.
        PrefUtil(app).setString("NameCat", "Food")
        val grid = Robolectric.buildActivity(CategoryGridActivity::class.java).setup().get()
        waitUntil { grid.newadapter.itemCount > 0 }
        assertEquals("Food", grid.gridcat.text.toString())
        // The grid's items equal what the API returns for the query "food".
        assertEquals(photos("food"), grid.newadapter.snapshot().items)

        tapItem(grid.binding.catgridrecycle, 2)
        val intent = nextStarted(grid, SliderActivity::class.java)
        assertEquals(2, intent.getIntExtra("pos", -1))
        // The slider receives the whole loaded list, not just the tapped photo.
        assertEquals(photos("food"), intent.getSerializableExtra("list"))

        grid.backbtn.performClick()
        assertTrue(grid.isFinishing)
    }

    @Test
    fun categoryGridSaysWhenLoadingFails() {
        pexels
        PrefUtil(app).setString("NameCat", "Food")
        // A server closed at once leaves a base URL where nothing listens, so requests fail.
        val gone = PexelsStub().apply { close() }
        // The property is read while the activity is set up, so the failing URL only needs to hold
        // during setup(); restoring it keeps later calls on the working server.
        System.setProperty("pexels.baseUrl", gone.baseUrl)
        Robolectric.buildActivity(CategoryGridActivity::class.java).setup()
        System.setProperty("pexels.baseUrl", pexels.baseUrl)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Loading wallpapers failed: "))
    }

    @Test
    fun seeAllShowsTheNewestPhotosOfTheSelectedQuery() {
        pexels
        // CategoryActivity's format; the expected photos for "minimal interior" show the " + "
        // separators become spaces in the query.
        PrefUtil(app).setString("selected_query", " + Minimal + Interior")
        PrefUtil(app).setString("NameCat", "Newest")
        val grid = Robolectric.buildActivity(GridActivity::class.java).setup().get()
        waitUntil { grid.newadapter.itemCount > 0 }
        assertEquals("Newest", grid.binding.GridCat.text.toString())
        assertEquals(photos("minimal interior"), grid.newadapter.snapshot().items)

        tapItem(grid.binding.catgridrecycle, 3)
        val intent = nextStarted(grid, SliderActivity::class.java)
        assertEquals(3, intent.getIntExtra("pos", -1))
        assertEquals(6, (intent.getSerializableExtra("list") as List<*>).size)
    }

    @Test
    fun allCategoriesOpenTheTappedOne() {
        val categories = arrayListOf(CategoryData(R.drawable.abs, "Abstract"), CategoryData(R.drawable.foo, "Food"))
        val intent = Intent(app, CategoriesAll::class.java).putExtra("listcat", categories)
        val all = Robolectric.buildActivity(CategoriesAll::class.java, intent).setup().get()
        assertEquals(2, all.binding.catgridrecycle.adapter!!.itemCount)

        tapItem(all.binding.catgridrecycle, 1)
        nextStarted(all, CategoryGridActivity::class.java)
        // The tap stores the category name for CategoryGridActivity to read.
        assertEquals("Food", PrefUtil(app).getString("NameCat"))
    }

    /**
     * Refresh with the given key and a load size of 20.
     */
    private fun load(page: Int?) = runBlocking {
        NewestWallpaperPagingSource(NewestSearchApi.getnewretroInstance(), "", "nature")
            .load(LoadParams.Refresh(page, 20, false))
    }

    @Test
    fun newestPagingSourceKeysAndErrors() {
        pexels
        // A null key loads page 1: no previous key, next key 2.
        val first = load(null) as LoadResult.Page<Int, PhotoData>
        assertEquals(3, first.data.size)
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)

        // Page 2 comes back empty, so nextKey is null and paging stops, while prevKey still points
        // to 1.
        val beyond = load(2) as LoadResult.Page<Int, PhotoData>
        assertTrue(beyond.data.isEmpty())
        assertEquals(1, beyond.prevKey)
        assertNull(beyond.nextKey)

        // Key 0 gives an Error result, not a page.
        assertEquals("Error loading data", (load(0) as LoadResult.Error).throwable.message)
    }
}
