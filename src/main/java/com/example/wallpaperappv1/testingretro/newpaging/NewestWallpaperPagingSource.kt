/*
 * Loads numbered pages of the newest-wallpaper search for Paging 3, keyed by page number starting
 * at 1.
 */
package com.example.wallpaperappv1.testingretro.newpaging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.example.wallpaperappv1.Paging3.api.NewestSearchApi
import com.example.wallpaperappv1.modelwallpaper.PhotoData

class NewestWallpaperPagingSource(
    private val api : NewestSearchApi,
    private val apiKey: String,
    private val query : String) : PagingSource<Int, PhotoData>(){

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PhotoData> {
        return try {
            // A null key means the first load, so loading starts at page 1.
            val currentPage = params.key ?: 1
            val response = api.SearchNewestWallpapers(apiKey,query, currentPage)
            if (response.isSuccessful) {
                val photos = response.body()?.photos ?: emptyList()
                // An empty page stops further appends. For example, a non-empty page 3 gives
                // nextKey 4 and prevKey 2.
                val nextKey = if (photos.isNotEmpty()) currentPage + 1 else null
                val prevKey = if (currentPage > 1) currentPage - 1 else null
                LoadResult.Page(data = photos, prevKey = prevKey, nextKey = nextKey)
            } else {
                // Both non-2xx responses and thrown exceptions become LoadResult.Error, which lets
                // the pager report the failure and retry.
                LoadResult.Error(Exception("Error loading data"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

    }
    override fun getRefreshKey(state: PagingState<Int, PhotoData>): Int? {
        // Returning null makes a refresh restart from page 1 rather than near the current scroll
        // position.
        return null
    }


}
