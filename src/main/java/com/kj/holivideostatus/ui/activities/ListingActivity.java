/*
 * Shows search results for one query as cards. onCreate starts a SearchPresenter search with the
 * QUERY and FLAG extras. The presenter reports back through the SearchView methods, and
 * showResults appends the items to the list the SearchResultAdapter was built on. Tapping a card
 * opens PlayVideo with that video's id and title.
 */
package com.kj.holivideostatus.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.kj.cricmate.cricket.videos.R;
import com.kj.holivideostatus.data.remote.model.search.SearchResponse;
import com.kj.holivideostatus.data.remote.model.search.VideoItem;
import com.kj.holivideostatus.ui.fragments.search.ItemClickListener;
import com.kj.holivideostatus.ui.fragments.search.SearchPresenter;
import com.kj.holivideostatus.ui.fragments.search.SearchResultAdapter;
import com.kj.holivideostatus.ui.fragments.search.SearchView;
import com.kj.holivideostatus.ui.fragments.video.PlayVideo;
import com.kj.holivideostatus.utils.AppConstants;
import com.kj.holivideostatus.utils.MyApplication;

import java.util.ArrayList;

/**
 * Lists the videos found for the extra QUERY at page FLAG, under the extra title.
 */
public class ListingActivity extends AppCompatActivity implements SearchView, ItemClickListener
{
    /**
     * Passed to the adapter at construction; showResults appends to this same list before
     * notifying the adapter.
     */
    private final ArrayList<VideoItem> videos = new ArrayList<>();
    private SearchResultAdapter adapter;
    private TextView txtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing);
        ((TextView) findViewById(R.id.txtListingTitle)).setText(getIntent().getStringExtra("title"));
        txtMessage = findViewById(R.id.txtListingMessage);
        RecyclerView list = findViewById(R.id.rvVideos);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultAdapter(this, videos, this, (MyApplication) getApplication());
        list.setAdapter(adapter);
        // Only this one search is started, so the list shows a single result page chosen by the
        // FLAG extra.
        new SearchPresenter(this).search(getIntent().getStringExtra("QUERY"), "25", "snippet",
                AppConstants.API_KEY, "", getIntent().getStringExtra("FLAG"));
    }

    @Override
    public void showResults(SearchResponse searchResponse, String query)
    {
        // Appends rather than replaces, so each call adds to the results already shown.
        videos.addAll(searchResponse.getItems());
        adapter.notifyDataSetChanged();
        // When nothing came back, the message stays visible with the "none found" text; otherwise
        // it is hidden.
        if (videos.isEmpty())
        {
            txtMessage.setText(R.string.video_none_found);
        } else
        {
            txtMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorMessage)
    {
        // An error only changes the message text; results already loaded stay in the list.
        txtMessage.setText(errorMessage);
    }

    @Override
    public void onItemClick(CardView view, VideoItem video)
    {
        // ID and TITLE are the extra names PlayVideo reads.
        startActivity(new Intent(this, PlayVideo.class)
                .putExtra("ID", video.getId().getVideoId())
                .putExtra("TITLE", video.getSnippet().getTitle()));
    }
}
