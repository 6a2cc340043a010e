/*
 * Bottom sheet that acts on one image URL, passed in the arguments as "imageUrl". It offers three
 * buttons: set home wallpaper, set lock screen wallpaper, or download. The two wallpaper buttons
 * have Glide decode the URL into a Bitmap, then pass it to setWallpapers or
 * setLockScreenWallpaper, which close the sheet and apply it through WallpaperManager. The
 * download button closes the sheet and queues a DownloadManager request into Downloads/Wallpaper
 * AppV1. The enqueue call runs on the IO dispatcher, and its result toasts are shown on Main.
 */
package com.example.wallpaperappv1.fragment

import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.wallpaperappv1.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomBottomSheetFragment : BottomSheetDialogFragment() {
    private var isDownloadInProgress = false

    private val PERMISSION_REQUEST_CODE = 1
    lateinit var setwallpaperbtn: LinearLayout
    lateinit var downlaodbtn: LinearLayout
    lateinit var layoutSettings: LinearLayout
    lateinit var layoutAnimations: ConstraintLayout
    lateinit var lottieAnim: LottieAnimationView
    lateinit var textStatus: TextView // TextView for download status
    lateinit var setlockscreenbtn: LinearLayout
    lateinit var title: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before the dialog is built, so it comes ahead of super.onCreate.
        // That way the frameless custom theme takes effect.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet, container, false)

        // Initialize your UI components here
        setwallpaperbtn = view.findViewById(R.id.linear0)
        layoutSettings = view.findViewById(R.id.layoutSettings)
        layoutAnimations = view.findViewById(R.id.layoutAnimations)
        lottieAnim = view.findViewById(R.id.lottieAnim)
        textStatus = view.findViewById(R.id.textStatus)
        title = view.findViewById(R.id.textView)
        setlockscreenbtn = view.findViewById(R.id.linear1)
        downlaodbtn = view.findViewById(R.id.linear2)

        // This is null when the sheet was created without an "imageUrl" argument.
        val imageUrl = arguments?.getString("imageUrl")

        setwallpaperbtn.setOnClickListener {
            context?.let {
                // The Bitmap only reaches setWallpapers through onResourceReady. If the load
                // fails, CustomTarget's default onLoadFailed does nothing, so the sheet stays open
                // with no message.
                Glide.with(it).asBitmap().load(imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            setWallpapers(resource)
                        }

                        // No view keeps the bitmap, so there is nothing to release here.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // Do nothing here
                        }
                    })
            }
        }
        setlockscreenbtn.setOnClickListener {
            context?.let {
                Glide.with(it).asBitmap().load(imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            setLockScreenWallpaper(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // Do nothing here
                        }
                    })
            }
        }

        downlaodbtn.setOnClickListener {
            // The button is disabled before the download starts, so a quick second tap cannot
            // queue the same image twice.
            downlaodbtn.isEnabled = false
            // The !! throws here if the sheet was opened without an "imageUrl" argument.
            downloadImage(imageUrl!!)
        }

        return view
    }

    private fun setWallpapers(bitmap: Bitmap) {
        context?.let {
            val wallpaperManager = WallpaperManager.getInstance(it)
            dismiss()
            // Passing only the bitmap to setBitmap applies it to the system wallpaper. This runs
            // on the thread that delivered Glide's callback.
            wallpaperManager.setBitmap(bitmap)
            Toast.makeText(context, "Wallpaper set successfully", Toast.LENGTH_LONG).show()
        }
    }

    fun setLockScreenWallpaper(bitmap: Bitmap) {
        context?.let {
            val wallpaperManager = WallpaperManager.getInstance(it)
            dismiss()
            // A null crop hint uses the whole bitmap, and true allows backup. FLAG_LOCK limits the
            // change to the lock screen, leaving the home wallpaper as it was.
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
            Toast.makeText(context, "LockScreen set successfully", Toast.LENGTH_LONG).show()
        }
    }

    private fun downloadImage(imageUrl: String) {
        dismiss()
        // The sheet is going, so its toasts use the activity that holds it.
        val context = requireContext()
        val downloadManager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(imageUrl)
        val request = DownloadManager.Request(uri)
        // A millisecond timestamp gives each tap its own file name. Two names only clash if both
        // taps fall in the same millisecond.
        val fileName = System.currentTimeMillis().toString() + ".jpg"

        val directory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val wallpaperDirectory = File(
            directory,
            "Wallpaper AppV1"
        )

        // This creates the same folder that setDestinationInExternalPublicDir targets below, so
        // DownloadManager has somewhere to write the file.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs() // Create the directory if it doesn't exist
        }
        val fullFilePath = Environment.DIRECTORY_DOWNLOADS + "/Wallpaper AppV1/" + fileName

        // The subpath is relative to the public Downloads directory, so the file ends up at
        // Downloads/Wallpaper AppV1/<timestamp>.jpg.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "Wallpaper AppV1/" + fileName
        ) // Save to Downloads
        // The system notification stays visible after the download finishes, so the user can see
        // it completed and open the file.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // enqueue runs off the main thread. Toasts switch back to Main, and any exception from
        // enqueue is shown to the user instead of propagating. The activity's scope outlives the
        // dismissed sheet's, which would cancel the toast.
        requireActivity().lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The download id that enqueue returns is not kept, so progress is only reported
                // through the system notification.
                downloadManager.enqueue(request)
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "Image download started", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "Download image failed: ${e.message}", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }
}
