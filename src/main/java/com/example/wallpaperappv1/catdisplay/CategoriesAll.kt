/*
 * Shows the categories passed in the "listcat" extra as a two-column grid under a fixed title.
 * Tapping a card saves its name under "NameCat", the key GridActivity also reads for its title,
 * and then opens CategoryGridActivity.
 */
package com.example.wallpaperappv1.catdisplay

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.example.wallpaperappv1.CategoryGridActivity
import com.example.wallpaperappv1.categories.CategoryData
import com.example.wallpaperappv1.categories.CategroyAdapter
import com.example.wallpaperappv1.databinding.ActivityGridcatBinding
import com.example.wallpaperappv1.utils.PrefUtil

/**
 * Every category passed in "listcat", as a grid; a tap opens that category's photos.
 */
class CategoriesAll : AppCompatActivity() {
    val binding by lazy { ActivityGridcatBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.GridCat.text = "Categories"
        binding.imageView4.setOnClickListener {
            onBackPressed()
        }

        // Throws if the extra is absent or null, because the cast is to a non-null list.
        val list = intent.getSerializableExtra("listcat") as ArrayList<CategoryData>
        binding.catgridrecycle.layoutManager = GridLayoutManager(this, 2)
        binding.catgridrecycle.adapter = CategroyAdapter(list) {
            // Saved before startActivity, so the value is in place when the next screen starts.
            PrefUtil(this).setString("NameCat", it)
            startActivity(Intent(this, CategoryGridActivity::class.java))
        }
    }
}
