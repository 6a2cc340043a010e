/*
 * Creates a Wallpaperviewmodel around the given repository when ViewModelProvider asks for one.
 */
package com.example.wallpaperappv1.Paging3.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.wallpaperappv1.Paging3.WallpaperMainRepository

class WallpaperViewFactory(private val repository: WallpaperMainRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request gets a Wallpaperviewmodel; because the cast is
        // unchecked, a mismatch shows up only where the caller uses the result.
        return Wallpaperviewmodel(repository) as T
    }
}
