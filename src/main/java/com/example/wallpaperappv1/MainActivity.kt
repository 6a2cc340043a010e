/*
 * Hosts the app's four tabs. The bottom navigation swaps a newly created fragment into framelayout
 * for each selected item, and the home tab is shown first.
 */
package com.example.wallpaperappv1

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.example.wallpaperappv1.fragment.DownlaodFragment
import com.example.wallpaperappv1.fragment.FavouriteFragment
import com.example.wallpaperappv1.fragment.HomeFragment
import com.example.wallpaperappv1.fragment.SettingFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Runs on every creation of the activity, so HomeFragment fills the container before any
        // tab is tapped.
        replaceFragment(HomeFragment())
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).setOnItemSelectedListener {
            when (it.itemId) {
                R.id.homemenu -> replaceFragment(HomeFragment())
                R.id.likedmenu -> replaceFragment(FavouriteFragment())
                R.id.downloadmenu -> replaceFragment(DownlaodFragment())
                R.id.settingsmenu -> replaceFragment(SettingFragment())
            }
            // Returning true marks the tapped item as selected; an id not listed in the when
            // changes no fragment but is still selected.
            true
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // commit is asynchronous, so the swap happens on a later main-thread pass; replace removes
        // whatever fragment the container held.
        supportFragmentManager.beginTransaction().replace(R.id.framelayout, fragment).commit()
    }
}
