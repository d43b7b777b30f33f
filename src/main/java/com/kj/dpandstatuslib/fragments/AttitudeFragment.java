/*
 * Fills a vertical list of statuses each time the fragment resumes, choosing the source from the
 * "catid" argument. onCreateView only finds the views and sets up the layout manager. loadStatuses
 * then clears the shared items and quotes lists and refills them from a string array resource or
 * from AttitudeStore. Finally it shows either the no-data layout or a new adapter over the items.
 */
package com.kj.dpandstatuslib.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.SingleCategoryActivity;
import com.kj.dpandstatuslib.adapter.StatusListAdapter;
import com.kj.dpandstatuslib.database.AttitudeStore;
import com.kj.dpandstatuslib.model.Status;
import com.kj.holivideostatus.utils.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists statuses picked by the "catid" argument; the list is filled in onResume(), not when the view is
 * built.
 */
public class AttitudeFragment extends Fragment {

    private static final String TAG = SingleCategoryActivity.class.getSimpleName();
    /**
     * Shared by every loadStatuses call; each call clears it first and then builds a fresh adapter
     * over it.
     */
    ArrayList<Status> items = new ArrayList<>();
    RecyclerView recyclerView;
    ProgressBar progressBar;
    RelativeLayout mainContainer;
    List<String> quotes;

    MyApplication app;
    RelativeLayout noDataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_girl_attitude, container, false);
        // Kept so loadStatuses can hand it to each new StatusListAdapter.
        app = (MyApplication) getActivity().getApplication();

        progressBar = (ProgressBar) v.findViewById(R.id.progress);


        quotes = new ArrayList<>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mainContainer = (RelativeLayout) v.findViewById(R.id.mainContainer);

        noDataLayout = (RelativeLayout) v.findViewById(R.id.noDataLayout);


        return v;
    }

    public void loadStatuses() {
        // runs on every resume, so start from empty lists
        quotes.clear();
        items.clear();
        // Bundle.getInt returns 0 when "catid" is absent, so a fragment created without it takes
        // the last branch.
        int catId = getArguments().getInt("catid");
        if (catId == 1) {
            quotes.addAll(Arrays.asList(getActivity().getResources().getStringArray(R.array.suvichar)));
            // Ids start at 1 and follow array order: the third string becomes a Status with id 3.
            for (int i = 0; i < quotes.size(); i++) {
                items.add(new Status(quotes.get(i), i + 1));
            }
        } else if (catId == 2) {
            AttitudeStore attitudeStore = new AttitudeStore(getActivity());
            items.addAll(attitudeStore.getStatuses());
        } else {
            quotes.addAll(Arrays.asList(getActivity().getResources().getStringArray(R.array.suvichar)));
            for (int i = 0; i < quotes.size(); i++) {
                items.add(new Status(quotes.get(i), i + 1));
            }
        }
        // The adapter and the visibility changes are applied only when at least one status was
        // loaded; with none, only the no-data layout is made visible.
        if (items.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            // A new adapter replaces any earlier one, so the list shows exactly the items gathered
            // by this call.
            StatusListAdapter adapter = new StatusListAdapter(getActivity(), items, "Single Attitude Status", app);
            recyclerView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadStatuses uses the views found in onCreateView, so onCreateView must have run before this.
        loadStatuses();
    }
}
