package com.kj.holivideostatus.ui.fragments.searchQuery;

import android.content.Context;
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
import com.kj.holivideostatus.data.remote.model.search.VideoItem;
import com.kj.holivideostatus.ui.fragments.base.BaseFragment;
import com.kj.holivideostatus.ui.fragments.search.ItemClickListener;
import com.kj.holivideostatus.ui.fragments.search.SearchListAdapter;
import com.kj.holivideostatus.ui.fragments.search.SearchPresenter;
import com.kj.holivideostatus.utils.AppConstants;
import com.kj.holivideostatus.utils.EndlessScrollListener;
import com.kj.holivideostatus.utils.MyApplication;
import com.kj.holivideostatus.utils.NetworkUtils;

import java.util.ArrayList;

/**
 * Search screen whose every query gets the tag from its arguments appended.
 */
public class SearchQueryListingFragment extends BaseFragment implements ItemClickListener {

    @BindView(R.id.txtError)
    TextView txtError;
    private int wasPaused = 0;
    private String searchTag;
    private String lastQuery;
    private int searchStarted = 0;
    private EndlessScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    private SearchListAdapter listAdapter;

    private ArrayList<VideoItem> results = new ArrayList<>();
    private String pageToken = "";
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
     * The tag is stored under "SRCH", and the creation callback b(Bundle) reads it back.
     */
    public static SearchQueryListingFragment newInstance(String s) {
        SearchQueryListingFragment tf=new SearchQueryListingFragment();
        Bundle b=new Bundle();
        b.putString("SRCH",s);
        tf.g(b);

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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!edtSearch.getText().toString().trim().isEmpty()) {
                        if (NetworkUtils.isConnected()) {
                            swipeRefresh.setRefreshing(true);
                            // The text is sent untrimmed plus a space and the tag, so "final" with
                            // tag "cricket" becomes "final cricket".
                            lastQuery = edtSearch.getText().toString()+" "+searchTag;
                            Log.d("query",lastQuery);
                            searchStarted = 1;
                            txtError.setText("Keep calm !! " +
                                    "\n and \n seat back, we are searching");
                            // A fresh search always asks for page "0" with an empty page token.
                            presenter.search(lastQuery, "25", "snippet", AppConstants.API_KEY, "","0");
                        } else {
                            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }

                        // The keyboard is hidden whether or not the request went out. Blank input
                        // leaves it open.
                        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    // The search action is consumed even when the input is blank.
                    return true;
                }
                return false;
            }
        });

        // Uses layoutManager, so setupRecyclerView must already have run.
        scrollListener = new EndlessScrollListener(layoutManager) {


            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!swipeRefresh.b())
                    swipeRefresh.setRefreshing(true);

                // Load-more repeats lastQuery with the stored pageToken and page "0".
                presenter.search(lastQuery, "10", "snippet", AppConstants.API_KEY, pageToken,"0");
            }



        };

        rvListing.a(scrollListener);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Checks the current text in the box but re-sends lastQuery. With an empty box,
                // refresh only stops the spinner.
                if (!edtSearch.getText().toString().isEmpty()) {
                    refreshRequested = 1;
                    presenter.search(lastQuery, "25", "snippet", AppConstants.API_KEY, "","0");
                } else {
                    if (swipeRefresh.b())
                        swipeRefresh.setRefreshing(false);
                }
            }
        });

    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        // Keeps up to 30 off-screen rows without rebinding them, so ad rows keep the ads they
        // already loaded.
        rvListing.setItemViewCacheSize(30);
        rvListing.setLayoutManager(layoutManager);
        // results is passed by reference, so the adapter works on the same list object.
        listAdapter = new SearchListAdapter(getActivity(), results, this, app);
        rvListing.setAdapter(listAdapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_query, container, false);
        // Binding must come before the setup calls below, which use the bound views.
        ButterKnife.bind(this, view);

        app = (MyApplication) getActivity().getApplication();
        adView = (AdView) view.findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);


        setupSwipeRefresh();
        // Must run before setupSearchInput, which needs layoutManager for the scroll listener.
        setupRecyclerView();
        setupSearchInput();
        return view;
    }

    @Override
    public void onItemClick(CardView mainView, VideoItem videoItem) {

    }

    @Override
    public void showError(String errorMessage) {
        // Errors only stop the refresh spinner. The message text is not shown.
        if (swipeRefresh.b()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // Arguments are present only when the fragment was built through newInstance.
        searchTag=getArguments().getString("SRCH");
        presenter = new SearchPresenter(this);
        e(true);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        edtSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT);
        // The message layout is hidden once there are results.
        if (!results.isEmpty() && msgLayout.getVisibility() == View.VISIBLE) {
            msgLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.imgBack)
    public void onBackPressed(View view) {
        o().b();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void v() {
        super.v();


        // Locks portrait while this screen is active. w() unlocks it again.
        if (getActivity() != null) {
            (getActivity()).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void w() {
        super.w();
        wasPaused = 1;

        if (getActivity() != null) {
            (getActivity()).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }
}
