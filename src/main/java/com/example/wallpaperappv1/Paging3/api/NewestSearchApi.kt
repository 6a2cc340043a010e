/*
 * Retrofit interface for the Pexels photo search. getnewretroInstance builds a client with a Gson
 * converter, and each call builds a new one.
 */
package com.example.wallpaperappv1.Paging3.api

import com.example.wallpaperappv1.modelwallpaper.WallpaperModel
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface NewestSearchApi {

    /**
     * The path is relative, so it resolves under the base URL. Returning Response means an HTTP
     * error comes back as an unsuccessful response instead of an exception.
     */
    @GET("v1/search")
    suspend fun SearchNewestWallpapers(
        @Header("Authorization") apiKey: String,
        @Query("query") query: String,
        @Query("page") page: Int,
    ): Response<WallpaperModel>

    companion object {
        /** The Pexels API, or the server the system property pexels.baseUrl names. */
        fun getnewretroInstance(): NewestSearchApi {
            // Retrofit requires the base URL to end in "/", so a property value without one makes
            // this throw.
            return Retrofit.Builder()
                .baseUrl(System.getProperty("pexels.baseUrl") ?: "https://api.pexels.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NewestSearchApi::class.java)
        }
    }
}
