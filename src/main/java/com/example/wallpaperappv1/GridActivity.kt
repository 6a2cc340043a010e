/*
 * Shows, in a two-column grid, the photos a paged search returns for the query saved under
 * "selected_query", titled with the value saved under "NameCat". The ViewModel turns that query
 * and the API key from SplashActivity into a flow of PagingData, which is fed into
 * NewWallpaperAdapter. A tap hands the tapped position and the loaded photos to SliderActivity.
 */
package com.example.wallpaperappv1

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import com.example.wallpaperappv1.Paging3.adapter.NewWallpaperAdapter
import com.example.wallpaperappv1.Paging3.api.NewestSearchApi
import com.example.wallpaperappv1.databinding.ActivityGridcatBinding
import com.example.wallpaperappv1.modelwallpaper.PhotoData
import com.example.wallpaperappv1.slider.SliderActivity
import com.example.wallpaperappv1.testingretro.newpaging.NewestWallpaperMainRepository
import com.example.wallpaperappv1.testingretro.newviewmodel.NewRetroViewModel
import com.example.wallpaperappv1.utils.PrefUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * "See all": the newest photos for the selected query, titled with NameCat.
 */
class GridActivity : AppCompatActivity() {
    val binding by lazy { ActivityGridcatBinding.inflate(layoutInflater) }
    lateinit var newadapter: NewWallpaperAdapter
    lateinit var viewmodel: NewRetroViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root by the system bar insets, since edge-to-edge drawing would otherwise put
        // content under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // !! throws if PrefUtil gives null for this key, so a query must be saved before this
        // screen starts.
        val search = PrefUtil(this).getString("selected_query")!!
        binding.GridCat.text = PrefUtil(this).getString("NameCat")
        binding.imageView4.setOnClickListener {
            onBackPressed()
        }

        binding.catgridrecycle.layoutManager = GridLayoutManager(this, 2)
        newadapter = NewWallpaperAdapter { position ->
            val intent = Intent(this, SliderActivity::class.java)
            intent.putExtra("pos", position)
            // The snapshot holds only the pages loaded so far, so the slider receives those photos
            // and position indexes into them.
            intent.putExtra("list", newadapter.snapshot().items as ArrayList<PhotoData>)
            startActivity(intent)
        }
        binding.catgridrecycle.adapter = newadapter

        // The provider keeps one ViewModel per activity across configuration changes; the
        // initializer runs only when none is stored yet.
        viewmodel = ViewModelProvider(this, viewModelFactory {
            initializer { NewRetroViewModel(NewestWallpaperMainRepository(NewestSearchApi.getnewretroInstance())) }
        }).get(NewRetroViewModel::class.java)

        lifecycleScope.launch {
            // The API key is read at this moment, so SplashActivity must have set it already.
            // collectLatest cancels a submitData still running when a newer PagingData arrives,
            // and the scope ends with the activity.
            viewmodel.getWallpaperList(SplashActivity.apikeyfsplash, search).collectLatest {
                newadapter.submitData(it)
            }
        }
    }
}
