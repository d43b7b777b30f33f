package com.kj.dpandstatuslib.database;

import android.content.Context;
import android.database.Cursor;

import com.kj.dpandstatuslib.model.Status;

import java.util.ArrayList;

// Reads a language table: rows with catid 0 are its categories, the others the statuses of category catid.
public class LanguageStore {
    private final StatusDatabase database;

    public LanguageStore(Context context) {
        database = StatusDatabase.get(context);
    }

    // tableName is one of the fixed language table names in the code.
    public ArrayList<String> getStatuses(String catid, String tableName) {
        ArrayList<String> titles = new ArrayList<>();
        for (Status status : getStatusList(catid, tableName)) {
            titles.add(status.getText());
        }
        return titles;
    }

    public ArrayList<Status> getStatusList(String catid, String tableName) {
        ArrayList<Status> statuses = new ArrayList<>();
        Cursor cursor = database.getReadableDatabase().rawQuery("SELECT title, id FROM " + tableName + " WHERE catid = ? ORDER BY id", new String[]{catid});
        while (cursor.moveToNext()) {
            statuses.add(new Status(cursor.getString(0), cursor.getInt(1)));
        }
        cursor.close();
        return statuses;
    }
}
