/*
 * Builds the home screen from a query saved in PrefUtil under "selected_query". When that value is
 * the text "null", it opens CategoryActivity instead. Otherwise it fills three horizontal rows:
 * six fixed categories, paged newest wallpapers for the query, and a best-of-month row built from
 * the first ten loaded newest items. Taps store choices in PrefUtil or pass a position and a list
 * of PhotoData to the next activity. newadapter must exist before its load-state listener and the
 * coroutine use it, and bestmonthadapter before the collector calls setData.
 */
package com.example.wallpaperappv1.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.wallpaperappv1.CategoryActivity
import com.example.wallpaperappv1.CategoryGridActivity
import com.example.wallpaperappv1.GridActivity
import com.example.wallpaperappv1.Paging3.WallpaperMainRepository
import com.example.wallpaperappv1.Paging3.adapter.NewWallpaperAdapter
import com.example.wallpaperappv1.Paging3.api.NewestSearchApi
import com.example.wallpaperappv1.Paging3.viewmodel.WallpaperViewFactory
import com.example.wallpaperappv1.Paging3.viewmodel.Wallpaperviewmodel
import com.example.wallpaperappv1.R
import com.example.wallpaperappv1.SplashActivity
import com.example.wallpaperappv1.bestofmonth.BestofMonthAdapter
import com.example.wallpaperappv1.catdisplay.CategoriesAll
import com.example.wallpaperappv1.categories.CategoryData
import com.example.wallpaperappv1.categories.CategroyAdapter
import com.example.wallpaperappv1.databinding.FragmentHomeBinding
import com.example.wallpaperappv1.modelwallpaper.PhotoData
import com.example.wallpaperappv1.slider.SliderActivity
import com.example.wallpaperappv1.utils.PrefUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.min

class HomeFragment: Fragment() {

    /**
     * Fixed category list shown in the categories row and sent whole to CategoriesAll as the
     * "listcat" extra.
     */
    private val imagelist = ArrayList<CategoryData>()
    private lateinit var binding: FragmentHomeBinding
    private lateinit var catadapter : CategroyAdapter
     lateinit var newadapter: NewWallpaperAdapter
     lateinit var bestmonthadapter: BestofMonthAdapter
    private lateinit var viewModel: Wallpaperviewmodel
    var category = ""
     /**
      * Assigned in onViewCreated before any other use; when there is no context it falls back to
      * the empty string.
      */
     lateinit var search:String
    lateinit var job : Job


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        search = context?.let { PrefUtil(it).getString("selected_query")}?: ""


        // Only the exact text "null" leaves for CategoryActivity; any other value, the fallback
        // included, builds the lists.
        if(search.equals("null")){
            startActivity(Intent(context, CategoryActivity::class.java))
        }
        else {
            Log.e("TESTTAG", "its insdie homefragment")
            SplashActivity.apikeyfsplash
            binding.recyclebest.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclecat.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.newestrecycle.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The fragment keeps the list when its view is made again, so it starts anew here.
            imagelist.clear()
            // Insertion order is the order the row displays and the order CategoriesAll receives.
            imagelist.add(CategoryData(R.drawable.abs, "Abstract"))
            imagelist.add(CategoryData(R.drawable.bus, "Business"))
            imagelist.add(CategoryData(R.drawable.mini, "Minimal"))
            imagelist.add(CategoryData(R.drawable.foo, "Food"))
            imagelist.add(CategoryData(R.drawable.techno, "Technology"))
            imagelist.add(CategoryData(R.drawable.resource_int, "Interior"))


//Categories Recycler --------------------------------------------------------------------


            catadapter = CategroyAdapter(imagelist) {
                // The intent carries no extras, so the tapped value reaches CategoryGridActivity
                // only through the "NameCat" preference written before the start.
                val intent = Intent(context, CategoryGridActivity::class.java)
                context?.let { it1 ->
                    PrefUtil(it1).setString("NameCat","${it}")
                }
                context?.let { it1 ->
                    PrefUtil(it1).setString("NameCat","${it}")
                }
                startActivity(intent)
            }
            binding.recyclecat.adapter = catadapter

            binding.alltext.setOnClickListener {
                // Writes the current query back and sets "NameCat" to "Newest" before opening
                // GridActivity, which is given no extras.
                context?.let { it1 -> PrefUtil(it1).setString("selected_query",search) }
                context?.let { it1 -> PrefUtil(it1).setString("NameCat","Newest") }
                startActivity(Intent(context,GridActivity::class.java))
            }

            binding.allcat.setOnClickListener {
                startActivity(Intent(context, CategoriesAll::class.java).apply {
                    putExtra("listcat", imagelist)
                })
            }


            newadapter = NewWallpaperAdapter() {
                // The callback's value is sent as "pos" next to the items loaded so far, so it has
                // to index into that snapshot.
                val intent = Intent(context, SliderActivity::class.java).apply {
                    putExtra(
                        "pos",
                        it
                    )
                    val list = newadapter.snapshot().items
                    putExtra("list", list as ArrayList<PhotoData>)
                }
                startActivity(intent)
            }
            binding.newestrecycle.adapter = newadapter
// Bestofmonth Recycler -----------------------------------------------------------------

            val newsearchapi = NewestSearchApi.getnewretroInstance()
            val repostory = WallpaperMainRepository(newsearchapi)
            // Owned by the fragment rather than its view, so the view model is kept when the view
            // is created again; the factory supplies the repository.
            viewModel = ViewModelProvider(
                this,
                WallpaperViewFactory(repostory)
            ).get(Wallpaperviewmodel::class.java)
            viewModel.errorMessage.observe(viewLifecycleOwner) {
            }
            // Nothing is logged while refresh or append is loading. Otherwise the first error
            // found is logged, checking append, then prepend, then refresh.
            newadapter.addLoadStateListener { loadState ->
                if (loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {

                } else {
                    val errorState = when {
                        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                        loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                        loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                        else -> null
                    }
                    errorState?.let {
                        Log.d("Crashing", "${it.error}")
                    }
                }

            }


            bestmonthadapter = BestofMonthAdapter() {
                val intent = Intent(context, SliderActivity::class.java).apply {
                    putExtra(
                        "pos",
                        it
                    )
                    // Sends at most the first ten items. With 4 items it sends subList(0, 4); with
                    // 30 it sends items 0 to 9. They are copied into a new ArrayList for the
                    // extra.
                    val wallpapers = bestmonthadapter.wallpaperList
                    val list = wallpapers.subList(0, min(10, wallpapers.size))

                    putExtra("list", ArrayList<PhotoData>(list))
                }
                startActivity(intent)

            }
            // The block runs in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed. collect never returns while the view lives, so nothing placed after it
            // would run.
            viewLifecycleOwner.lifecycleScope.launch {
                if (!search.equals("null")) {
                    Log.e("TESTTAG", "insdie the search adapter")
                    // The paging data from the view model is observed with the view's lifecycle
                    // and each new value is handed to newadapter.
                    viewModel.getWallpaperList("${search}").observe(viewLifecycleOwner) { pages ->
                        if (pages != null) {
                            newadapter.submitData(lifecycle, pages)
                        }
                    }
                    newadapter.loadStateFlow.collect { states ->
                        if (states.refresh is LoadState.NotLoading) {
                            // Runs each time refresh settles. Example: 25 items are loaded with
                            // ids 3, 9, 5 among the first ten. Those ten are taken and sorted by
                            // id from high to low, giving 9, 5, 3 in that part.
                            val listl = newadapter.snapshot().items.subList(
                                0, min(10, newadapter.itemCount)
                            ).sortedByDescending { it.id }

                            bestmonthadapter.setData(listl)
                        }
                    }
                }
            }
            // The adapter is attached after the coroutine starts; setData can arrive before this
            // line because the adapter object already exists.
            binding.recyclebest.adapter = bestmonthadapter
        }
    }

}
