package com.example.wallpaperappv1.modelwallpaper

import java.io.Serializable

/** A page of the Pexels search answer: only the fields the app reads. */
data class WallpaperModel(
    val photos: List<PhotoData>,
) : Serializable
