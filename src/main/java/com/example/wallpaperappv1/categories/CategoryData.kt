package com.example.wallpaperappv1.categories

import java.io.Serializable

/** A category card: its image and its name, which is also its search. */
data class CategoryData(
    val image: Int,
    val name: String,
) : Serializable
