/*
 * Builds the home screen: an image slider on top and, below it, a two-column grid of video
 * sections, one section per search. onCreate reads the QUERY and FLAG arguments and creates a
 * SearchPresenter with this fragment as its SearchView. onCreateView wires the drawer toggle and
 * slider, then requests the video list; each returned entry's title is passed to
 * searchPresenter.search. showResults turns each SearchResponse into a VideoSection headed by its
 * query and appends it to the SectionedRecyclerViewAdapter. Tapping a cell opens PlayVideo for
 * that video, and a header's more button hands the section title to the host's
 * SearchActivityCallback captured in onAttach.
 */
package com.kj.holivideostatus.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderLayout;
import com.kj.cricmate.cricket.videos.R;
import com.kj.holivideostatus.data.api.model.VideoEntry;
import com.kj.holivideostatus.data.api.model.VideoListResponse;
import com.kj.holivideostatus.data.remote.model.search.SearchResponse;
import com.kj.holivideostatus.data.remote.model.search.VideoItem;
import com.kj.holivideostatus.server.ApiConfig;
import com.kj.holivideostatus.server.ServerApi;
import com.kj.holivideostatus.server.ServiceFactory;
import com.kj.holivideostatus.ui.fragments.base.BaseFragment;
import com.kj.holivideostatus.ui.fragments.search.ItemClickListener;
import com.kj.holivideostatus.ui.fragments.search.SearchActivityCallback;
import com.kj.holivideostatus.ui.fragments.search.SearchPresenter;
import com.kj.holivideostatus.ui.fragments.video.PlayVideo;
import com.kj.holivideostatus.utils.AppConstants;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Implements ItemClickListener so it can pass itself to every VideoSection; cell taps come back to
 * onItemClick.
 */
public class HomeFragment extends BaseFragment implements ItemClickListener
{

    /**
     * The keys "QUERY" and "FLAG" must match the ones read back in onCreate().
     */
    public static HomeFragment newInstance(String param1, String param2)
    {

        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("QUERY", param1);
        args.putString("FLAG", param2);
        // If the fragment is built with the bare constructor instead, getArguments() is null and
        // the getString calls in onCreate throw.
        fragment.setArguments(args);

        return fragment;
    }


    SliderLayout slider;
    FragmentTransaction transaction;
    Toolbar toolbar;
    SearchActivityCallback searchListener;
    private SectionedRecyclerViewAdapter sectionAdapter;
    RecyclerView recyclerView;
    private DrawerLayout drawerLayout;
    GridLayoutManager layoutManager;
    /**
     * One list per result handed to showResults, in the order they arrive; each VideoSection keeps
     * a reference to its entry here.
     */
    ArrayList<ArrayList<VideoItem>> sections;
    /**
     * Scratch buffer that showResults fills and then empties; it holds nothing between calls.
     */
    private ArrayList<VideoItem> currentSection = new ArrayList<>();
    SearchPresenter searchPresenter;
    private String query;
    private String flag;
    ServerApi videoService;
    /**
     * Starts empty and is replaced by the response body's list when the video request succeeds.
     */
    ArrayList<VideoEntry> items;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        slider = (SliderLayout) v.findViewById(R.id.slider);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView_home);


        toolbar = (Toolbar) v.findViewById(R.id.toolbar);

        // The drawer belongs to the host activity's layout, not this fragment's; without
        // R.id.drawer_layout there, drawerLayout is null and setDrawerListener throws.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);

        android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        sectionAdapter = new SectionedRecyclerViewAdapter();
        transaction = getFragmentManager().beginTransaction();
        sections = new ArrayList<>();
        items = new ArrayList<>();
        toggle.syncState();
        // setupSlider uses the slider field, so it has to run after the findViewById above.
        setupSlider();


        videoService =
                ServiceFactory.createService(ServerApi.class, ApiConfig.BASE_URL);
        // enqueue returns at once; onResponse or onFailure runs later, after this method has
        // already returned the view.
        videoService.getVideos()
                .enqueue(new Callback<VideoListResponse>()
                {
                    @Override
                    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response)
                    {
                        if (response.isSuccessful())
                        {

                            Log.e("ContentValues", "onResponse: " + response.toString());
                            // An empty item list starts no searches, and the grid stays empty.
                            items = response.body().getItems();

                            // One search per entry, using the entry's title plus the fixed strings
                            // "50" and "snippet", AppConstants.VIDEO_TYPE, an empty string and the
                            // flag argument. Sections appear in the order showResults is called.
                            for (int i = 0; i < items.size(); i++)
                            {
                                Log.e("ContentValues", "onResponse: -----33333-----");
                                // Uses searchPresenter, which onCreate() creates, so onCreate() has to run
                                // before this callback arrives.
                                searchPresenter.search(items.get(i).getTitle(), "50", "snippet", AppConstants.VIDEO_TYPE, "", flag);
                            }



                        } else
                        {
                            Log.e("ContentValues", "onResponse: " + response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<VideoListResponse> call, Throwable t)
                    {
                        Log.e("ContentValues", "onFailure: " + call.toString());
                    }
                });


        // Two columns. The lookup below gives headers both spans and items one. For example, a
        // section with four cells takes one full-width header row and then two rows of two.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {


            @Override
            public int getSpanSize(int position)
            {
                // getSectionItemViewType maps the flat adapter position to the header or item type
                // of whichever section holds it.
                switch (sectionAdapter.getSectionItemViewType(position))
                {
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                        return 2;  // header spans both columns
                    default:
                        return 1;  // set Items width to 1 span
                }
            }
        });

        // With nested scrolling off, this RecyclerView sends no nested-scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself on each change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(sectionAdapter);
        return v;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        /*
         * search box callback is captured here
         * */

        try
        {
            // If the host does not implement SearchActivityCallback, the ClassCastException is
            // swallowed and searchListener stays null.
            searchListener = (SearchActivityCallback) activity;
        } catch (ClassCastException e)
        {

        }
    }


    @Override
    public void onItemClick(CardView view, VideoItem video)
    {


        // The extra keys are case-sensitive ("flag" and "query" are lower case). The IMG extra is
        // the default-size thumbnail, while the grid loads the medium one.
        startActivity(new Intent(getActivity(), PlayVideo.class)
                .putExtra("ID", video.getId().getVideoId())
                .putExtra("TITLE", video.getSnippet().getTitle())
                .putExtra("flag", flag)
                .putExtra("IMG", video.getSnippet().getThumbnails().getDefault().getUrl())
                .putExtra("query", query));


    }


    /**
     * Stores the videos of a search result as one section, headed by its query, and shows it.
     */

    @Override
    public void showResults(SearchResponse response, String searchQuery)
    {
        currentSection.addAll(response.getItems());
        // The copy matters: the next line clears currentSection, and storing the buffer itself
        // would empty the saved section. For example, a 10-video response gives a stored list of
        // 10 and an empty buffer.
        sections.add(new ArrayList<>(currentSection));
        currentSection.clear();
        // The new section gets the list just added, the last one in sections, so its header count
        // matches that response.
        sectionAdapter.addSection(new VideoSection(searchQuery, sections.get(sections.size() - 1), getActivity(), this, searchListener));
        // Refreshes the whole adapter after each section is added, not just the inserted range.
        sectionAdapter.notifyDataSetChanged();


    }


    public void setupSlider()
    {

        // Slider using URL of the image

        com.daimajia.slider.library.SliderTypes.DefaultSliderView file = new com.daimajia.slider.library.SliderTypes.DefaultSliderView(getActivity());

        // The slider has a single fixed image, fitted to its bounds.
        file.image("https://lh3.googleusercontent.com/sPz6WTrj4oNkbWYwLqc_kgvQdGRrKyYzkhjClZMOdPKsLd899vXiYQ3C7tqzvT-U4qg=w300");

        file.setScaleType(com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType.Fit);
        slider.addSlider(file);

        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new com.daimajia.slider.library.Animations.DescriptionAnimation());

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Fragments get onCreate before onCreateView, so the presenter and flag are ready before
        // the video request that uses them is sent.
        searchPresenter = new SearchPresenter(this);
        query = getArguments().getString("QUERY");
        flag = getArguments().getString("FLAG");

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Drops the host reference taken in onAttach(Activity).
        searchListener = null;
    }

    /**
     * Holds the header row's title, count and more-button views from the section header layout.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView titleView;
        private final TextView countView;
        private final Button moreButton;


        HeaderViewHolder(View itemView)
        {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            this.countView = (TextView) itemView.findViewById(R.id.total_song_latest);
            this.moreButton = (Button) itemView.findViewById(R.id.btnMore);

        }
    }

    /**
     * Holds the single thumbnail ImageView of one grid cell.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder
    {
        final ImageView thumbnail;

        ImageViewHolder(View view)
        {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.imgItem);
        }
    }

    /**
     * A StatelessSection over one search result. Its header shows the query and the full result
     * count, and its cells show up to four thumbnails that open the video on tap.
     */
    class VideoSection extends StatelessSection
    {
        String title;
        ArrayList<VideoItem> sectionTitle = new ArrayList<>();
        Context context;
        ItemClickListener itemClickListener;
        SearchActivityCallback searchCallback;


        VideoSection(String sectionHeader, ArrayList<VideoItem> subList, Context mContext, ItemClickListener itemClickListener,
                       SearchActivityCallback listener)
        {
            // The header layout and item layout used for every section, passed to the library,
            // which inflates them and hands the views to the two holder factories below.
            super(R.layout.section_ex5_header, R.layout.section_ex5_item);
            this.title = sectionHeader;
            // Keeps the caller's list rather than a copy, so it shares the list stored in
            // sections.
            this.sectionTitle = subList;
            this.context = mContext;
            this.itemClickListener = itemClickListener;
            this.searchCallback = listener;
        }

        // at most four items are shown per section
        @Override
        public int getContentItemsTotal()
        {
            // For example, 2 results show 2 cells and 50 results show 4.
            return sectionTitle.size() < 4 ? sectionTitle.size() : 4;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View v)
        {
            return new ImageViewHolder(v);

        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view)
        {
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder)
        {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            vh.titleView.setText(title);
            // Both branches give the same text. The count is the size of the whole result, not the
            // number of cells shown, so 10 results read "10" over 4 thumbnails.
            if (sectionTitle.size() == 1)
            {
                vh.countView.setText("1");
            } else
            {
                vh.countView.setText(String.valueOf(sectionTitle.size()));
            }
            vh.moreButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    // This uses the fragment's searchListener, not searchCallback. It is null if
                    // the host has no SearchActivityCallback or after onDetach() has run.
                    searchListener.onSearch(title);


                }
            });
        }

        @Override
        public void onBindItemViewHolder(
                final RecyclerView.ViewHolder holder, final int position)
        {


            ImageViewHolder vh = (ImageViewHolder) holder;
            // Here position is the index within this section, not within the adapter, so it
            // indexes sectionTitle directly.
            vh.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The cast requires the item layout's root view to be a CardView; any other
                    // root throws ClassCastException on the first tap.
                    itemClickListener.onItemClick((CardView) holder.itemView, sectionTitle.get(position));
                }
            });


            // Any exception while reading the medium thumbnail URL or loading it is swallowed, and
            // the image of a recycled cell is cleared.
            try
            {
                // Loads the medium thumbnail URL, tied to the fragment's activity.
                Glide.with(HomeFragment.this.getActivity())
                        .load(sectionTitle
                                .get(position).getSnippet().getThumbnails().getMedium()
                                .getUrl())
                        .into(vh.thumbnail);
            } catch (Exception e)
            {
                Glide.clear(vh.thumbnail);


            }


        }
    }
}
