/*
 * Relays searches from a SearchView to a SearchRepository and passes the repository's callbacks
 * straight back to the view. The presenter registers itself as the listener, so results and errors
 * return through onResult and onError.
 */
package com.kj.holivideostatus.ui.fragments.search;

import com.kj.holivideostatus.data.remote.model.search.SearchResponse;

public class SearchPresenter implements SearchResultListener {

    private final SearchView view;
    private final SearchRepository model;

    public SearchPresenter(SearchView view) {
        this.view = view;
        model = new SearchRepository();
    }


    @Override
    public void onResult(SearchResponse searchResponse, String query) {
        view.showResults(searchResponse, query);
    }

    @Override
    public void onError(String message) {
        view.showError(message);
    }



    /**
     * page must be numeric text, because the repository parses it with Integer.valueOf before
     * sending anything.
     */
    public void search(String query, String maxResults, String part, String key, String pageToken, String page) {
        model.search(query, maxResults, part, key, pageToken, this,page);
    }
}
