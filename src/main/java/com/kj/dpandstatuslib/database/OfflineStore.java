package com.kj.dpandstatuslib.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

// Reads the offline categories: offline_status rows with catid 0 (1 Suvichar, 2 Attitude).
public class OfflineStore {
    private final Context context;
    private SQLiteDatabase db;

    public OfflineStore(Context context) {
        this.context = context;
    }

    public void openDatabase() {
        db = StatusDatabase.get(context).getReadableDatabase();
    }

    // Titles of the rows with this catid in id order, skipping the first `offset` of them.
    public ArrayList<String> getTitles(String catid, String offset) {
        ArrayList<String> titles = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT title FROM offline_status WHERE catid = ? ORDER BY id LIMIT -1 OFFSET ?", new String[]{catid, offset});
        while (cursor.moveToNext()) {
            titles.add(cursor.getString(0));
        }
        cursor.close();
        return titles;
    }
}
