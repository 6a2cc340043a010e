/*
 * Feeds the favourite pager one page per WallpaperTable, loading each entry's imageurl into the
 * page's ivWall image with Glide. The adapter keeps the caller's list itself rather than a copy,
 * so changes the caller makes to that list appear after a notify call.
 */
package com.example.wallpaperappv1.favouriteslider.favouriteslideradapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.wallpaperappv1.DatabaseStuff.databasetables.WallpaperTable
import com.example.wallpaperappv1.R

class FavouriteSliderAdapter(
    var images: ArrayList<WallpaperTable>,
):RecyclerView.Adapter<FavouriteSliderAdapter.ViewPagerHolder>() {
    inner class ViewPagerHolder(itemview: View): RecyclerView.ViewHolder(itemview)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.favourite_image_slider,
            parent,
            false
        )
        return ViewPagerHolder(view)
    }

    override fun getItemCount(): Int {
        Log.e("Imagelsit", images.toString())
        return images.size
    }

    override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
        val wallpaper = images[position]


        Glide.with(holder.itemView.context)
            .load(wallpaper.imageurl)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivWall))

    }


    /**
     * Removes an item only when pos is in range, yet still reports item pos as removed: with three
     * items and pos 5, nothing is removed but notifyItemRemoved(5) is sent. Any exception falls
     * back to a full refresh.
     */
    fun removeItem(pos: Int) {
        try{
            if (images.size > pos) {
                images.removeAt(pos)
            }
            notifyItemRemoved(pos)
        }
        catch (err: Exception){
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the backing list and rebinds every page.
     */
    fun submitList(list: ArrayList<WallpaperTable>) {
        images = list
        notifyDataSetChanged()
    }



}
