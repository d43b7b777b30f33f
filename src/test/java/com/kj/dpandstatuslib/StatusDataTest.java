/*
 * Robolectric tests against the real status database built from the assets script. The first test
 * round-trips a favourite through FavoriteStore, checking that a duplicate is refused and that
 * removal works once. The second checks that every language table has at least two categories,
 * each with at least two statuses. It also checks that no id repeats across the suvichar array
 * positions, offline_status and the language tables.
 */
package com.kj.dpandstatuslib;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.database.FavoriteStore;
import com.kj.dpandstatuslib.database.LanguageStore;
import com.kj.dpandstatuslib.database.StatusDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The shipped status data and the favourites store.
@RunWith(RobolectricTestRunner.class)
public class StatusDataTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void favouriteIsStoredOncePerStatusAndRemoved() {
        FavoriteStore store = new FavoriteStore(app);
        // No favourite exists for this id at the start.
        assertEquals(0, store.getFavoriteCount("2005"));
        assertTrue(store.addFavorite("a'b", "1", "2005"));
        // A second add with the same status id must fail, leaving the count at 1.
        assertFalse(store.addFavorite("a'b", "1", "2005"));
        assertEquals(1, store.getFavoriteCount("2005"));
        Cursor cursor = store.getFavourites();
        assertTrue(cursor.moveToFirst());
        // The apostrophe checks that the title comes back exactly as it was passed in.
        assertEquals("a'b", cursor.getString(cursor.getColumnIndex("title")));
        assertEquals("2005", cursor.getString(cursor.getColumnIndex("statusid")));
        cursor.close();
        assertTrue(store.removeFavorite("2005"));
        // A second remove finds nothing to delete.
        assertFalse(store.removeFavorite("2005"));
        assertEquals(0, store.getFavoriteCount("2005"));
    }

    @Test
    public void everyLanguageHasCategoriesWithStatusesAndIdsAreUnique() {
        Set<Integer> ids = new HashSet<>();
        // Seeds the set with 1 to n, the positions of the suvichar entries, so a database id in
        // that range counts as a repeat.
        for (int i = 1; i <= app.getResources().getStringArray(R.array.suvichar).length; i++) {
            ids.add(i);
        }
        int rows = ids.size();
        SQLiteDatabase db = StatusDatabase.get(app).getReadableDatabase();
        for (String table : StatusMainActivity.TABLE_NAMES) {
            int categories = new LanguageStore(app).getStatuses("0", table).size();
            // The number of catid 0 rows is taken as the category count, and the categories are
            // expected to be numbered from 1 up to it.
            assertTrue(table, categories >= 2);
            for (int cat = 1; cat <= categories; cat++) {
                assertTrue(table + cat, new LanguageStore(app).getStatusList(String.valueOf(cat), table).size() >= 2);
            }
        }
        // UNION ALL keeps duplicate ids, which plain UNION would drop.
        StringBuilder all = new StringBuilder("SELECT id FROM offline_status");
        for (String table : StatusMainActivity.TABLE_NAMES) {
            all.append(" UNION ALL SELECT id FROM ").append(table);
        }
        Cursor cursor = db.rawQuery(all.toString(), null);
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
            // rows grows for every id while the set grows only for new ones, so equal sizes mean
            // no repeats. With 3 suvichar entries and database ids 4, 5 and 5, rows reaches 6 but
            // the set holds 5.
            rows++;
        }
        cursor.close();
        assertEquals(rows, ids.size());
    }
}
