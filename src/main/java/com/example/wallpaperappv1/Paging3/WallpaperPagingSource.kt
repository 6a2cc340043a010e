/*
 * Loads one numbered page of search results per call. It passes the page key, the query and the
 * API key held by SplashActivity to NewestSearchApi. A photos list becomes a Page, while a missing
 * list or any thrown exception becomes an Error. Keys only run from 1 to 3. getRefreshKey picks a
 * key near the last viewed item, so a refresh resumes close to it.
 */
package com.example.wallpaperappv1.Paging3

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.example.wallpaperappv1.Paging3.api.NewestSearchApi
import com.example.wallpaperappv1.SplashActivity
import com.example.wallpaperappv1.modelwallpaper.PhotoData
import com.example.wallpaperappv1.modelwallpaper.WallpaperModel

class WallpaperPagingSource(
    val apiService: NewestSearchApi,
    val query: String
) : PagingSource<Int, PhotoData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PhotoData> {
        try {
            Log.e("TESTTAG", "isndie paging source")
            val apikeyfsplash = SplashActivity.apikeyfsplash
            Log.e("TESTTAG", "apiinsidewallpaperpagingsource")
            // A null key, as on a refresh with no anchor, starts from page 1.
            val position = params.key ?: 1
            val response = apiService.SearchNewestWallpapers(apikeyfsplash, query, position)
            val wallpaperResponse: WallpaperModel? = response.body()
            val photos = wallpaperResponse?.photos

            // A failed response has a null body, so it also lands in the else branch, which logs
            // the response status and error details.
            if (photos != null) {
                // Example: position 1 gives prevKey null and nextKey 2. Position 3 gives prevKey 2
                // and nextKey null, so nothing past page 3 is ever requested.
                return LoadResult.Page(
                    data = photos,
                    prevKey = if (position == 1) null else position - 1,
                    nextKey = if (position == 3) null else position + 1
                )
            } else {
                Log.e("TESTTAG", response.body().toString())
                Log.e("TESTTAG", response.message().toString())
                Log.e("TESTTAG", response.code().toString())
                Log.e("TESTTAG", response.errorBody().toString())
                Log.e("TESTTAG", response.isSuccessful.toString())
                return LoadResult.Error(NullPointerException("Response body or total_results is null"))

            }
        } catch (e: Exception) {
            // Network and parsing failures are returned as an Error result instead of propagating
            // out of load.
            return LoadResult.Error(e)
        }
    }

    /**
     * Example: an anchor in a page with prevKey 1 gives key 2. On the first page prevKey is null,
     * so nextKey 2 minus 1 gives 1. With no anchor the result is null.
     */
    override fun getRefreshKey(state: PagingState<Int, PhotoData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

}
