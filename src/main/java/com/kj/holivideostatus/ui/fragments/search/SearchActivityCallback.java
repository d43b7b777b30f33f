package com.kj.holivideostatus.ui.fragments.search;

/**
 * Implemented by the host activity to open the search screen for a query.
 */
public interface SearchActivityCallback {
    void onSearch(String query);
}
