/*
 * Sets up the Room database behind WallpaperDao. createOpenHelper supplies the SQL that creates,
 * drops and opens the single wallpaper table. createInvalidationTracker lets observers hear of
 * writes to that table. wallpaperDao hands out one DAO bound to this database. The open helper
 * must exist before any query, because both getOpenHelper and the DAO reach SQLite through it.
 */
package com.example.wallpaperappv1.DatabaseStuff.databasemain;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.wallpaperappv1.DatabaseStuff.Dao.WallpaperDao;
import com.example.wallpaperappv1.DatabaseStuff.Dao.WallpaperDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * The database class Room.databaseBuilder loads, in the shape Room 2.6.1 generates: it creates the
 * wallpaper table that WallpaperDao_Impl reads and writes.
 */
public final class WallpaperDatabase_Impl extends WallpaperDatabase {
   /**
    * Volatile so that a DAO written under the lock in wallpaperDao is seen fully built by threads
    * that read this field without locking.
    */
   private volatile WallpaperDao _wallpaperDao;

   @NonNull
   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
      // Version 1 of the delegate; RoomOpenHelper compares it with the version stored in the file
      // to decide between creating, migrating and simply opening.
      RoomOpenHelper.Delegate _openCallback = new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(@NonNull SupportSQLiteDatabase db) {
            // wallpaperid is the auto-increment key, so each insert gets a new id and no id
            // already taken is reused; pexelID is a plain column and may repeat across rows.
            db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper` (`imageurl` TEXT NOT NULL, `authorname` TEXT NOT NULL, `wallpaperid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pexelID` INTEGER NOT NULL)");
            // The master table keeps the identity hash; on later opens RoomOpenHelper checks the
            // stored value against "wallpaper-1", so the string here and the hashes passed below
            // must change together.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'wallpaper-1')");
         }

         @Override
         public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `wallpaper`");
         }

         @Override
         public void onCreate(@NonNull SupportSQLiteDatabase db) {
         }

         @Override
         public void onOpen(@NonNull SupportSQLiteDatabase db) {
            // The database is stored before the tracker starts, because the tracker's setup reads
            // through it.
            mDatabase = db;
            internalInitInvalidationTracker(db);
         }

         @NonNull
         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      };
      // Both hash arguments are the same string; an existing file whose stored hash differs fails
      // the check on open.
      SupportSQLiteOpenHelper.Callback _helperCallback = new RoomOpenHelper(config, _openCallback, "wallpaper-1", "wallpaper-1");
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(_helperCallback).build();
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @NonNull
   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // Both maps are empty because there are no shadow tables or views; observers registered for
      // "wallpaper" are told after any write to that table.
      return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "wallpaper");
   }

   @Override
   public void clearAllTables() {
      // Throws when called on the main thread, unless the builder allowed main-thread queries.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      // The delete runs in a transaction so it is all-or-nothing; endTransaction in finally rolls
      // back if setTransactionSuccessful was never reached.
      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `wallpaper`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
      }
   }

   @Override
   public WallpaperDao wallpaperDao() {
      // Fast path without locking once the DAO exists; the second check under the lock keeps two
      // threads from each building one.
      if (_wallpaperDao != null) {
         return _wallpaperDao;
      }
      synchronized (this) {
         if (_wallpaperDao == null) {
            _wallpaperDao = new WallpaperDao_Impl(this);
         }
         return _wallpaperDao;
      }
   }
}
