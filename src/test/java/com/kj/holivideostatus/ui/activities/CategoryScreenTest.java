/*
 * Robolectric tests for the categories activity, its drawer, the About screens and the video
 * player, against the content server started by ServerTestBase. The test's own client, api, asks
 * the server the same questions the screen asks, so expected counts, titles and video ids come
 * from live responses. waitFor pumps the main looper until asynchronous responses have landed, and
 * waitForDrawer adds computeScroll so the drawer's slide advances. Before each test Picasso gets a
 * downloader that fails every load, which keeps slider images off the network.
 */
package com.kj.holivideostatus.ui.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.kj.cricmate.cricket.videos.R;
import com.kj.holivideostatus.data.remote.model.search.VideoItem;
import com.kj.holivideostatus.server.ApiConfig;
import com.kj.holivideostatus.server.ServerApi;
import com.kj.holivideostatus.server.ServiceFactory;
import com.kj.holivideostatus.ui.fragments.HomeFragment;
import com.kj.holivideostatus.ui.fragments.about.AboutApp;
import com.kj.holivideostatus.ui.fragments.about.AboutFragment;
import com.kj.holivideostatus.ui.fragments.searchQuery.SearchQueryListingFragment;
import com.kj.holivideostatus.ui.fragments.video.PlayVideo;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import com.kj.holivideostatus.ServerTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The categories screen (HomeFragment), its drawer, the About screens and PlayVideo, against the content server. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest extends ServerTestBase {
    /**
     * Built the way the app builds its service; execute() runs each call synchronously on the test
     * thread.
     */
    private final ServerApi api = ServiceFactory.createService(ServerApi.class, ApiConfig.BASE_URL);

    @Before
    public void keepSliderImagesOffline() {
        // The slider's picture is a fixed remote address: make Picasso fail it without a network call.
        try {
            // Picasso allows setting its singleton only once and throws IllegalStateException
            // afterwards, so later tests keep the first instance installed here.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
                @Override
                public Response load(Uri uri, int networkPolicy) throws IOException {
                    throw new IOException("offline");
                }

                @Override
                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
        }
    }

    // Robolectric draws nothing, so the drawer's slide is stepped as a draw would step it.
    private static void waitForDrawer(DrawerLayout drawer) throws Exception {
        // The loop stops once the start drawer reports open, or fails after waitFor's 300 rounds.
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    /**
     * Counts the positions whose view type is a header, one per section. Example: sections of 4
     * and 2 cells give 8 items and 2 headers.
     */
    private static int headers(SectionedRecyclerViewAdapter adapter) {
        int n = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) n += adapter.getSectionItemViewType(i) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER ? 1 : 0;
        return n;
    }

    private static Fragment shown(CategoryActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void homeShowsOneSectionPerCategoryWhoseCellsPlayAndWhoseMoreSearches() throws Exception {
        // The number of categories the server returns, read before the screen loads.
        int categories = api.getVideos().execute().body().getItems().size();
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_home);
        SectionedRecyclerViewAdapter adapter = (SectionedRecyclerViewAdapter) grid.getAdapter();
        // Waits until there is one header per category and the first cell (position 1) is bound.
        waitFor(() -> headers(adapter) == categories && grid.findViewHolderForAdapterPosition(1) != null);

        View header = grid.findViewHolderForAdapterPosition(0).itemView;
        String title = ((TextView) header.findViewById(R.id.tvTitle)).getText().toString();
        // Searches with the first category's title as the query and 0 as the first argument.
        List<VideoItem> found = api.searchVideos(0, title).execute().body().getItems();
        // The header's count label shows the full number of search results.
        assertEquals(String.valueOf(found.size()), ((TextView) header.findViewById(R.id.total_song_latest)).getText().toString());
        // A section shows at most four cells. Example: with 7 results the cells fill positions 1
        // to 4 and the next header is at 5; with 2 results it is at 3.
        assertEquals("at most four cells, then the next header", SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER, adapter.getSectionItemViewType(1 + Math.min(4, found.size())));
        assertNotNull(((SliderLayout) activity.findViewById(R.id.slider)).getCurrentSlider());

        // The first cell starts PlayVideo with the first search result's id, title and default
        // thumbnail, plus flag "0".
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(found.get(0).getId().getVideoId(), play.getStringExtra("ID"));
        assertEquals(found.get(0).getSnippet().getTitle(), play.getStringExtra("TITLE"));
        assertEquals("0", play.getStringExtra("flag"));
        assertEquals(found.get(0).getSnippet().getThumbnails().getDefault().getUrl(), play.getStringExtra("IMG"));

        // More puts a search listing for the section title into the content frame and adds one
        // back-stack entry.
        header.findViewById(R.id.btnMore).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof SearchQueryListingFragment);
        assertEquals(title, shown(activity).getArguments().getString("SRCH"));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aFailingServerLeavesTheGridEmpty() throws Exception {
        // With the server down the request fails. The finally block restarts the server, because
        // it is shared by every test in the class.
        server.stop();
        try {
            CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
            // Done once the screen's failure callback has logged under tag ContentValues.
            waitFor(() -> ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(l -> l.msg.startsWith("onFailure")));
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView_home)).getAdapter().getItemCount());
        } finally {
            startServer();
        }
    }

    @Test
    public void toggleAndDrawerSwitchBetweenHomeAboutAndAboutApp() throws Exception {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The drawer toggle is the toolbar's ImageButton child; clicking it starts the drawer
        // opening.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        waitForDrawer(drawer);

        ListView items = activity.findViewById(R.id.drawer_list);
        assertEquals("About app", items.getAdapter().getItem(2));
        // Indexed by drawer position: 0 Home, 1 About, 2 About app. Visiting 1, then 2, then 0
        // checks each switch and ends back on Home; each idle lets the fragment transaction
        // commit.
        Class<?>[] screens = {HomeFragment.class, AboutFragment.class, AboutApp.class, HomeFragment.class};
        int[] order = {1, 2, 0};
        for (int position : order) {
            items.performItemClick(null, position, position);
            ShadowLooper.idleMainLooper();
            assertEquals(screens[position], shown(activity).getClass());
        }
    }

    @Test
    public void playVideoShowsTheTitleAndLoadsTheEmbedAddress() {
        PlayVideo play = Robolectric.buildActivity(PlayVideo.class,
                new Intent().putExtra("ID", "abc123").putExtra("TITLE", "Great catch")).setup().get();
        assertEquals("Great catch", ((TextView) play.findViewById(R.id.txtVideoTitle)).getText().toString());
        // The web view loads the embed address built from the ID extra.
        assertEquals("https://www.youtube.com/embed/abc123", shadowOf((android.webkit.WebView) play.findViewById(R.id.webVideo)).getLastLoadedUrl());
    }

    /**
     * Picks a drawer item without opening the drawer first, then idles so the chosen fragment is
     * shown.
     */
    private ActivityController<CategoryActivity> openFromDrawer(int position) {
        ActivityController<CategoryActivity> controller = Robolectric.buildActivity(CategoryActivity.class).setup();
        ((ListView) controller.get().findViewById(R.id.drawer_list)).performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Idles after the click so work the click posts has run before the started intent is read;
     * returns null if nothing started.
     */
    private static Intent clickAndGetStarted(CategoryActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutAppShowsVersionSendsFeedbackRatesAndShares() throws Exception {
        ActivityController<CategoryActivity> controller = openFromDrawer(2);
        CategoryActivity activity = controller.get();
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        String store = "play.google.com/store/apps/details?id=" + activity.getPackageName();
        assertEquals("v" + version, ((TextView) activity.findViewById(R.id.txtVerName)).getText().toString());
        // The About app screen locks portrait while shown, and pausing the activity sets full
        // sensor.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // Feedback starts a chooser; the inner mail carries the version in its subject and device
        // details in its body.
        Intent mail = clickAndGetStarted(activity, R.id.aboutFeedBack).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(version));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Model (and Product)"));

        Intent share = clickAndGetStarted(activity, R.id.shareApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://" + store, share.getStringExtra(Intent.EXTRA_TEXT));

        // Until activity checking is on, any intent counts as started, so the market address comes
        // back first. Once a browser resolves the web address and checking is enabled, the market
        // intent fails and the same button opens the web page.
        assertEquals("market://details?id=" + activity.getPackageName(), clickAndGetStarted(activity, R.id.rateUs).getDataString());
        // Without a store app the web page opens.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + store));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web.getDataString(), clickAndGetStarted(activity, R.id.rateUs).getDataString());

        controller.pause();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
    }

    @Test
    public void aboutRedirectsToTheAppOrTheWebAndItsMenuOpensTheDrawer() throws Exception {
        ActivityController<CategoryActivity> controller = openFromDrawer(1);
        CategoryActivity activity = controller.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals("https://www.facebook.com/example.profile", clickAndGetStarted(activity, R.id.facebookBtn).getDataString());
        assertEquals("Redirecting...", ShadowToast.getTextOfLatestToast());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals("fb://profile/example.profile", clickAndGetStarted(activity, R.id.facebookBtn).getDataString());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The About screen's menu button opens the drawer, and pausing restores full-sensor
        // orientation.
        activity.findViewById(R.id.aboutMenu).performClick();
        waitForDrawer(drawer);
        controller.pause();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
    }
}
