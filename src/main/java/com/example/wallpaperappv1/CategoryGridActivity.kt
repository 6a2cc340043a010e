/*
 * Shows a two-column grid of wallpapers for the category name stored under the "NameCat"
 * preference, and that name also titles the screen. onCreate wires everything in order. The view
 * model is built from a repository around the search API and returns paged data for that name. The
 * paging adapter receives the data and reports load failures as toasts. Tapping a cell opens
 * SliderActivity with the tapped position and the items loaded so far.
 */
package com.example.wallpaperappv1

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.example.wallpaperappv1.Paging3.WallpaperMainRepository
import com.example.wallpaperappv1.Paging3.adapter.NewWallpaperAdapter
import com.example.wallpaperappv1.Paging3.api.NewestSearchApi
import com.example.wallpaperappv1.Paging3.viewmodel.WallpaperViewFactory
import com.example.wallpaperappv1.Paging3.viewmodel.Wallpaperviewmodel
import com.example.wallpaperappv1.databinding.ActivityGridcatBinding
import com.example.wallpaperappv1.modelwallpaper.PhotoData
import com.example.wallpaperappv1.slider.SliderActivity
import com.example.wallpaperappv1.utils.PrefUtil
import kotlinx.coroutines.launch

class CategoryGridActivity : AppCompatActivity() {
    val binding by lazy { ActivityGridcatBinding.inflate(layoutInflater) }
    lateinit var newadapter : NewWallpaperAdapter
    lateinit var viewmodel : Wallpaperviewmodel
    lateinit var search : String
    lateinit var nametext : String
    lateinit var gridcat : TextView
    lateinit var backbtn : ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Edge-to-edge lets content draw under the status and navigation bars, so the root pads
        // itself by their insets and returns them unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.catgridrecycle.layoutManager = GridLayoutManager(this,2)
        // The preference must hold a value before this screen opens; if getString returns null,
        // the !! throws and onCreate fails.
        search = PrefUtil(this).getString("NameCat")!!
        nametext = PrefUtil(this).getString("NameCat")!!
        gridcat = findViewById(R.id.GridCat)
        backbtn = findViewById(R.id.imageView4)
        gridcat.setText(nametext.toString())

        newadapter = NewWallpaperAdapter { position ->

        }

        binding.catgridrecycle.adapter = newadapter

        backbtn.setOnClickListener{
            onBackPressed()
        }

        // This adapter replaces the one set above. The load listener and the paging data both
        // attach to this one, so its click handler is the one that runs.
        newadapter = NewWallpaperAdapter { position ->

            val intent = Intent(this, SliderActivity::class.java)
            intent.putExtra("pos",position)
            // snapshot() holds only the pages loaded so far. If two pages of 20 have loaded, the
            // slider receives 40 items, and pos indexes into that list.
            intent.putExtra("list",newadapter.snapshot().items as ArrayList<PhotoData>)
            startActivity(intent)
            Log.d("Slidercrash","Position (pos): $position")
            Log.d("SlidercrashAG", "List size: ${newadapter.snapshot().items.size}")
        }

        binding.catgridrecycle.adapter = newadapter


        val apiService = NewestSearchApi.getnewretroInstance()
        val wallpaperMainRepository = WallpaperMainRepository(apiService)
        viewmodel = ViewModelProvider(this,WallpaperViewFactory(wallpaperMainRepository)).get(Wallpaperviewmodel::class.java)

        viewmodel.errorMessage.observe(this) {

        }



        // The listener fires on each load state change, and messages appear only once neither the
        // refresh nor the append is loading.
        newadapter.addLoadStateListener { loadState ->
            if (loadState.refresh !is LoadState.Loading && loadState.append !is LoadState.Loading) {
                // The when takes the first error in the order append, prepend, refresh, so at most
                // one toast shows per callback even if several loads fail.
                when {

                    loadState.append is LoadState.Error -> {
                        val errorState = loadState.append as LoadState.Error
                        Toast.makeText(this, "Loading wallpapers failed: ${errorState.error.message}", Toast.LENGTH_SHORT).show()
                    }
                    loadState.prepend is LoadState.Error -> {
                        val errorState = loadState.prepend as LoadState.Error
                        Toast.makeText(this, "Loading wallpapers failed: ${errorState.error.message}", Toast.LENGTH_SHORT).show()
                    }
                    loadState.refresh is LoadState.Error -> {
                        val errorState = loadState.refresh as LoadState.Error
                        Toast.makeText(this, "Loading wallpapers failed: ${errorState.error.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        lifecycleScope.launch {
            // getWallpaperList returns observable paged data for the category, and each emission
            // goes to the adapter. The submitData variant that takes the lifecycle ties the
            // adapter's collection of that data to this activity's lifecycle.
            viewmodel.getWallpaperList(search).observe(this@CategoryGridActivity) { it ->
                it?.let {
                    newadapter.submitData(lifecycle,it)
                }

            }
        }


    }
}
