/*
 * Single SQLiteOpenHelper for status.db at version 1, shared through get(). On first creation it
 * builds the tables and data by running the SQL script from the assets; later opens reuse the
 * existing file.
 */
package com.kj.dpandstatuslib.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

// The status database, made on first open by running the statements of assets/status.sql.
public class StatusDatabase extends SQLiteOpenHelper {
    private static StatusDatabase shared;
    private final Context context;

    private StatusDatabase(Context context) {
        super(context, "status.db", null, 1);
        this.context = context;
    }

    // One helper, so one connection, per application.
    public static synchronized StatusDatabase get(Context context) {
        // Tied to the application context: a helper made for a different application context is
        // replaced, and only the application context is ever stored, so no activity is held.
        if (shared == null || shared.context != context.getApplicationContext()) {
            shared = new StatusDatabase(context.getApplicationContext());
        }
        return shared;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("status.sql")) {
            // The \A delimiter makes the scanner return the whole file as one token. The text is
            // then split at a semicolon followed by a newline, so each statement must end its line
            // with ";" and a semicolon inside a line stays within its statement.
            for (String sql : new Scanner(in, "UTF-8").useDelimiter("\\A").next().split(";\n")) {
                // Skips blank pieces, such as the one left after the final ";\n".
                if (!sql.trim().isEmpty()) {
                    db.execSQL(sql);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so the failure is wrapped and surfaces from the
            // getReadableDatabase or getWritableDatabase call that triggered creation.
            throw new IllegalStateException(e);
        }
    }

    /**
     * At the fixed version 1 no upgrade path is reached.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
