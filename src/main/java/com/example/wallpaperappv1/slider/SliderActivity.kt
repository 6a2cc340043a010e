/*
 * Shows a swipeable, full-screen pager over a list of PhotoData passed in the launching Intent,
 * starting at the tapped index. The shared `pos` field tracks the visible page; the page-change
 * callback updates it along with the caption texts, the `liked` row and the heart icon. The heart
 * button toggles that row in the Room-backed favourites table on a background coroutine, then
 * refreshes the icon. Other buttons open a set-wallpaper bottom sheet, share the image URL as
 * text, or (after a storage permission result) enqueue a DownloadManager download of the current
 * image.
 */
package com.example.wallpaperappv1.slider

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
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
import com.example.wallpaperappv1.R
import com.example.wallpaperappv1.DatabaseStuff.databasemain.WallpaperDatabase
import com.example.wallpaperappv1.DatabaseStuff.databasetables.WallpaperTable
import com.example.wallpaperappv1.databinding.FavouriteSliderBinding
import com.example.wallpaperappv1.fragment.CustomBottomSheetFragment
import com.example.wallpaperappv1.modelwallpaper.PhotoData
import com.example.wallpaperappv1.slider.slideradapter.SliderAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SliderActivity : AppCompatActivity() {
    val binding by lazy {
        FavouriteSliderBinding.inflate(layoutInflater)
    }
    lateinit var adapter: SliderAdapter
    /**
     * Replaced in onCreate by the "list" extra; every index lookup below assumes `pos` is within
     * its bounds.
     */
    var list = ArrayList<PhotoData>()
    var pos: Int = 0
    lateinit var currentWallpaper: String

    private val PERMISSION_REQUEST_CODE = 1
    /**
     * Row for the visible photo, rebuilt on each page change: portrait URL, photographer, a 0 and
     * the photo id.
     */
    var liked: WallpaperTable? = null
    internal val wallpaperdatabase by lazy { WallpaperDatabase.getDatabase(this).wallpaperDao() }

    private var dialog: BottomSheetDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // index number for image show

        list = intent.getSerializableExtra("list") as ArrayList<PhotoData>
        // Defaults to 0 when the extra is absent, so an empty list would fail at the first
        // `list[pos]` lookup.
        pos = intent.getIntExtra("pos", 0)
        dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        adapter = SliderAdapter(list)
        currentWallpaper = list[pos].src.large2x

        // Keeps three pages on each side attached, so neighbouring pages stay laid out and receive
        // the scale transform while peeking in.
        binding.vpslider.offscreenPageLimit = 3
        binding.vpslider.setPageTransformer(getTransformation())


        binding.vpslider.adapter = adapter
        // Opens the pager on the tapped image; the captions and heart state below are filled for
        // that same index before any swipe.
        binding.vpslider.currentItem = pos


        // Same ArrayList reference as `list`, not a copy.
        var images = list
        binding.wallname.text = list[pos].alt.toString()
        binding.Phothoname.text = list[pos].photographer.toString()
        liked = WallpaperTable(
            images[pos].src.portrait.toString(),
            images[pos].photographer.toString(),
            0,
            images[pos].id
        )
        updateFavIcon()
        binding.vpslider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.Phothoname.text = images[position].photographer
                    binding.wallname.text = images[position].alt
                    // Writes the shared index that the heart, download and updateFavIcon code read
                    // later.
                    pos = position

                    liked = WallpaperTable(
                        images[pos].src.portrait.toString(),
                        images[pos].photographer.toString(),
                        0,
                        images[pos].id
                    )
                    updateFavIcon()




                    // this set wallpaper button function //
                    binding.setwallbtn.setOnClickListener {
                        // The fragment tag guards against stacking a second sheet when the button
                        // is tapped while one is already showing.
                        if (supportFragmentManager.findFragmentByTag("custom_bottom_sheet") == null) {
                            val bottomSheetFragment = CustomBottomSheetFragment()

                            // Pass the image URL or any other data to the bottom sheet fragment
                            val bundle = Bundle()
                            val imageUrl = images[pos].src.large2x.toString()
                            bundle.putString("imageUrl", imageUrl)
                            bottomSheetFragment.arguments = bundle

                            bottomSheetFragment.show(
                                supportFragmentManager,
                                "custom_bottom_sheet"
                            ) // Show the custom bottom sheet
                        } else {
                            Toast.makeText(this@SliderActivity, "Sheet is already Opened", Toast.LENGTH_SHORT).show()
                        }
                    }


                    // this sharebutton function //
                    binding.sharebtn.setOnClickListener {
                        val shareintent = Intent(Intent.ACTION_SEND)
                        shareintent.type = "text/plain"
                        // Uses the `position` captured for this page, wrapped with modulo; for a
                        // 5-item list, position 3 gives index 3, the same page.
                        val largeimageurl = images[position % images.size].src.large2x
                        val subject = "Subject Here"
                        shareintent.putExtra(Intent.EXTRA_SUBJECT, subject)
                        shareintent.putExtra(Intent.EXTRA_TEXT, largeimageurl)
                        startActivity(Intent.createChooser(shareintent, "Share via"))
                    }

                }
            })



        // this sharebutton function //
        binding.sharebtn.setOnClickListener {
            val shareintent = Intent(Intent.ACTION_SEND)
            shareintent.type = "text/plain"
            val largeimageurl = list[pos].src.large
            val subject = "Subject Here"
            shareintent.putExtra(Intent.EXTRA_SUBJECT, subject)
            shareintent.putExtra(Intent.EXTRA_TEXT, largeimageurl)
            startActivity(Intent.createChooser(shareintent, "Share via"))
        }










        // for saving image to the database //
        binding.heartbtn.setOnClickListener {
            // Database calls run on the IO dispatcher; lifecycleScope cancels the coroutine if the
            // activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                liked?.let {
                    // Toggle: if the current photo's id is already stored it is deleted, otherwise
                    // the `liked` row is inserted, so two taps return to the starting state.
                    if (wallpaperdatabase.isFav(list[pos].id)) {
                        // Remove from database
                        wallpaperdatabase.deleteWallpaper(list[pos].id)
                    } else {
                        // Add to database
                        wallpaperdatabase.addlikeImage(it)
                    }
                }
                // Update favorite icon after toggling the favorite status
                updateFavIcon()
            }
        }


        updateFavIcon()





        // for set up the wallpaper for the phone //
        binding.setwallbtn.setOnClickListener {
            // This onCreate version has no duplicate-sheet check; it is overwritten once a page is
            // selected.
            val bottomSheetFragment = CustomBottomSheetFragment()

            // Pass the image URL or any other data to the bottom sheet fragment
            val bundle = Bundle()
            val imageUrl = images[pos].src.large2x.toString()
            bundle.putString("imageUrl", imageUrl)
            bottomSheetFragment.arguments = bundle

            bottomSheetFragment.show(
                supportFragmentManager,
                "custom_bottom_sheet"
            ) // Show the custom bottom sheet
        }



    }

    internal fun updateFavIcon() {
        // Reads `pos` on a background thread when the coroutine runs, so a fast swipe can make it
        // query the newer page rather than the one that was current at the call.
        CoroutineScope(Dispatchers.IO).launch {
            val isFavorite = wallpaperdatabase.isFav(list[pos].id)

            // Update UI on the main thread
            runOnUiThread {
                if (isFavorite) {
                    // Change heart icon to a filled red heart if it's in the database
                    val drawable = ContextCompat.getDrawable(this@SliderActivity, R.drawable.ic_favorite)
                    binding.heartbtn.icon = drawable
                    // Filled red heart for a stored favourite; the outline branch uses a dark grey
                    // tint instead.
                    val mycolor = ColorStateList.valueOf(Color.parseColor("#FF0000"))
                    binding.heartbtn.iconTint = mycolor
                } else {
                    // Change heart icon to an outline heart if it's not in the database
                    val drawable = ContextCompat.getDrawable(this@SliderActivity, R.drawable.heartfrag)
                    binding.heartbtn.icon = drawable
                    val mycolor = ColorStateList.valueOf(Color.parseColor("#42464F"))
                    binding.heartbtn.iconTint = mycolor
                }
            }
        }
    }




    // this is for the slider adapter transformation //
    fun getTransformation(): CompositePageTransformer {
        val transformer = CompositePageTransformer()
        transformer.addTransformer(MarginPageTransformer(30))
        // r is 1 for the centred page and falls toward 0 as a page moves one width away; position
        // 0 gives scaleY 1.0, position 0.5 gives 0.925, position ±1 gives 0.85.
        transformer.addTransformer { page, position ->
            val r = 1 - abs(position)
            page.scaleY = 0.85f + r * 0.15f
        }
        return transformer
    }




    // this is for the download permission requesting //
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled; any other code only reaches the superclass call.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array means the request was cancelled, and that case falls through
            // to the denial toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Downloads the large2x URL of whatever page is visible when the permission result
                // arrives.
                downloadImage(list[pos].src.large2x.toString())
                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Permission not granted", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun downloadImage(imageUrl: String) {
        // The download runs in the system DownloadManager, so it keeps going independently of this
        // activity.
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(imageUrl)
        val request = DownloadManager.Request(uri)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                list[pos].id.toString() + ".jpg"
            )
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        downloadManager.enqueue(request)
    }

}
