/*
 * Shows a swipeable pager of favourite wallpapers passed in through the launching intent, starting
 * at a given index, with the current page's author name in two labels. The activity's list, the
 * pager adapter's images and the images captured by the listeners all refer to the same ArrayList,
 * so a removal through the heart button is seen by all of them. Each page selection updates pos,
 * the labels, the favourite icon and the button listeners. The heart button deletes the current
 * wallpaper through the DAO and from the list, and closes the activity once nothing is left.
 */
package com.example.wallpaperappv1.favouriteslider.favouriteslideradapter

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.example.wallpaperappv1.DatabaseStuff.Dao.WallpaperDao
import com.example.wallpaperappv1.DatabaseStuff.databasemain.WallpaperDatabase
import com.example.wallpaperappv1.DatabaseStuff.databasetables.WallpaperTable
import com.example.wallpaperappv1.R
import com.example.wallpaperappv1.databinding.FavouriteSliderBinding
import com.example.wallpaperappv1.favourties.FavouriteWallpaperAdapter
import com.example.wallpaperappv1.fragment.CustomBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class FavouriteSlider : AppCompatActivity() {
    /**
     * Built over the same ArrayList as list, so changes to list reach the pager once it is
     * notified.
     */
    lateinit var adapter: FavouriteSliderAdapter
    var list = ArrayList<WallpaperTable>()
    /**
     * Index of the page on screen: taken from the intent, then set by onPageSelected, and read by
     * updateFavIcon and the wallpaper button.
     */
    var pos=0
    /**
     * Rebuilt for each selected page; the heart button only acts while this is non-null.
     */
    var liked : WallpaperTable? = null
    lateinit var favadapter: FavouriteWallpaperAdapter
    internal val wallpaperdatabase: WallpaperDao by lazy{
        WallpaperDatabase.getDatabase(this).wallpaperDao()
    }
    val binding by lazy {
        FavouriteSliderBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Precondition: the intent must carry a Serializable ArrayList under "list", and pos must
        // be a valid index into it, since list[pos] is read straight away; an empty list or an
        // out-of-range pos throws here.
        pos = intent.getIntExtra("pos",0)
        val images = intent.getSerializableExtra("list") as ArrayList<WallpaperTable>
        list = images
        liked = WallpaperTable(list[pos].imageurl,list[pos].authorname,0,list[pos].wallpaperid)
        favadapter= FavouriteWallpaperAdapter() {

        }

        Log.e("listss",list.toString())

        adapter = FavouriteSliderAdapter(list)
        // Keeps up to three pages bound on each side of the current one, so neighbouring pages are
        // already laid out when the transformer scales them.
        binding.vpslider.offscreenPageLimit = 3
        binding.vpslider.setPageTransformer(getTransformation())
        binding.vpslider.adapter = adapter

        // The page callback is registered only after this call, so the labels for the first page
        // are filled in by hand below.
        binding.vpslider.setCurrentItem(pos)
        binding.wallname.text = list[pos].authorname.toString()
        binding.Phothoname.text = list[pos].authorname.toString()

        // Each selection swaps in new listeners for the wallpaper and share buttons, replacing the
        // ones set further down in onCreate; the share listener reads the captured position, while
        // the wallpaper listener reads the pos field.
        binding.vpslider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.wallname.text = images[position].authorname
                binding.Phothoname.text = images[position].authorname
                pos = position
                liked = WallpaperTable(images[position].imageurl,images[position].authorname,0,images[position].wallpaperid)

                updateFavIcon()
                binding.setwallbtn.setOnClickListener {
                    // Looking up the tag first keeps a second bottom sheet from opening on top of
                    // one already shown.
                    if(supportFragmentManager.findFragmentByTag("custom_bottom_sheet") == null){
                        val bottomSheetDialog = CustomBottomSheetFragment()
                        val args = Bundle()
                        args.putString("imageUrl", images[pos].imageurl) // Pass your image URL here
                        bottomSheetDialog.arguments = args
                        bottomSheetDialog.show(supportFragmentManager, "custom_bottom_sheet")
                    }
                    else{
                        Toast.makeText(this@FavouriteSlider,"Sheet is already Opened",Toast.LENGTH_SHORT).show()
                    }
                }

                binding.sharebtn.setOnClickListener {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    // The modulo keeps the index in range if the list shrank after this page was
                    // selected: with position 4 and three items left it reads item 1.
                    val url = images[position % images.size].imageurl
                    val subject = "Subject Here"
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    intent.putExtra(Intent.EXTRA_TEXT, url)
                    startActivity(Intent.createChooser(intent, "Share via"))
                }
            }
        })


        // These listeners apply until the first onPageSelected replaces them.
        binding.setwallbtn.setOnClickListener {
            if(supportFragmentManager.findFragmentByTag("custom_bottom_sheet") == null){
                val bottomSheetDialog = CustomBottomSheetFragment()
                val args = Bundle()
                args.putString("imageUrl", images[pos].imageurl.toString()) // Pass your image URL here
                bottomSheetDialog.arguments = args
                bottomSheetDialog.show(supportFragmentManager, "custom_bottom_sheet")
            }
            else{
                Toast.makeText(this,"Sheet is already Opened",Toast.LENGTH_SHORT).show()
            }
        }

        binding.sharebtn.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val url = images[pos % images.size].imageurl
            val subject = "Subject Here"
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, url)
            startActivity(Intent.createChooser(intent, "Share via"))
        }

        binding.heartbtn.setOnClickListener {
            // The list and the pager are read and changed on the main thread; only the delete runs
            // on IO.
            lifecycleScope.launch {
                liked?.let { w ->
                    if(list.isNotEmpty()) {
                        val wal = list.getOrNull(binding.vpslider.currentItem)
                        // The entry deleted is the one taken off the list, even if the pager
                        // moved during the delete.
                        wal?.pexelID?.let { withContext(Dispatchers.IO) { wallpaperdatabase.deleteWallpaper(it) } }
                        // Removing from list also removes the entry from the adapter's images,
                        // because both refer to the same ArrayList.
                        list.remove(wal)
                        if (list.isEmpty()) {
                            runOnUiThread {
                                finish()
                            }
                        } else {
                            runOnUiThread {
                                // submitList receives the list the adapter already holds, so here
                                // it only triggers a refresh; setting the adapter again makes the
                                // pager rebuild its pages, and the transformer is then set again.
                                adapter.submitList(list)
                                adapter.notifyDataSetChanged()
                                binding.vpslider.adapter = adapter
                                binding.vpslider.setPageTransformer(getTransformation())
                            }
                        }
                    }
                }
            }
        }
        // Sets the heart icon for the starting page.
        updateFavIcon()

    }
    /**
     * Runs the isFav query for list[pos] on an IO thread, then posts the icon change to the UI
     * thread: a filled red heart when the query returns true, otherwise the outlined grey heart.
     */
    private fun updateFavIcon() {
        CoroutineScope(Dispatchers.IO).launch {
            val favWall = wallpaperdatabase.isFav(list[pos].pexelID)
            if (favWall) {
                runOnUiThread {
                    binding.heartbtn.icon =
                        ContextCompat.getDrawable(
                            this@FavouriteSlider,
                            R.drawable.ic_favorite
                        )
                    binding.heartbtn.iconTint = ColorStateList.valueOf(Color.parseColor("#FF0000"))
                }
            } else {
                runOnUiThread {
                    binding.heartbtn.icon =
                        ContextCompat.getDrawable(
                            this@FavouriteSlider,
                            R.drawable.heartfrag
                        )
                    binding.heartbtn.iconTint = ColorStateList.valueOf(Color.parseColor("#42464F"))
                }
            }
        }
    }


    /**
     * Combines a 30-pixel gap between pages with vertical scaling by distance from the centre:
     * position 0 keeps scaleY 1.0, a neighbour at ±1 gets 0.85, and a page at ±2 would get 0.7.
     */
    fun getTransformation():CompositePageTransformer{
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(30))
        compositePageTransformer.addTransformer(ViewPager2.PageTransformer { page, position ->
            val r = 1 - abs(position)
            page.scaleY =  0.85f + r * 0.15f
        })
        return compositePageTransformer
    }
}
