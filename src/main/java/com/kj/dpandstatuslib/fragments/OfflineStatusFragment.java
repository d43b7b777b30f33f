/*
 * Lists titles from OfflineStore, one row per title, and opens SingleCategoryActivity when a row
 * is tapped. The adapter is set in onActivityCreated, which runs after onCreateView has inflated
 * the layout. This order matters because getListView needs that layout to already contain the
 * list.
 */
package com.kj.dpandstatuslib.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.SingleCategoryActivity;
import com.kj.dpandstatuslib.database.OfflineStore;

import java.util.ArrayList;

/**
 * Lists offline status titles and opens SingleCategoryActivity for the row that is tapped.
 */
public class OfflineStatusFragment extends ListFragment implements AdapterView.OnItemClickListener {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ListFragment uses this custom layout only if it contains a ListView with the id
        // android.R.id.list; otherwise getListView throws.
        View v = inflater.inflate(R.layout.fragment_hindi_status, container, false);


        return v;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        OfflineStore store = new OfflineStore(getActivity());
        // The store is opened before any titles are read from it.
        store.openDatabase();
        ArrayList<String> titles = new ArrayList<>();
        titles = store.getTitles("0", "0");

        setListAdapter(new ArrayAdapter(getActivity(), R.layout.singletext_layout, titles));
        getListView().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String title = adapterView.getAdapter().getItem(i).toString();
        Intent intent = new Intent(getActivity(), SingleCategoryActivity.class);
        // The category id is the tapped row's position plus one: the first row sends catid 1 and
        // the fifth sends 5.
        intent.putExtra("catid", i+1);
        intent.putExtra("title", title);
        getActivity().startActivity(intent);
    }
}
