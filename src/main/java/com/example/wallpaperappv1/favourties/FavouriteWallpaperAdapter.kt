/*
 * Shows a grid or list of saved wallpapers, loading each row's imageurl with Glide into the
 * favourite_itemlisterner layout. Clicking an image sends that row's adapter position to callback,
 * and callers read wallpaperList to find the matching item. setData swaps in a whole new list and
 * redraws every row.
 */
package com.example.wallpaperappv1.favourties

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.wallpaperappv1.DatabaseStuff.databasetables.WallpaperTable
import com.example.wallpaperappv1.R

class FavouriteWallpaperAdapter(
    var callback: (position: Int) -> Unit,
) : RecyclerView.Adapter<FavouriteWallpaperAdapter.ViewHolder>() {
    /**
     * The setter is private, so the list only changes through setData, which also refreshes the
     * view.
     */
    var wallpaperList: List<WallpaperTable> = listOf()
        private set

    fun setData(wallpapers: List<WallpaperTable>) {
        wallpaperList = wallpapers
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.favourite_itemlisterner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wallpaper = wallpaperList[position]
        Glide.with(holder.itemView.context)
            .load(wallpaper.imageurl)
            .into(holder.imageView)
        holder.imageView.setOnClickListener {
            // This position is captured when the row is bound. A later setData rebinds rows, so it
            // stays in step with wallpaperList.
            callback.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return wallpaperList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.bestofmonthIV)
    }
}
