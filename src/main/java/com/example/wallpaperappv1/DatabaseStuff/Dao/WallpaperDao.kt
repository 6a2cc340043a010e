package com.example.wallpaperappv1.DatabaseStuff.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.example.wallpaperappv1.DatabaseStuff.databasetables.WallpaperTable

import kotlinx.coroutines.flow.Flow

@Dao
interface WallpaperDao {

    /**
     * Emits the full table again each time the wallpaper table changes.
     */
    @Query("""SELECT * FROM wallpaper""")
    fun getWallpaperdata() : Flow<List<WallpaperTable>>  // return Flow type








    @Insert()
    suspend fun addlikeImage(wallpaper : WallpaperTable)

    // use this to check whether a wallpaper is saved as favourite
    @Query("""SELECT EXISTS(SELECT * FROM wallpaper WHERE pexelID is :pexelID LIMIT 1);""")
    fun isFav(pexelID : Int?) : Boolean
    // use this to delete single fav image
    @Query("""DELETE FROM wallpaper WHERE pexelID is :pexelID""")
    fun deleteWallpaper(pexelID: Int?)

}
