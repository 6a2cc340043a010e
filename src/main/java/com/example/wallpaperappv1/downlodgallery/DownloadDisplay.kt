package com.example.wallpaperappv1.downlodgallery

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.example.wallpaperappv1.R
import java.io.File

/**
 * Shows one downloaded image, the file named by the "imagePath" extra, full screen.
 */
class DownloadDisplay : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_display)
        val imagePath = intent.getStringExtra("imagePath")!!
        Glide.with(this).load(File(imagePath)).into(findViewById<ImageView>(R.id.downimgviessw))
    }
}
