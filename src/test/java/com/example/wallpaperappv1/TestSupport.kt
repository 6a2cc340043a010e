package com.example.wallpaperappv1

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.wallpaperappv1.DatabaseStuff.Dao.WallpaperDao
import com.example.wallpaperappv1.DatabaseStuff.databasemain.WallpaperDatabase
import com.example.wallpaperappv1.Paging3.api.NewestSearchApi
import com.example.wallpaperappv1.modelwallpaper.PhotoData
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.PexelsStub

/** The Pexels stand-in of stubs/, started once; the app's API calls go to it. */
val pexels: PexelsStub by lazy {
    PexelsStub().also { System.setProperty("pexels.baseUrl", it.baseUrl) }
}

/** Runs the main looper until done() holds, while the threads of Paging, Retrofit and Glide work. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Taps item in the main screen's bottom navigation; the fragment that it shows then. */
fun openTab(main: MainActivity, item: Int): Fragment {
    main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = item
    shadowOf(Looper.getMainLooper()).idle()
    return main.supportFragmentManager.findFragmentById(R.id.framelayout)!!
}

/** The next activity that activity started, which must be of class expected. */
fun nextStarted(activity: Activity, expected: Class<*>): Intent {
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(expected.name, intent?.component?.className)
    return intent
}

/** The stand-in's photos for query, as the app's API client fetches them. */
fun photos(query: String): ArrayList<PhotoData> = runBlocking {
    pexels
    ArrayList(NewestSearchApi.getnewretroInstance().SearchNewestWallpapers("", query, 1).body()!!.photos)
}

/** The app's database, opened anew for this test's application. */
fun freshDao(): WallpaperDao {
    WallpaperDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    return WallpaperDatabase.getDatabase(RuntimeEnvironment.getApplication()).wallpaperDao()
}

/** Taps the item at position of list, where the item listens for taps. */
fun tapItem(list: RecyclerView, position: Int) {
    fun tap(v: View): Boolean =
        (v.hasOnClickListeners() && v.performClick()) || (v is ViewGroup && (0 until v.childCount).any { tap(v.getChildAt(it)) })
    check(tap(list.findViewHolderForAdapterPosition(position)!!.itemView))
}
