/*
 * Shows a fixed list of photos as image cells. setData replaces the whole list and redraws, and a
 * tap reports the cell's position to callback.
 */
package com.example.wallpaperappv1.bestofmonth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.wallpaperappv1.databinding.NewestItemListenerBinding
import com.example.wallpaperappv1.modelwallpaper.PhotoData

/**
 * The "best of month" row; callback gets the position of the tapped photo.
 */
class BestofMonthAdapter(
    var callback: (position: Int) -> Unit,
) : RecyclerView.Adapter<BestofMonthAdapter.ViewHolder>() {

    var wallpaperList: List<PhotoData> = listOf()
        /**
         * The setter is private, so only setData can change the list, and the change is always
         * followed by its notification.
         */
        private set

    fun setData(wallpapers: List<PhotoData>) {
        wallpaperList = wallpapers
        // Rebinds every cell, because no per-item differences are worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(NewestItemListenerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.itemView.context)
            .load(wallpaperList[position].src.portrait)
            .into(holder.binding.bestofmonthIV)
        holder.binding.bestofmonthIV.setOnClickListener {
            // position comes from bind time and indexes into wallpaperList.
            callback.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return wallpaperList.size
    }

    class ViewHolder(val binding: NewestItemListenerBinding) : RecyclerView.ViewHolder(binding.root)
}
