/*
 * Binds category cards, each with an image resource and a name, from the list it is given. A tap
 * anywhere on a card passes that card's name to callback.
 */
package com.example.wallpaperappv1.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.wallpaperappv1.databinding.CategoriesImageListBinding

/**
 * Category cards; callback gets the name of the tapped category.
 */
class CategroyAdapter(
    val list: ArrayList<CategoryData>,
    var callback: (name: String) -> Unit,
) : RecyclerView.Adapter<CategroyAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CategoriesImageListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = list[position]
        holder.binding.categoryimv.setImageResource(category.image)
        holder.binding.textView10.text = category.name
        // The click handler is set again on each bind, so a recycled card reports the category it
        // now shows.
        holder.binding.root.setOnClickListener {
            callback.invoke(category.name)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(val binding: CategoriesImageListBinding) : RecyclerView.ViewHolder(binding.root)
}
