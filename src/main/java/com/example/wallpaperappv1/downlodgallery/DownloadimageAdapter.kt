/*
 * Shows image files as cells, loaded by Glide with the context passed in. A tap hands the tapped
 * file's absolute path to callback.
 */
package com.example.wallpaperappv1.downlodgallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.wallpaperappv1.databinding.DownlaodImageListenerBinding
import java.io.File

/**
 * The downloaded image files; callback gets the path of the tapped one.
 */
class DownloadimageAdapter(
    val context: Context,
    val files: List<File>,
    var callback: (path: String) -> Unit,
) : RecyclerView.Adapter<DownloadimageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the adapter's context rather than the parent's, so the cell takes that
        // context's theme.
        return ViewHolder(DownlaodImageListenerBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = files[position]
        // files is used as given and nothing here notifies changes, so a different file list needs
        // a new adapter.
        Glide.with(context).load(file).into(holder.binding.downimagev)
        holder.binding.downimagev.setOnClickListener {
            // The file is captured on each bind, so a recycled cell reports the file it now shows.
            callback.invoke(file.absolutePath)
        }
    }

    override fun getItemCount(): Int {
        return files.size
    }

    class ViewHolder(val binding: DownlaodImageListenerBinding) : RecyclerView.ViewHolder(binding.root)
}
