/*
 * Shows the statuses of one table, named by the "table_name" argument, in a one-column grid.
 * Everything is done once in onCreateView. The statuses are read from LanguageStore, and the
 * "position" argument is handed to StatusCategoryAdapter along with them.
 */
package com.kj.dpandstatuslib.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.adapter.StatusCategoryAdapter;
import com.kj.dpandstatuslib.database.LanguageStore;
import com.kj.holivideostatus.utils.MyApplication;

import java.util.ArrayList;

public class LanguageStatusFragment extends Fragment {


    ArrayList<String> statuses;

    RecyclerView recyclerView;
    String tableName;
    String tableNames[] = {"english_status", "hindi_status", "gujarati_status", "bangla_status", "kannad_status", "marathi_status", "punjabi_status", "tamil_status", "telugu_status"};
    int position;

    public LanguageStatusFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_english_status, container, false);

        LanguageStore store = new LanguageStore(getActivity());
        statuses = new ArrayList<>();
        Bundle bundle = getArguments();
        // Bundle.getString gives null for a missing key, and getInt gives 0 when "position" is
        // absent.
        tableName = bundle.getString("table_name");
        position = bundle.getInt("position");
        MyApplication app = (MyApplication) getActivity().getApplication();
        // Read while the view is being created, so later changes to the table appear only when the
        // view is built again.
        statuses = store.getStatuses("0", tableName);
        StatusCategoryAdapter adapter = new StatusCategoryAdapter(getActivity(), statuses, position, app);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerviewTab);

        recyclerView.setVisibility(View.VISIBLE);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        return v;
    }


}
