/*
 * Thin wrapper over LanguageStore that returns the statuses of category 2 in the offline_status
 * table, in id order.
 */
package com.kj.dpandstatuslib.database;

import android.content.Context;

import com.kj.dpandstatuslib.model.Status;

import java.util.ArrayList;

// Reads the attitude statuses: offline_status rows of category 2.
public class AttitudeStore {
    private final LanguageStore store;

    public AttitudeStore(Context context) {
        store = new LanguageStore(context);
    }

    public ArrayList<Status> getStatuses() {
        return store.getStatusList("2", "offline_status");
    }
}
