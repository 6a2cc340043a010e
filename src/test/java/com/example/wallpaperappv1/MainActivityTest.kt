package com.example.wallpaperappv1

import android.os.Looper
import com.example.wallpaperappv1.fragment.DownlaodFragment
import com.example.wallpaperappv1.fragment.FavouriteFragment
import com.example.wallpaperappv1.fragment.HomeFragment
import com.example.wallpaperappv1.fragment.SettingFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun bottomNavigationSwapsTheTabs() {
        pexels
        freshDao()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.framelayout)!!.javaClass }
        assertEquals(HomeFragment::class.java, shown())
        for ((item, tab) in listOf(
            R.id.likedmenu to FavouriteFragment::class.java,
            R.id.downloadmenu to DownlaodFragment::class.java,
            R.id.settingsmenu to SettingFragment::class.java,
            R.id.homemenu to HomeFragment::class.java,
        )) {
            nav.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, shown())
        }
    }
}
