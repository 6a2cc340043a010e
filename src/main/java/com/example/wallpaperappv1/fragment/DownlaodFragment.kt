/*
 * Shows the jpg, jpeg and png files from a "Wallpaper AppV1" subfolder of the public Downloads
 * directory in a two-column grid, and opens DownloadDisplay for a tapped image. Both onCreateView
 * and onResume launch loadImagesAsync in the lifecycle scope, so on first display the folder is
 * listed twice. The listing runs on the IO dispatcher, then the code switches to Main and either
 * hands the files to updateUIWithImages or shows the message view. The views must be bound in
 * onCreateView before any load touches them, and each load replaces the adapter with a new one.
 */
package com.example.wallpaperappv1.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.wallpaperappv1.R
import com.example.wallpaperappv1.downlodgallery.DownloadDisplay
import com.example.wallpaperappv1.downlodgallery.DownloadimageAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownlaodFragment : Fragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var messagetxt: TextView
    private lateinit var imageAdapter: DownloadimageAdapter

    private var permissionRationaleShown = false
    private val REQUEST_PERMISSION_CODE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_downlaod, container, false)

        recyclerView = view.findViewById(R.id.downrecycle)
        // A span count of 2 lays the images out in two columns.
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        messagetxt = view.findViewById(R.id.messagedownload)

        // Coroutines in lifecycleScope are cancelled when the fragment is destroyed, so a listing
        // still running then never touches the views.
        lifecycleScope.launch {
            loadImagesAsync()
        }

        return view
    }
    private fun displayImagesFromPicturesFolder() {
        val picturesDirectory =
            Environment.getExternalStoragePublicDirectory("${Environment.DIRECTORY_DOWNLOADS}/Wallpaper AppV1")
        if (picturesDirectory != null && picturesDirectory.exists() && picturesDirectory.isDirectory) {
            // The extension check is case-sensitive: "a.JPG" has the extension "JPG", which is not
            // in the array, so it is skipped.
            val imageFiles = picturesDirectory.listFiles { file: File ->
                file.isFile && arrayOf("jpg", "jpeg", "png").contains(file.extension)
            }

            if (imageFiles != null && imageFiles.isNotEmpty()) {
                // Create a DownloadimageAdapter and set it to the RecyclerView
                imageAdapter = DownloadimageAdapter(requireContext(), imageFiles.toList())
                { imageUri ->
                    // Start the DownloadDisplay activity and pass the image path
                    val intent = Intent(context, DownloadDisplay::class.java)
                    // The click callback receives a string from the adapter, which is forwarded
                    // unchanged under the key "imagePath".
                    intent.putExtra("imagePath", imageUri)
                    Log.d("Downloaded", imageUri)
                    startActivity(intent)
                }
                recyclerView.adapter = imageAdapter
                imageAdapter.notifyDataSetChanged()
                recyclerView.visibility = View.VISIBLE
                messagetxt.visibility = View.GONE
            } else {
                recyclerView.visibility = View.INVISIBLE
                messagetxt.visibility = View.VISIBLE
            }
        }
    }

    private suspend fun loadImagesAsync() {
        // Listing the folder is blocking disk I/O, so it runs on the IO dispatcher, and only the
        // view updates switch back to Main.
        withContext(Dispatchers.IO) {
            val imageFiles = getImageFilesFromPicturesFolder()

            withContext(Dispatchers.Main) {
                // The fragment may have been detached while the listing ran; requireContext and
                // requireActivity throw when it is not added. With no images the message shows.
                if (isAdded && imageFiles.isNotEmpty()) {
                    updateUIWithImages(imageFiles)
                    recyclerView.visibility = View.VISIBLE
                    messagetxt.visibility = View.GONE
                } else {
                    recyclerView.visibility = View.INVISIBLE
                    messagetxt.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * This returns an empty list when the folder is missing, is not a directory, or listFiles
     * returns null. For example, a folder holding a.jpg, b.txt and c.PNG yields only [a.jpg].
     */
    private fun getImageFilesFromPicturesFolder(): List<File> {
        val picturesDirectory =
            Environment.getExternalStoragePublicDirectory("${Environment.DIRECTORY_DOWNLOADS}/Wallpaper AppV1")
        if (picturesDirectory != null && picturesDirectory.exists() && picturesDirectory.isDirectory) {
            return picturesDirectory.listFiles { file: File ->
                file.isFile && arrayOf("jpg", "jpeg", "png").contains(file.extension)
            }?.toList() ?: emptyList()
        }
        return emptyList()
    }

    fun updateUIWithImages(imageFiles: List<File>) {
        if (isAdded && recyclerView != null) {
            // This is already called on Main, and runOnUiThread runs the block at once when it is
            // called on the UI thread.
            requireActivity().runOnUiThread {
                // An empty list leaves the current adapter in place.
                if (imageFiles.isNotEmpty()) {
                    // A new adapter is built on each load, so files removed since the last load
                    // drop out of the grid.
                    imageAdapter = DownloadimageAdapter(requireContext(), imageFiles.toList()) { imageUri ->
                        val intent = Intent(context, DownloadDisplay::class.java)
                        intent.putExtra("imagePath", imageUri)
                        Log.d("Downloaded", imageUri)
                        startActivity(intent)
                    }
                    recyclerView.adapter = imageAdapter
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This reloads on every resume, so images downloaded while the user was on another screen
        // appear when they come back.
        lifecycleScope.launch {
            loadImagesAsync()
        }
    }

}
