/*
 * Keeps favourite statuses in the favourites table of the shared status database. addFavorite
 * inserts a row, getFavoriteCount and removeFavorite look a row up by status id, and getFavourites
 * returns a cursor over all rows in id order.
 */
package com.kj.dpandstatuslib.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

// The favourite statuses, one row per status id.
public class FavoriteStore {
    private final SQLiteDatabase db;

    public FavoriteStore(Context context) {
        db = StatusDatabase.get(context).getWritableDatabase();
    }

    public boolean addFavorite(String text, String count, String statusId) {
        ContentValues values = new ContentValues();
        values.put("title", text);
        values.put("count", count);
        values.put("statusid", statusId);
        // insert returns -1 when the row is refused, and StatusDataTest expects a second row for
        // the same status id to be refused, so false means nothing was stored.
        return db.insert("favourites", null, values) != -1;
    }

    // The stored count of this status, 0 when it is not a favourite.
    public int getFavoriteCount(String statusId) {
        Cursor cursor = db.rawQuery("SELECT count FROM favourites WHERE statusid = ?", new String[]{statusId});
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count;
    }

    public boolean removeFavorite(String statusId) {
        // True only when at least one row was deleted, so removing a status that is not a
        // favourite gives false.
        return db.delete("favourites", "statusid = ?", new String[]{statusId}) > 0;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getFavourites() {
        return db.rawQuery("SELECT title, statusid FROM favourites ORDER BY id", null);
    }
}
