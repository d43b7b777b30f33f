/*
 * Robolectric tests for the dashboard activity: its banner ad containers, the start-up permission
 * request, the tiles that open other screens, the store buttons and the exit dialog shown on back.
 * Before each test a fresh MainActivity is built and the looper idled. click() then presses a view
 * and returns the next intent the activity started, so the intents are read in the order the
 * clicks happened.
 */
package com.kj.holivideostatus;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.StatusMainActivity;
import com.kj.holivideostatus.ui.activities.CategoryActivity;
import com.kj.holivideostatus.ui.activities.ListingActivity;
import com.kj.holivideostatus.ui.activities.OfflineVideoActivity;
import com.kj.holivideostatus.utils.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void openDashboard() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup before any assertion reads the screen.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns null when the click started nothing.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void dashboardFallsBackToTheFacebookBannerAndAsksForStorage() {
        LinearLayout banners = activity.findViewById(R.id.banner_container);
        // Right after setup the banner container holds two views, the second being the Facebook
        // banner.
        assertEquals(2, banners.getChildCount());
        assertTrue(banners.getChildAt(1) instanceof com.facebook.ads.AdView);
        ((AdView) activity.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        ShadowLooper.idleMainLooper();
        assertEquals(2, banners.getChildCount());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.native_ad_container)).getChildCount());

        // Storage and camera are asked for in one request at start-up.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, request.requestedPermissions);
        // A single denied result out of the two is enough for the "Permission denied " toast; the
        // trailing space is part of the text.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission denied ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesOpenTheirScreens() {
        // The tracker's hit count is saved first; the four tile clicks below add exactly four
        // hits.
        int hits = ((MyApplication) activity.getApplication()).getTracker().hits;
        Intent listing = click(R.id.lymoreappsmain);
        assertEquals(ListingActivity.class.getName(), listing.getComponent().getClassName());
        assertEquals("Popular Cricket Videos", listing.getStringExtra("title"));
        assertEquals("popular_video_status", listing.getStringExtra("QUERY"));
        // The FLAG extra is the string "0", not an int.
        assertEquals("0", listing.getStringExtra("FLAG"));

        activity.findViewById(R.id.lystart).performClick();
        // This tile starts CategoryActivity for a result with request code 111, so it is read with
        // getNextStartedActivityForResult rather than click().
        ShadowActivity.IntentForResult category = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CategoryActivity.class.getName(), category.intent.getComponent().getClassName());
        assertEquals(111, category.requestCode);

        assertEquals(OfflineVideoActivity.class.getName(), click(R.id.lymywork).getComponent().getClassName());
        assertEquals(StatusMainActivity.class.getName(), click(R.id.dpstatus).getComponent().getClassName());
        assertEquals(hits + 4, ((MyApplication) activity.getApplication()).getTracker().hits);
    }

    @Test
    public void storeButtonsWithoutAStoreAppSayGooglePlayIsMissing() {
        // Share wraps a send intent in a chooser; the inner intent's text is the app's Play store
        // web address.
        Intent share = click(R.id.btnShareApp);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.kj.cricmate.cricket.videos", shared.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("market://details?id=com.kj.cricmate.cricket.videos", click(R.id.btnRateUs).getDataString());

        // With activity checking on, the market intent from More Apps resolves to nothing, which
        // leads to the missing-store toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.btnMoreApps);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheDownloadDialogWhoseCancelLeaves() {
        // Back does not finish straight away; it shows a dialog titled with the app name.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.app_name), ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        // Install opens the market page and leaves the activity running; only Cancel finishes it.
        dialog.findViewById(R.id.btnInstall).performClick();
        assertEquals("market://details?id=com.kj.cricmate.cricket.videos", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
