package com.example.wallpaperappv1.modelwallpaper

import java.io.Serializable

/** One Pexels photo; Serializable, as lists of them travel in Intents. */
data class PhotoData(
    val id: Int,
    val alt: String,
    val photographer: String,
    val photographer_url: String,
    val src: Src,
) : Serializable

/** The photo's image URLs, one per size. */
data class Src(
    val large2x: String,
    val large: String,
    val portrait: String,
) : Serializable
