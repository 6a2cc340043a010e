/*
 * Room row for one favourite wallpaper. Room assigns wallpaperid when a row is inserted with 0,
 * and the DAO matches rows by pexelID.
 */
package com.example.wallpaperappv1.DatabaseStuff.databasetables

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "wallpaper")
data class WallpaperTable(
    val imageurl : String,
    val authorname : String,
    @PrimaryKey(autoGenerate = true)
    val wallpaperid : Int,
    val pexelID : Int,
    ) : Serializable
