/*
 * Wraps the search API in a Paging 3 Pager and exposes the results as LiveData. A fresh
 * WallpaperPagingSource is created for the query whenever paging needs one.
 */
package com.example.wallpaperappv1.Paging3

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.example.wallpaperappv1.Paging3.api.NewestSearchApi
import com.example.wallpaperappv1.modelwallpaper.PhotoData

class WallpaperMainRepository(
    val retrofit: NewestSearchApi,
) {
    fun getAllWallpapers(query: String): LiveData<PagingData<PhotoData>> {

        Log.e("TESTTAG", "inside Pager")

        // Page size 80 and initial load 3 only tune the Pager. The source never reads
        // params.loadSize, so each load fetches exactly one API page, starting at key 1.
        val pager = Pager(
            PagingConfig(80, enablePlaceholders = true, initialLoadSize = 3),
            initialKey = 1,
            pagingSourceFactory = {WallpaperPagingSource(retrofit, query)}
        ).liveData

        return pager
    }

}
