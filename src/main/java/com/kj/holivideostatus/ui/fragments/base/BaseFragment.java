/*
 * Gives fragments a SearchView whose showResults and showError do nothing, so a subclass overrides
 * only what it needs; HomeFragment overrides showResults.
 */
package com.kj.holivideostatus.ui.fragments.base;

import android.support.v4.app.Fragment;

import com.kj.holivideostatus.data.remote.model.search.SearchResponse;
import com.kj.holivideostatus.ui.fragments.search.SearchView;

public class BaseFragment extends Fragment implements SearchView
{
    @Override
    public void showResults(SearchResponse response, String query)
    {

    }

    @Override
    public void showError(String error)
    {

    }
}
