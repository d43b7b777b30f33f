/*
 * Shows the statuses stored as favourites in a one-column grid. onCreateView configures the image
 * loader and finds the views. loadFavourites then reads every row of FavoriteStore's cursor into
 * Status objects that hold only an id and a title, and closes the cursor. It switches between the
 * list and the no-data layout depending on whether any rows came back. onResume repeats the load,
 * so the list matches the store whenever the fragment returns.
 */
package com.kj.dpandstatuslib.fragments;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.adapter.StatusListAdapter;
import com.kj.dpandstatuslib.database.FavoriteStore;
import com.kj.dpandstatuslib.model.Category;
import com.kj.dpandstatuslib.model.Status;
import com.kj.holivideostatus.utils.MyApplication;

import java.util.ArrayList;

public class FavouriteFragment extends Fragment {

    RecyclerView recyclerView;
    RelativeLayout noDataLayout;
    ProgressBar progressBar;


    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Category> items = new ArrayList<>();

    ArrayList<Status> favourites;
    RelativeLayout mainContainer;
    com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

    RelativeLayout noImageLayout, noNetworkLayout;

    /**
     * Runs on every onCreateView call, before displayOptions is built.
     */
    public static void initImageLoader(Context context) {
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ImageLoader.getInstance() returns one shared instance, so this configuration applies to
        // every user of the loader in the process.
        initImageLoader(getActivity());
        displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(0)
                .showImageForEmptyUri(android.graphics.Color.GREEN).showImageOnFail(android.graphics.Color.BLACK).cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        View v = inflater.inflate(R.layout.fragment_favourite_dp, container, false);


        noImageLayout = (RelativeLayout) v.findViewById(R.id.noImageMain);
        noNetworkLayout = (RelativeLayout) v.findViewById(R.id.relNoNetworkError);

        noDataLayout = (RelativeLayout) v.findViewById(R.id.noDataLayout);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        // A span count of 1 puts one item on each row, so the grid behaves like a vertical list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        progressBar = (ProgressBar) v.findViewById(R.id.progress);

        mainContainer = (RelativeLayout) v.findViewById(R.id.mainContainer);

        // Loads as soon as the views exist; onResume later runs loadFavourites again, which builds
        // a new list and adapter.
        loadFavourites();

        return v;
    }

    public void loadFavourites() {
        // A new list on every call, so an adapter from an earlier call keeps its own list until it
        // is replaced.
        favourites = new ArrayList<>();
        FavoriteStore store = new FavoriteStore(getActivity());
        Cursor cursor = store.getFavourites();
        // moveToFirst returns false for an empty cursor, so the loop never runs and the list stays
        // empty.
        if (cursor.moveToFirst()) {
            Log.e("Data", "Data Addded In Application");
            do {
                Log.e(com.nostra13.universalimageloader.core.ImageLoader.TAG, "refreshList: " + cursor.getString(cursor.getColumnIndex("title")));

                Status feed = new Status();
                // The id column is read as a string and parsed; a value that is not a whole number
                // makes Integer.valueOf throw NumberFormatException.
                feed.setStatusId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("statusid"))));
                feed.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                favourites.add(feed);
            } while (cursor.moveToNext());
        }
        // Closed after the loop whether or not any rows were found.
        cursor.close();
        // Both branches hide the progress bar, so it never stays visible once a load has finished.
        if (favourites.size() == 0) {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            StatusListAdapter adapter = new StatusListAdapter(getActivity(), favourites, "Favourite Status", (MyApplication) getActivity().getApplication());
            recyclerView.setAdapter(adapter);

            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the store each time onResume() runs, replacing the previous list.
        loadFavourites();
    }
}
