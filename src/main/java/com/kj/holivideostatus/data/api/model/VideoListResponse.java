/*
 * Gson target for the category list; items starts empty, so a response without an items field
 * still gives an empty list.
 */
package com.kj.holivideostatus.data.api.model;

import java.util.ArrayList;

/**
 * The list of video categories.
 */
public class VideoListResponse {
    private ArrayList<VideoEntry> items = new ArrayList<>();

    public ArrayList<VideoEntry> getItems() {
        return items;
    }
}
