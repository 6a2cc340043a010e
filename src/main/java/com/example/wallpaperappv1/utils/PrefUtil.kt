package com.example.wallpaperappv1.utils

import android.content.Context

/**
 * The app's settings: the selected query, the category name and the first_time flag.
 */
class PrefUtil(context: Context) {
    private val prefs = context.getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE)

    /** null when nothing is stored under key */
    fun getString(key: String): String? = prefs.getString(key, null)

    fun setString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getBool(key: String): Boolean = prefs.getBoolean(key, false)

    fun setBool(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
