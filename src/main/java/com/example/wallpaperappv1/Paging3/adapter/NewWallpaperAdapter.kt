/*
 * Binds paged Pexels photos to image cells. PagingDataAdapter fetches items by position, Glide
 * loads each portrait URL, and DIFF lets new pages merge in without rebinding unchanged cells.
 */
package com.example.wallpaperappv1.Paging3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.wallpaperappv1.databinding.NewestItemListenerBinding
import com.example.wallpaperappv1.modelwallpaper.PhotoData

/**
 * Pages of Pexels photos; callback gets the position of the tapped photo.
 */
class NewWallpaperAdapter(
    var callback: (position: Int) -> Unit,
) : PagingDataAdapter<PhotoData, NewWallpaperAdapter.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(NewestItemListenerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item is a placeholder not yet loaded, and the cell keeps what it showed before.
        // getItem also tells the pager which position is in view, which triggers loading nearby
        // pages.
        val wallpaper = getItem(position) ?: return
        Glide.with(holder.itemView.context)
            .load(wallpaper.src.portrait)
            .into(holder.binding.bestofmonthIV)
        holder.binding.bestofmonthIV.setOnClickListener {
            // Reports the position captured at bind time.
            callback.invoke(position)
        }
    }

    class ViewHolder(val binding: NewestItemListenerBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<PhotoData>() {
            // The same id means the same photo; the contents check compares every field of the
            // data class, src included.
            override fun areItemsTheSame(oldItem: PhotoData, newItem: PhotoData) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PhotoData, newItem: PhotoData) = oldItem == newItem
        }
    }
}
