/*
 * Room data access for a `wallpaper` table of liked images. Rows are inserted by a suspending
 * call, deleted and looked up by pexelID with blocking calls, and read as a live list. Every
 * operation goes through the RoomDatabase held in __db, and the insert and the delete each run in
 * their own transaction. The insert and delete statements are built once in the constructor and
 * reused, while the two queries are acquired anew on each call.
 */
package com.example.wallpaperappv1.DatabaseStuff.Dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.wallpaperappv1.DatabaseStuff.databasetables.WallpaperTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class WallpaperDao_Impl implements WallpaperDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<WallpaperTable> __insertionAdapterOfWallpaperTable;
   private final SharedSQLiteStatement __preparedStmtOfDeleteWallpaper;

   public WallpaperDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfWallpaperTable = new EntityInsertionAdapter<WallpaperTable>(__db) {
         @Override
         public String createQuery() {
            // INSERT OR IGNORE skips a row that breaks a key or unique constraint instead of
            // replacing the stored row. nullif writes NULL in place of a wallpaperid of 0, so an
            // entity with id 0 is stored with NULL, while one with id 7 is stored as 7.
            return "INSERT OR IGNORE INTO `wallpaper` (`imageurl`,`authorname`,`wallpaperid`,`pexelID`) VALUES (?,?,nullif(?, 0),?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, WallpaperTable value) {
            // Null strings are bound as SQL NULL rather than passed to bindString. Indices 1 to 4
            // follow the column order in the query above.
            if (value.getImageurl() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getImageurl());
            }
            if (value.getAuthorname() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getAuthorname());
            }
            // Unlike the two strings, the numeric fields are bound directly with no null branch.
            statement.bindLong(3, value.getWallpaperid());
            statement.bindLong(4, value.getPexelID());
         }
      };
      this.__preparedStmtOfDeleteWallpaper = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // This single statement object is shared across calls, so each caller must acquire it
            // and then release it, as deleteWallpaper does.
            return "DELETE FROM wallpaper WHERE pexelID = ?";
         }
      };
   }

   @Override
   public Object addlikeImage(final WallpaperTable wallpaper, Continuation<? super Unit> continuation) {
      // Passing true runs the callable in a transaction context. The Object result is either Unit
      // or the coroutine suspension marker.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.beginTransaction();
            try {
               __insertionAdapterOfWallpaperTable.insert(wallpaper);
               // This line is reached only if insert did not throw. Without it, endTransaction
               // rolls the insert back.
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public void deleteWallpaper(Integer pexelID) {
      // Throws if called inside a suspending transaction, because this delete blocks the calling
      // thread.
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteWallpaper.acquire();
      // A null pexelID binds NULL, and `pexelID = NULL` matches no row, so nothing is deleted.
      if (pexelID == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindLong(1, pexelID);
      }
      this.__db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // The shared statement is released in finally, after the transaction ends, so it is
         // returned even when the delete throws.
         this.__preparedStmtOfDeleteWallpaper.release(_stmt);
      }
   }

   @Override
   public Flow<List<WallpaperTable>> getWallpaperdata() {
      // The query is kept for the flow's lifetime and re-run on each change to the wallpaper
      // table, so it is released only in finalize.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wallpaper ORDER BY wallpaperid DESC", 0);
      // Re-emits whenever the wallpaper table is written. Rows come highest wallpaperid first.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"wallpaper"}, new Callable<List<WallpaperTable>>() {
         @Override
         public List<WallpaperTable> call() throws Exception {
            List<WallpaperTable> _result;
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Columns are found by name, so the column order of SELECT * does not matter. A
               // missing column throws here.
               int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
               int _cursorIndexOfAuthorname = CursorUtil.getColumnIndexOrThrow(_cursor, "authorname");
               int _cursorIndexOfWallpaperid = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaperid");
               int _cursorIndexOfPexelID = CursorUtil.getColumnIndexOrThrow(_cursor, "pexelID");
               _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String _tmpImageurl = null;
                  // Null text columns stay null in the entity. wallpaperid and pexelID are read
                  // with getInt and have no null check.
                  if (!_cursor.isNull(_cursorIndexOfImageurl)) {
                     _tmpImageurl = _cursor.getString(_cursorIndexOfImageurl);
                  }
                  String _tmpAuthorname = null;
                  if (!_cursor.isNull(_cursorIndexOfAuthorname)) {
                     _tmpAuthorname = _cursor.getString(_cursorIndexOfAuthorname);
                  }
                  _result.add(new WallpaperTable(_tmpImageurl, _tmpAuthorname, _cursor.getInt(_cursorIndexOfWallpaperid), _cursor.getInt(_cursorIndexOfPexelID)));
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public boolean isFav(Integer pexelID) {
      // EXISTS returns one row holding 1 or 0. For example, a stored pexelID of 42 queried with 42
      // gives 1, so the method returns true. A null argument matches nothing and gives false.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM wallpaper WHERE pexelID = ?)", 1);
      if (pexelID == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindLong(1, pexelID);
      }
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      try {
         boolean _result = false;
         // If the cursor is empty, the result stays false.
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0;
         }
         return _result;
      } finally {
         _cursor.close();
         // The query is released after the cursor closes, whether the read succeeds or throws.
         _statement.release();
      }
   }

   /**
    * Returns an empty list because this DAO declares no type converters.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
