/*
 * Feeds a RecyclerView from a list of PhotoData, one page per photo. Each bind inflates the
 * image_slider layout, loads the photo's large image with Glide and shows an underlined
 * photographer credit. Tapping the credit opens photographer_url through an ACTION_VIEW intent. A
 * one-letter initial is also shown. The list passed in is read on every count and bind, so its
 * size and order decide the pages.
 */
package com.example.wallpaperappv1.slider.slideradapter

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.wallpaperappv1.R
import com.example.wallpaperappv1.modelwallpaper.PhotoData

/**
 * The list is held by reference, so changes to it only appear after the adapter is notified.
 */
class SliderAdapter (
    val images : ArrayList<PhotoData>
) : RecyclerView.Adapter<SliderAdapter.ViewPagerHolder>(){

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewPagerHolder {

        return ViewPagerHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.image_slider,
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int {
        return images.size
    }
    override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
        val data = images[position]

        // Calling into() on a recycled ImageView cancels the request that an earlier bind made for
        // that view.
        Glide.with(holder.itemView.findViewById<ImageView>(R.id.ivWall))
            .load(data.src.large)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivWall))

        holder.itemView.findViewById<TextView>(R.id.photographerlink)
            .setText(data.photographer+" By PIXELS")
        holder.itemView.findViewById<TextView>(R.id.photographerlink)
            .paintFlags=holder.itemView.findViewById<TextView>(R.id.photographerlink).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        Linkify.addLinks(holder.itemView.findViewById<TextView>(R.id.photographerlink), Linkify.WEB_URLS)
        holder.itemView.findViewById<TextView>(R.id.photographerlink).setOnClickListener(
            View.OnClickListener {
                // The URL comes from the item captured in this bind and is parsed only when the
                // user taps.
                val uri: Uri = Uri.parse(data.photographer_url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                holder.itemView.context.startActivity(intent)
            })
        // The profile badge shows only the first character of the photographer's name.
        holder.itemView.findViewById<TextView>(R.id.profileName).setText(data.photographer.substring(0,1))

        holder.itemView.findViewById<TextView>(R.id.photographerlink).isSelected =true


    }

    inner class ViewPagerHolder(itemview : View): RecyclerView.ViewHolder(itemview){}
}
