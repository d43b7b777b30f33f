/*
 * Gson target for one search page; items starts empty when the response has no items field.
 */
package com.kj.holivideostatus.data.remote.model.search;

import java.util.ArrayList;

/**
 * One page of search results.
 */
public class SearchResponse {
    private ArrayList<VideoItem> items = new ArrayList<>();

    public ArrayList<VideoItem> getItems() {
        return items;
    }
}
