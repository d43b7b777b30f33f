/*
 * Lets a search screen receive results with their query, or an error message.
 */
package com.kj.holivideostatus.ui.fragments.search;

import com.kj.holivideostatus.data.remote.model.search.SearchResponse;

public interface SearchView {
    void showResults(SearchResponse searchResponse, String query);

    void showError(String errorMessage);
}
