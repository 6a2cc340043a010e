/*
 * Selects each bottom navigation item in turn and checks that framelayout then holds the matching
 * fragment, starting and ending on HomeFragment.
 */
package com.example.wallpaperappv1

import com.example.wallpaperappv1.fragment.DownlaodFragment
import com.example.wallpaperappv1.fragment.FavouriteFragment
import com.example.wallpaperappv1.fragment.HomeFragment
import com.example.wallpaperappv1.fragment.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun bottomNavigationSwapsTheTabs() {
        // Home loads photos from PexelsStub, and the favourites tab opens a database for this
        // test's application.
        pexels
        freshDao()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(HomeFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.framelayout)!!.javaClass)
        for ((item, tab) in listOf(
            R.id.likedmenu to FavouriteFragment::class.java,
            R.id.downloadmenu to DownlaodFragment::class.java,
            R.id.settingsmenu to SettingFragment::class.java,
            R.id.homemenu to HomeFragment::class.java,
        )) {
            assertEquals(tab, openTab(activity, item).javaClass)
        }
    }
}
