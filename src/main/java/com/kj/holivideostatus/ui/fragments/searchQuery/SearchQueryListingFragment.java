/*
 * A search screen that appends a tag from its arguments to the typed query, asks SearchPresenter
 * for results and lists them through SearchResultAdapter. The keyboard search action and
 * pull-to-refresh start a fresh search for page "0" and set a flag, so showResults clears the list
 * before adding. Scrolling near the end asks for the next page, and those results are appended.
 * results is the adapter's backing list, so showResults changes it in place and then notifies the
 * adapter. Clicking a video opens PlayVideo with its id and title.
 */
package com.kj.holivideostatus.ui.fragments.searchQuery;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.kj.cricmate.cricket.videos.R;
import com.kj.holivideostatus.data.remote.model.search.SearchResponse;
import com.kj.holivideostatus.data.remote.model.search.VideoItem;
import com.kj.holivideostatus.ui.fragments.base.BaseFragment;
import com.kj.holivideostatus.ui.fragments.search.ItemClickListener;
import com.kj.holivideostatus.ui.fragments.search.SearchResultAdapter;
import com.kj.holivideostatus.ui.fragments.search.SearchPresenter;
import com.kj.holivideostatus.ui.fragments.video.PlayVideo;
import com.kj.holivideostatus.utils.AppConstants;
import com.kj.holivideostatus.utils.EndlessScrollListener;
import com.kj.holivideostatus.utils.MyApplication;
import com.kj.holivideostatus.utils.NetworkUtils;

import java.util.ArrayList;

public class SearchQueryListingFragment extends BaseFragment implements ItemClickListener {

    @BindView(R.id.txtError)
    TextView txtError;
    private int wasPaused = 0;
    private String searchTag;
    /**
     * The typed text plus a space and searchTag; it is kept so that load-more repeats the same
     * query.
     */
    private String lastQuery;
    /**
     * Set to 1 while a fresh search is pending, so that showResults replaces the list rather than
     * appending to it.
     */
    private int searchStarted = 0;
    private EndlessScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    private SearchResultAdapter listAdapter;

    private ArrayList<VideoItem> results = new ArrayList<>();
    private String pageToken = "";
    /**
     * Does the same job as searchStarted for pull-to-refresh.
     */
    private int refreshRequested = 0;
    private SearchPresenter presenter;
    MyApplication app;
    AdView adView;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.rvListing)
    RecyclerView rvListing;

    @BindView(R.id.msgLayout)
    LinearLayout msgLayout;

    @BindView(R.id.imgError)
    ImageView imgError;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    /**
     * The tag is stored under "SRCH", and the creation callback onCreate(Bundle) reads it back.
     */
    public static SearchQueryListingFragment newInstance(String s) {
        SearchQueryListingFragment tf=new SearchQueryListingFragment();
        Bundle b=new Bundle();
        b.putString("SRCH",s);
        tf.setArguments(b);

        return(tf);
    }



    private void setupSwipeRefresh() {
        swipeRefresh.setColorSchemeResources(R.color.colorPurple,
                R.color.colorYellow,
                R.color.colorPink);

    }

    private void setupSearchInput() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false, so the
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input is ignored, but the action is still consumed. The query itself
                    // is not trimmed: typing "goal" with the tag "cricket" sends "goal cricket".
                    if (!edtSearch.getText().toString().trim().isEmpty()) {
                        if (NetworkUtils.isConnected()) {
                            swipeRefresh.setRefreshing(true);
                            lastQuery = edtSearch.getText().toString()+" "+searchTag;
                            Log.d("query",lastQuery);
                            searchStarted = 1;
                            txtError.setText("Keep calm !! " +
                                    "\n and \n seat back, we are searching");
                            // A fresh search always asks for page "0".
                            presenter.search(lastQuery, "25", "snippet", AppConstants.API_KEY, "","0");
                        } else {
                            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }

                        // The keyboard is hidden whether or not the device is online.
                        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        // layoutManager must already exist at this point, which is why onCreateView calls
        // setupRecyclerView before this method.
        scrollListener = new EndlessScrollListener(layoutManager) {


            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The spinner stays on while the next page loads; showResults or showError turns
                // it off.
                if (!swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(true);

                // Load-more repeats lastQuery with the stored pageToken and the listener's page.
                presenter.search(lastQuery, "10", "snippet", AppConstants.API_KEY, pageToken, String.valueOf(page));
            }



        };

        rvListing.addOnScrollListener(scrollListener);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Searches again for the current text in the box. With an empty box, refresh only
                // stops the spinner.
                if (!edtSearch.getText().toString().isEmpty()) {
                    refreshRequested = 1;
                    lastQuery = edtSearch.getText().toString()+" "+searchTag;
                    presenter.search(lastQuery, "25", "snippet", AppConstants.API_KEY, "","0");
                } else {
                    if (swipeRefresh.isRefreshing())
                        swipeRefresh.setRefreshing(false);
                }
            }
        });

    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        // Keeps up to 30 scrolled-off rows ready to reattach without binding them again.
        rvListing.setItemViewCacheSize(30);
        rvListing.setLayoutManager(layoutManager);
        // results is passed by reference, so showResults can update the adapter's data in place.
        listAdapter = new SearchResultAdapter(getActivity(), results, this, app);
        rvListing.setAdapter(listAdapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_query, container, false);
        ButterKnife.bind(this, view);

        // The application object must be a MyApplication, or this cast throws.
        app = (MyApplication) getActivity().getApplication();
        adView = (AdView) view.findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);


        setupSwipeRefresh();
        setupRecyclerView();
        // Must come after setupRecyclerView, because the scroll listener is built on
        // layoutManager.
        setupSearchInput();
        return view;
    }

    @Override
    public void onItemClick(CardView mainView, VideoItem videoItem) {
        startActivity(new Intent(getActivity(), PlayVideo.class)
                .putExtra("ID", videoItem.getId().getVideoId())
                .putExtra("TITLE", videoItem.getSnippet().getTitle()));
    }

    @Override
    public void showResults(SearchResponse response, String query) {
        // A new search or a refresh replaces the list; load-more appends to it.
        if (searchStarted == 1 || refreshRequested == 1) {
            results.clear();
            // Reset together with the list, so the scroll listener's state matches the emptied
            // list.
            scrollListener.resetState();
            searchStarted = 0;
            refreshRequested = 0;
        }
        // getItems() must not be null, or addAll throws.
        results.addAll(response.getItems());
        listAdapter.notifyDataSetChanged();
        // The message panel is hidden once any results arrive.
        msgLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showError(String errorMessage) {
        // The message is not shown; only the spinner stops. The search and refresh flags stay set,
        // so the next successful response still replaces the list.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was made through newInstance, and this line
        // then throws.
        searchTag=getArguments().getString("SRCH");
        presenter = new SearchPresenter(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the bound views exist here.
        edtSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT);
        // When the view is rebuilt while results are still held, the message panel is hidden
        // again.
        if (!results.isEmpty() && msgLayout.getVisibility() == View.VISIBLE) {
            msgLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.imgBack)
    public void onBackPressed(View view) {
        getFragmentManager().popBackStack();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden after the fragment is popped, using the back button's window
        // token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();


        // Locks portrait while this screen is active. onPause() unlocks it again.
        if (getActivity() != null) {
            (getActivity()).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = 1;

        if (getActivity() != null) {
            (getActivity()).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }
}
