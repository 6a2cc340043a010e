/*
 * Builds a Paging 3 stream of PhotoData for one API key and search query, asking for 20 items per
 * page without placeholders. The factory creates a fresh NewestWallpaperPagingSource whenever the
 * pager needs one, such as after invalidation.
 */
package com.example.wallpaperappv1.testingretro.newpaging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.example.wallpaperappv1.Paging3.api.NewestSearchApi
import com.example.wallpaperappv1.modelwallpaper.PhotoData
import kotlinx.coroutines.flow.Flow

class NewestWallpaperMainRepository (private val api : NewestSearchApi){

    fun getWallpaperList(apiKey : String,query : String) : Flow<PagingData<PhotoData>>{
        return Pager(
            pagingSourceFactory = {
                NewestWallpaperPagingSource(api,apiKey,query)
            },
            config = PagingConfig(pageSize = 20, enablePlaceholders = false)
        ).flow
    }
}
