/*
 * Hands the UI the repository's paged photo stream for a search query; the ViewModel itself keeps
 * no paging state.
 */
package com.example.wallpaperappv1.Paging3.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.example.wallpaperappv1.Paging3.WallpaperMainRepository
import com.example.wallpaperappv1.modelwallpaper.PhotoData

class Wallpaperviewmodel(private val repository: WallpaperMainRepository) : ViewModel() {

    val errorMessage = MutableLiveData<String>()

    fun getWallpaperList(query: String): LiveData<PagingData<PhotoData>> {
        // The query is passed through unchanged, and each call asks the repository again.
        return repository.getAllWallpapers(query)
    }
}
