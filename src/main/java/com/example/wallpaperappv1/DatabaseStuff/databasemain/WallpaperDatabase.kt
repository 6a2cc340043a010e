/*
 * Gives the app one shared Room database holding the wallpaper table and hands out its
 * WallpaperDao. The database is built lazily on the first getDatabase call, and every later call
 * reuses that instance.
 */
package com.example.wallpaperappv1.DatabaseStuff.databasemain

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.example.wallpaperappv1.DatabaseStuff.Dao.WallpaperDao
import com.example.wallpaperappv1.DatabaseStuff.databasetables.WallpaperTable

@Database(entities = [WallpaperTable::class], version = 1 , exportSchema = false)
abstract class WallpaperDatabase() : RoomDatabase() {


   abstract fun wallpaperDao() : WallpaperDao

   companion object{
       @Volatile
        private var INSTANCE : WallpaperDatabase? = null

       fun getDatabase(context: Context): WallpaperDatabase {

           // The first check avoids locking once the database exists. The second check, inside
           // synchronized, stops two threads that both passed the first check from each building a
           // database. @Volatile makes the stored instance visible to other threads.
           if(INSTANCE == null){
               synchronized(this){
                   INSTANCE =  INSTANCE ?: buildDatabase(context = context)
               }
           }

           return INSTANCE!!

       }

       private fun buildDatabase(context: Context): WallpaperDatabase {

           // Using applicationContext means the singleton does not keep the caller's Activity
           // alive.
           return Room.databaseBuilder(context.applicationContext,WallpaperDatabase::class.java,"wallpaper_db").build()
       }
   }

}
