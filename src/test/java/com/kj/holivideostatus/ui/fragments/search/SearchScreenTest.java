/*
 * Robolectric tests of the search screen opened from CategoryActivity, of ListingActivity and of
 * SearchResultAdapter's filter, run against the content server that ServerTestBase provides.
 * Expected results are fetched straight from that server through a separate ServerApi client and
 * compared by video id with what the adapter holds, so no data is hard-coded. Screen updates
 * arrive later, so waitFor polls each condition. The error test stops the shared server and
 * restarts it in a finally block so later tests still find one running.
 */
package com.kj.holivideostatus.ui.fragments.search;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.kj.cricmate.cricket.videos.R;
import com.kj.holivideostatus.data.remote.model.search.SearchResponse;
import com.kj.holivideostatus.data.remote.model.search.VideoItem;
import com.kj.holivideostatus.server.ApiConfig;
import com.kj.holivideostatus.server.ServerApi;
import com.kj.holivideostatus.server.ServiceFactory;
import com.kj.holivideostatus.ui.activities.CategoryActivity;
import com.kj.holivideostatus.ui.activities.ListingActivity;
import com.kj.holivideostatus.ui.fragments.video.PlayVideo;
import com.kj.holivideostatus.utils.AppConstants;
import com.kj.holivideostatus.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.kj.holivideostatus.ServerTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen (SearchQueryListingFragment), SearchResultAdapter's filter and ListingActivity, against the content server. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest extends ServerTestBase {
    /**
     * Client used only to ask the server for expected results, independently of the screens under
     * test.
     */
    private final ServerApi api = ServiceFactory.createService(ServerApi.class, ApiConfig.BASE_URL);

    /**
     * Reduces videos to their ids so adapter and server lists compare with equals, order included.
     */
    private List<String> ids(List<VideoItem> videos) {
        List<String> ids = new ArrayList<>();
        for (VideoItem v : videos) ids.add(v.getId().getVideoId());
        return ids;
    }

    /**
     * Synchronous call; pages are zero-based as sent, so page 0 then page 1 give consecutive
     * result pages.
     */
    private List<String> serverIds(int page, String query) throws IOException {
        return ids(api.searchVideos(page, query).execute().body().getItems());
    }

    /** The search screen as a section's "more" opens it, with tag "Super". */
    private CategoryActivity openSearch() {
        // Idling the main looper after onSearch lets the queued UI work finish, so the search
        // views can be found.
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        activity.onSearch("Super");
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Types the text and fires the keyboard's search action, the same path as pressing search on
     * the soft keyboard.
     */
    private static void search(CategoryActivity activity, String text) {
        EditText input = activity.findViewById(R.id.edtSearch);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static SearchResultAdapter adapterOf(CategoryActivity activity) {
        // Cast to SearchResultAdapter so tests can read its filteredVideos directly.
        return (SearchResultAdapter) ((RecyclerView) activity.findViewById(R.id.rvListing)).getAdapter();
    }

    @Test
    public void searchFillsTheListLoadsMoreRefreshesAndOpensVideos() throws Exception {
        CategoryActivity activity = openSearch();
        SearchResultAdapter adapter = adapterOf(activity);
        SwipeRefreshLayout spinner = activity.findViewById(R.id.swipeRefresh);
        RecyclerView list = activity.findViewById(R.id.rvListing);
        // The screen combines the typed text with the tag, so typing "best" after opening with
        // "Super" should give the server's "best Super" results.
        List<String> page0 = serverIds(0, "best Super");
        List<String> page1 = serverIds(1, "best Super");

        search(activity, "best");
        // The spinner turns on before any response arrives, showing the request was sent.
        assertTrue(spinner.isRefreshing());
        // Also waits for a bound row at position 1, so that row can be clicked.
        waitFor(() -> adapter.filteredVideos.size() == page0.size() && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(page0, ids(adapter.filteredVideos));
        assertEquals(View.GONE, activity.findViewById(R.id.msgLayout).getVisibility());
        assertFalse(spinner.isRefreshing());
        // Row 0 has a different view type from row 1, and the click on row 1 opens page0's first
        // video, so results start at position 1.
        assertEquals(5, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(page0.get(0), play.getStringExtra("ID"));

        // Scrolling to the last row should load the next page and append it, so the tail of the
        // list equals page1.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.filteredVideos.size() == page0.size() + page1.size());
        assertEquals(page1, ids(adapter.filteredVideos).subList(page0.size(), adapter.filteredVideos.size()));

        // SwipeRefreshLayout keeps its listener in the private field mListener; reflection calls
        // onRefresh as a swipe would, and refreshing goes back to page 0 only.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(spinner)).onRefresh();
        waitFor(() -> adapter.filteredVideos.size() == page0.size());
        assertEquals(page0, ids(adapter.filteredVideos));

        // A new query replaces the list rather than appending to it.
        List<String> six = serverIds(0, "six Super");
        search(activity, "six");
        waitFor(() -> ids(adapter.filteredVideos).equals(six));

        // Back pops the search screen, leaving no back-stack entries.
        activity.findViewById(R.id.imgBack).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void blankInputAndNoNetworkSendNothing() throws Exception {
        CategoryActivity activity = openSearch();
        SwipeRefreshLayout spinner = activity.findViewById(R.id.swipeRefresh);
        // Whitespace-only input sends nothing, so the spinner stays off.
        search(activity, "   ");
        assertFalse(spinner.isRefreshing());

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes the app's connectivity check fail, so the search shows
        // a toast instead of starting the spinner.
        shadowOf(network).setActiveNetworkInfo(null);
        search(activity, "best");
        assertFalse(spinner.isRefreshing());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        final String[] error = new String[1];
        // The assert follows with no wait, so the repository must report the missing network
        // before search returns.
        new SearchRepository().search("best", "10", "snippet", AppConstants.API_KEY, "", new SearchResultListener() {
            @Override
            public void onResult(SearchResponse searchResponse, String query) {
            }

            @Override
            public void onError(String message) {
                error[0] = message;
            }
        }, "0");
        assertEquals(AppConstants.NO_INTERNET_MESSAGE, error[0]);
        // Runs tasks due within 200 ms so any delayed update has happened before the empty list
        // and message layout are checked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(0, adapterOf(activity).getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.msgLayout).getVisibility());
    }

    @Test
    public void serverErrorsStopTheSpinnerAndShowInTheListing() throws Exception {
        final String[] error = new String[1];
        SearchResultListener listener = new SearchResultListener() {
            @Override
            public void onResult(SearchResponse searchResponse, String query) {
            }

            @Override
            public void onError(String message) {
                error[0] = message;
            }
        };
        // A negative page makes the content server reject the request with status 400; the
        // repository reports this as the retry message.
        new SearchRepository().search("best", "10", "snippet", AppConstants.API_KEY, "", listener, "-1");
        waitFor(() -> "Please try again, pull to refresh".equals(error[0]));

        CategoryActivity activity = openSearch();
        SwipeRefreshLayout spinner = activity.findViewById(R.id.swipeRefresh);
        // Stopping the shared server makes every request fail; the finally block restarts it for
        // later tests.
        server.stop();
        try {
            search(activity, "best");
            assertTrue(spinner.isRefreshing());
            // The spinner must also stop when the request fails.
            waitFor(() -> !spinner.isRefreshing());
            // ListingActivity loads from its extras as it starts, so with the server down its
            // message view shows the failure text.
            ListingActivity listing = Robolectric.buildActivity(ListingActivity.class,
                    new Intent().putExtra("title", "Popular").putExtra("QUERY", "popular").putExtra("FLAG", "0")).setup().get();
            TextView message = listing.findViewById(R.id.txtListingMessage);
            waitFor(() -> "Don't keep calm, Please try again".contentEquals(message.getText()));
        } finally {
            startServer();
        }
    }

    @Test
    public void filterNarrowsToTitleOrDescriptionAndEmptyTextRestores() throws Exception {
        ArrayList<VideoItem> videos = api.searchVideos(0, "best Super").execute().body().getItems();
        SearchResultAdapter adapter = new SearchResultAdapter(RuntimeEnvironment.getApplication(), videos, null, MyApplication.getInstance());
        int expected = 0;
        // Counts matches case-insensitively in title plus description, which the filter is
        // expected to reproduce.
        for (VideoItem v : videos) {
            expected += (v.getSnippet().getTitle() + "\n" + v.getSnippet().getDescription()).toLowerCase().contains("sixes") ? 1 : 0;
        }
        // The data must narrow for real: some but not all videos match, otherwise the filter check
        // proves nothing.
        assertTrue(expected > 0 && expected < videos.size());
        // Upper-case input checks that filtering ignores case; an Android Filter publishes its
        // results later, hence the waits.
        adapter.getFilter().filter("SIXES");
        // Copied into an effectively final local so the lambda can use it.
        int narrowed = expected;
        waitFor(() -> adapter.filteredVideos.size() == narrowed);
        // Empty text restores the full list.
        adapter.getFilter().filter("");
        waitFor(() -> adapter.filteredVideos.size() == videos.size());
    }

    @Test
    public void listingShowsWhatTheQueryFindsAtItsPage() throws Exception {
        // The listing asks the server with its QUERY extra, so its rows should equal the server's
        // page 0 for that query.
        List<String> found = serverIds(0, "popular_video_status");
        ListingActivity listing = Robolectric.buildActivity(ListingActivity.class, new Intent()
                .putExtra("title", "Popular Cricket Videos").putExtra("QUERY", "popular_video_status").putExtra("FLAG", "0")).setup().get();
        RecyclerView list = listing.findViewById(R.id.rvVideos);
        SearchResultAdapter adapter = (SearchResultAdapter) list.getAdapter();
        waitFor(() -> adapter.filteredVideos.size() == found.size() && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(found, ids(adapter.filteredVideos));
        assertEquals("Popular Cricket Videos", ((TextView) listing.findViewById(R.id.txtListingTitle)).getText().toString());
        // As on the search screen, row 1 holds the first result.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(found.get(0), shadowOf(listing).getNextStartedActivity().getStringExtra("ID"));
    }
}
