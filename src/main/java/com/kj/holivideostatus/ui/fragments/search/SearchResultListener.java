package com.kj.holivideostatus.ui.fragments.search;

import com.kj.holivideostatus.data.remote.model.search.SearchResponse;

/**
 * Receives what SearchRepository gets: results with their query, or an error message.
 */
public interface SearchResultListener {
    void onResult(SearchResponse searchResponse, String query);

    void onError(String message);
}
