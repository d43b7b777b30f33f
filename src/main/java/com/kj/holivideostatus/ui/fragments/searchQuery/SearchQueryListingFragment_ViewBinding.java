/*
 * Binds SearchQueryListingFragment's view fields and its back-button click from an inflated
 * layout, and clears them again. The constructor looks up each required view by id; ButterKnife's
 * Utils fails if a view is missing or has the wrong type. The back button forwards debounced
 * clicks to onBackPressed. unbind clears every bound field and the click listener, and works only
 * once.
 */
package com.kj.holivideostatus.ui.fragments.searchQuery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kj.cricmate.cricket.videos.R;

public class SearchQueryListingFragment_ViewBinding implements Unbinder {
    private SearchQueryListingFragment target;

    private View viewImgBack;

    public SearchQueryListingFragment_ViewBinding(final SearchQueryListingFragment target, View source) {
        this.target = target;

        View view;
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.imgError = Utils.findRequiredViewAsType(source, R.id.imgError, "field 'imgError'", ImageView.class);
        target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", LinearLayout.class);
        target.rvListing = Utils.findRequiredViewAsType(source, R.id.rvListing, "field 'rvListing'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackPressed'");
        viewImgBack = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not pop the
        // back stack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackPressed(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchQueryListingFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtSearch = null;
        target.imgError = null;
        target.msgLayout = null;
        target.rvListing = null;
        target.swipeRefresh = null;
        target.txtError = null;

        // Removing the listener stops the view from holding a reference to the fragment.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
