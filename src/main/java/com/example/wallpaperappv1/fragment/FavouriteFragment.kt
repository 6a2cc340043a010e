/*
 * Lists the wallpapers held by WallpaperDao in a two-column grid, and shows a message instead when
 * that list is empty. onCreateView builds the grid and its adapter, then each onResume starts a
 * coroutine that collects the DAO's flow and hands every emitted list to the adapter. Tapping an
 * item opens FavouriteSlider with the tapped position and the adapter's current list.
 */
package com.example.wallpaperappv1.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.wallpaperappv1.DatabaseStuff.Dao.WallpaperDao
import com.example.wallpaperappv1.DatabaseStuff.databasemain.WallpaperDatabase
import com.example.wallpaperappv1.DatabaseStuff.databasetables.WallpaperTable
import com.example.wallpaperappv1.R
import com.example.wallpaperappv1.favouriteslider.favouriteslideradapter.FavouriteSlider
import com.example.wallpaperappv1.favourties.FavouriteWallpaperAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FavouriteFragment : Fragment() {
    lateinit var wallpaperAdapter: FavouriteWallpaperAdapter
    /**
     * Resolved once, on first use in onResume, when the fragment is attached; it is null only if
     * first read without a context.
     */
    private val wallpaperdatabase: WallpaperDao? by lazy {
        context?.let { WallpaperDatabase.getDatabase(it).wallpaperDao() }
    }
     lateinit var favrecycle: RecyclerView
     lateinit var messagetxt: TextView
    private var observeJob: Job? = null


   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_favourite, container, false)

        favrecycle = view.findViewById(R.id.favrecycle)
        messagetxt = view.findViewById(R.id.messagefav)

        favrecycle.layoutManager = GridLayoutManager(context, 2)
        // The lambda reads wallpaperAdapter at tap time, after this assignment, so it passes the
        // list the adapter holds then.
        wallpaperAdapter = FavouriteWallpaperAdapter { pos ->
            val intent = Intent(context, FavouriteSlider::class.java)
            intent.putExtra("pos", pos)
            // The receiver gets both the list and an index into it; the cast selects the putExtra
            // overload that takes an ArrayList.
            intent.putExtra("list", wallpaperAdapter.wallpaperList as ArrayList<WallpaperTable>)
            startActivity(intent)
        }

        favrecycle.adapter = wallpaperAdapter




        return view
    }

    // Shows the saved wallpapers, or the empty message when there are none. The collector of an
    // earlier resume is cancelled, so one collector runs at a time.
    private fun observeWallpaper() {
        observeJob?.cancel()
        observeJob = lifecycleScope.launch {
            // collectLatest drops work for an older list if a newer one arrives meanwhile;
            // lifecycleScope ends the collection when the fragment is destroyed.
            wallpaperdatabase!!.getWallpaperdata().collectLatest {
                    if (it.isNotEmpty()) {

                        favrecycle.visibility = View.VISIBLE
                        messagetxt.visibility = View.GONE
                        wallpaperAdapter.setData(it)


                    } else {
                        // The adapter keeps its earlier items here; only the grid is hidden.
                        favrecycle.visibility = View.GONE
                        messagetxt.visibility = View.VISIBLE




                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        observeWallpaper()
    }

}
