package com.example.wallpaperappv1.bestofmonth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.wallpaperappv1.R
import com.example.wallpaperappv1.modelwallpaper.PhotoData

/**
 * The "best of month" row; callback gets the position of the tapped photo.
 */
class BestofMonthAdapter(
    var callback: (position: Int) -> Unit,
) : RecyclerView.Adapter<BestofMonthAdapter.ViewHolder>() {

    var wallpaperList: List<PhotoData> = listOf()
        private set

    fun setData(wallpapers: List<PhotoData>) {
        wallpaperList = wallpapers
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bestofmonth_itemlisterner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.itemView.context)
            .load(wallpaperList[position].src.portrait)
            .into(holder.imageView)
        holder.imageView.setOnClickListener {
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
