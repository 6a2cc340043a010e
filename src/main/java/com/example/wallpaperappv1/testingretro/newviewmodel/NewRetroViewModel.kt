/*
 * Passes the repository's paged wallpaper stream to the UI without caching it. Each call builds a
 * new Pager, so calling again starts paging over from page 1.
 */
package com.example.wallpaperappv1.testingretro.newviewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.example.wallpaperappv1.modelwallpaper.PhotoData
import com.example.wallpaperappv1.testingretro.newpaging.NewestWallpaperMainRepository
import kotlinx.coroutines.flow.Flow

class NewRetroViewModel (private val repository: NewestWallpaperMainRepository) : ViewModel(){

    fun getWallpaperList(apiKey: String,query: String): Flow<PagingData<PhotoData>> {
        return repository.getWallpaperList(apiKey,query)
    }
}
