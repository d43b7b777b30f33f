/*
 * Home dashboard screen. onCreate sets a fullscreen layout, starts two native ad loads (one shown
 * on the dashboard, one kept for the exit dialog), asks for storage and camera permissions, loads
 * an AdMob banner with a Facebook banner as fallback, advances a launch counter in shared
 * preferences, sends a screen view, checks Google Play for updates and wires four tiles to other
 * activities. The ad listeners fill freshly inflated cards only when an ad arrives. The fields
 * nativeAdContainer and nativeAdCard are rewritten by both listeners, so they hold whichever card
 * was filled last. onBackPressed reads exitNativeAd and backDialog directly, so prepareExitDialog
 * must have run in onCreate before any back press.
 */
package com.kj.holivideostatus;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.StatusMainActivity;
import com.kj.holivideostatus.ui.activities.CategoryActivity;
import com.kj.holivideostatus.ui.activities.ListingActivity;
import com.kj.holivideostatus.ui.activities.OfflineVideoActivity;
import com.kj.holivideostatus.utils.DisplayUtils;
import com.kj.holivideostatus.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity {

    /**
     * Log tag shared by every Log.e call in this class.
     */
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Dashboard tiles, looked up in onCreate and given click listeners that open other screens.
     */
    ImageView categoryImage, dpStatusImage, moreAppsImage, myWorkImage;
    /**
     * AdMob banner taken from the layout; it is hidden only when the Facebook fallback below
     * loads.
     */
    AdView adView;
    /**
     * Facebook banner created in onCreate but attached to banner_container only after the AdMob
     * banner fails.
     */
    com.facebook.ads.AdView bannerAdView;
    com.google.android.gms.analytics.Tracker analyticsTracker;
    /**
     * Background choices indexed by the launch counter modulo this length; with one entry the
     * index is always 0.
     */
    int backgrounds[] = {R.drawable.nav_bg};
    /***************
     * FacebookAds
     *****************/
    NativeAd nativeAd;
    /**
     * Shared by the dashboard and exit-dialog listeners; each onAdLoaded reassigns it to its own
     * container.
     */
    private LinearLayout nativeAdContainer;
    private CardView nativeAdCard;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Builds the dashboard native ad from the resource placement id and sets a listener that
     * inflates and fills a card inside native_ad_container once the ad loads. Nothing is shown if
     * loading fails.
     */
    private void loadNativeAd() {

        nativeAd = new NativeAd(this, getString(R.string.facebook_native_ad_id));
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {

                // Guards the call on the field, which could be reassigned by another call to this
                // method.
                if (nativeAd != null) {
                    nativeAd.t();

                }

                // The background image is hidden only on success, so on an ad error the dashboard
                // keeps its background.
                findViewById(R.id.iv_background).setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ImageView) findViewById(R.id.iv_background)).getLayoutParams();
                // Width is the full screen width and height keeps an 888:1080 ratio, e.g. a 720 px
                // wide screen gives 720 * 888 / 1080 = 592 px. The same params object is then
                // applied to the ad container, so the ad takes the space the background held.
                layoutParams.width = DisplayUtils.getScreenSize(getApplicationContext()).x;
                layoutParams.height = (int) (layoutParams.width * 888 / 1080f);
                Log.e(TAG, "onCreate: Width" + DisplayUtils.getScreenSize(getApplicationContext()).x);
                Log.e(TAG, "onCreate: Height" + (int) (layoutParams.width * 666 / 1080f));
                ((LinearLayout) findViewById(R.id.native_ad_container)).setLayoutParams(layoutParams);

                Log.e(TAG, "onAdLoaded: ");


                // Looked up in the activity layout, so repeated loads add further cards to the
                // same container.
                nativeAdContainer = findViewById(R.id.native_ad_container);


                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);


                // Inflated with attachToRoot false so the LinearLayout params from the container
                // are used, then added explicitly.
                nativeAdCard = (CardView) inflater.inflate(R.layout.facebook_native_home_ad, nativeAdContainer, false);
                nativeAdContainer.addView(nativeAdCard);


                // These ids must exist in facebook_native_home_ad or the setText calls below throw
                // a NullPointerException.
                ImageView adIcon = nativeAdCard.findViewById(R.id.native_ad_icon);
                TextView adTitle = nativeAdCard.findViewById(R.id.native_ad_title);
                MediaView adMedia = nativeAdCard.findViewById(R.id.native_ad_media);
                TextView adSocialContext = nativeAdCard.findViewById(R.id.native_ad_social_context);
                TextView adBody = nativeAdCard.findViewById(R.id.native_ad_body);
                Button ctaButton = nativeAdCard.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                adTitle.setText(nativeAd.f());
                adSocialContext.setText(nativeAd.i());
                adBody.setText(nativeAd.g());
                ctaButton.setText(nativeAd.h());

                // The icon is loaded through the library's static helper straight into adIcon.
                NativeAd.downloadAndDisplayImage(nativeAd.d(), adIcon);

                // The media view is bound to the ad object itself rather than to a URL.
                adMedia.setNativeAd(nativeAd);

                // The AdChoices holder comes from the activity layout, not from the inflated card.
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);

                AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Title, call-to-action button and the whole container are registered, so a tap
                // anywhere in the container counts as an ad click.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adTitle);
                clickableViews.add(ctaButton);
                clickableViews.add(nativeAdContainer);

                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // Errors are only logged; the container stays empty and the background stays
                // visible.
                Log.e(TAG, "onError: " + adError.getErrorMessage().toString());
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
        nativeAd.b();

    }

    /**
     * Request code 1 is the value matched in onRequestPermissionsResult.
     */
    private void requestPermissions() {
        android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first result, storage, is checked. Storage granted with camera denied
                // shows no toast. An empty result array, as when the request is interrupted, does
                // show the toast.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Permission denied ", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Builds a library update check against the Play listing, shown as a dialog, with showEvery(5)
     * throttling how often it appears across checks. It runs once per onCreate.
     */
    private void checkForUpdates() {
        new AppUpdater(this)
                .setDisplay(Display.DIALOG)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .showEvery(5)
                .setTitleOnUpdateAvailable("Update available")
                .setContentOnUpdateAvailable("Check out the latest version available of my app!")
                .setTitleOnUpdateNotAvailable("Update not available")
                .setContentOnUpdateNotAvailable("No update available. Check for updates again later!")
                .setButtonUpdate("Update now?")
                .setButtonDismiss("Maybe later")
                .setButtonDoNotShowAgain("Huh, not interested")
                .start();
    }

    /**
     * Shows a title-less dialog with appName as its title. Tapping the image or Install opens the
     * Play page for packageName; the context argument is used only for the failure toasts.
     */
    public void showDownloadAppDialog(final Activity context, final String packageName, final String positiveButtonText, String appName) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.download_app_popup);

        ImageView statusView = dialog.findViewById(R.id.scene);
        TextView txtSubTitle = dialog.findViewById(R.id.txtTitle);
        txtSubTitle.setText(appName);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        // Cancel closes the dialog and finishes the whole activity. This dialog is opened from back
        // press, so cancelling leaves the app.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                finish();
            }
        });


        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Install repeats the image click action, so both targets lead to the same store page.
        Button btnInstall = dialog.findViewById(R.id.btnInstall);
        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        dialog.show();
    }

    /********
     * Calligraphy
     *************************/
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before any inflation, is what lets Calligraphy apply its
        // fonts to every view in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Built in prepareExitDialog and shown by onBackPressed; its content arrives only when
     * exitNativeAd loads.
     */
    Dialog backDialog;
    NativeAd exitNativeAd;

    /**
     * Creates the exit dialog up front and starts a second native ad whose listener fills the
     * dialog. The exit button lives inside the ad card, so it is only wired once this ad loads.
     */
    public void prepareExitDialog() {

        backDialog = new Dialog(MainActivity.this, R.style.MyDialog);
        backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backDialog.setContentView(R.layout.back_dialog_layout);

        exitNativeAd = new NativeAd(MainActivity.this, getString(R.string.facebook_native_ad_id));
        exitNativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {

                if (exitNativeAd != null) {
                    exitNativeAd.t();

                }

                Log.e(TAG, "onAdLoaded: ");


                // Overwrites the shared field with the container inside the dialog, replacing any
                // dashboard reference.
                nativeAdContainer = backDialog.findViewById(R.id.native_ad_container);


                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);


                // A different card layout from the dashboard one; it also holds the exit button.
                nativeAdCard = (CardView) inflater.inflate(R.layout.ad_dialog, nativeAdContainer, false);
                nativeAdContainer.addView(nativeAdCard);

                Button exit = nativeAdCard.findViewById(R.id.exit);
                ImageView adIcon = nativeAdCard.findViewById(R.id.native_ad_icon);
                TextView adTitle = nativeAdCard.findViewById(R.id.native_ad_title);
                MediaView adMedia = nativeAdCard.findViewById(R.id.native_ad_media);
                TextView adSocialContext = nativeAdCard.findViewById(R.id.native_ad_social_context);
                TextView adBody = nativeAdCard.findViewById(R.id.native_ad_body);
                Button ctaButton = nativeAdCard.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                adTitle.setText(exitNativeAd.f());
                adSocialContext.setText(exitNativeAd.i());
                adBody.setText(exitNativeAd.g());
                ctaButton.setText(exitNativeAd.h());

                NativeAd.downloadAndDisplayImage(exitNativeAd.d(), adIcon);

                adMedia.setNativeAd(exitNativeAd);

                // Unlike the dashboard, AdChoices is placed in a container found inside the
                // dialog.
                LinearLayout adChoicesContainer = backDialog.findViewById(R.id.ad_choices_container);

                AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, exitNativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adTitle);
                clickableViews.add(ctaButton);
                clickableViews.add(nativeAdContainer);

                exitNativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
                // Exit dismisses the dialog before finishing, so the window is closed before the
                // activity ends.
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                        finish();
                    }
                });
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // On error the dialog keeps its empty layout and no exit button is wired.
                Log.e(TAG, "onError: " + adError.getErrorMessage().toString());
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
        exitNativeAd.b();
    }

    /**
     * super.onBackPressed is never called, so back never closes the activity directly. Leaving
     * goes through the Exit button of backDialog or the Cancel button of the download dialog.
     */
    @Override
    public void onBackPressed() {

        // The branch depends on this call on exitNativeAd; a true result shows the prebuilt ad
        // dialog.
        if (exitNativeAd.c()) {
            backDialog.show();
        } else {
            // Passes this app's own package name, so Install and the image open this app's Play
            // page; the positive button text is an empty string.
            showDownloadAppDialog(this, getPackageName(), "", getResources().getString(R.string.app_name));
        }
    }

    /**
     * Opens the developer's store page with an https URL; the catch covers devices with no app
     * that can take the intent.
     */
    public void onClickMoreApps(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void onClickRateUs(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shares the store link as plain text through a chooser; the chooser itself always resolves,
     * so no catch is needed here.
     */
    public void onClickShareApp(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the first layout pass already has no
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dashboard);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // Both native ad requests start here, before the banners, so their callbacks may arrive in
        // either order.
        loadNativeAd();


        // Must run in onCreate because onBackPressed uses backDialog and exitNativeAd without null
        // checks.
        prepareExitDialog();

        bannerAdView = new com.facebook.ads.AdView(this, getResources().getString(R.string.facebook_banner_ad_id), AdSize.BANNER_HEIGHT_50);

        // Permissions are requested on every launch; the result only produces a toast.
        requestPermissions();
        /********
         * fb ads start
         **********/

        adView = (AdView) findViewById(R.id.adView);
        // A default AdMob request; failure is the only path that brings in the Facebook banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A refreshing AdMob banner can fail again; the Facebook banner is added only once.
                if (bannerAdView.getParent() == null) {
                    ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAdView);
                }
                // Each AdMob failure calls loadAd again and replaces the Facebook listener.
                bannerAdView.loadAd();
                bannerAdView.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        // Once the Facebook banner loads, the AdMob view is hidden so only one
                        // banner shows.
                        adView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {

                    }
                });
            }
        });


        /********
         * fb ads end
         ******************/
        // Rotates through the background images on each launch
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Launch counter read with default 0; the first launch uses index 0 and stores 1.
        int index = sp.getInt("colmir_show_case_index", 0);
        // For example, counter 5 with one background gives 5 % 1 = 0.
        int backgroundIndex = index % backgrounds.length;
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("colmir_show_case_index", index + 1);
        // commit writes synchronously, so the new count is saved before onCreate continues.
        editor.commit();


        // Same 888:1080 sizing as in the dashboard ad callback, applied here to the background
        // image itself.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ImageView) findViewById(R.id.iv_background)).getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenSize(getApplicationContext()).x;
        layoutParams.height = (int) (layoutParams.width * 888 / 1080f);
        Log.e(TAG, "onCreate: Width" + DisplayUtils.getScreenSize(getApplicationContext()).x);
        Log.e(TAG, "onCreate: Height" + (int) (layoutParams.width * 666 / 1080f));
        ((ImageView) findViewById(R.id.iv_background)).setLayoutParams(layoutParams);
        BitmapFactory.decodeResource(getResources(), backgrounds[backgroundIndex]);


        /******************
         * Google Analytics
         **********************/
        MyApplication application = (MyApplication) getApplication();
        // The tracker comes from the custom application class; the screen name sent is the app's
        // display name.
        analyticsTracker = application.getTracker();
        analyticsTracker.setScreenName(getResources().getString(R.string.app_name));
        analyticsTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

        // The update check runs on each creation of this activity.
        checkForUpdates();
        categoryImage = (ImageView) findViewById(R.id.lystart);
        dpStatusImage = (ImageView) findViewById(R.id.dpstatus);
        myWorkImage = (ImageView) findViewById(R.id.lymywork);
        moreAppsImage = (ImageView) findViewById(R.id.lymoreappsmain);

        // Opens the listing screen with string extras; FLAG and IS_FULL_SCREEN are passed as "0"
        // strings, not ints.
        moreAppsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ListingActivity.class).putExtra(
                        "title", "Popular Cricket Videos")
                        .putExtra("QUERY", "popular_video_status")
                        .putExtra("FLAG", "0")
                        .putExtra("IS_FULL_SCREEN", "0"));
                // Each tile calls application.onScreenOpened after starting its activity.
                application.onScreenOpened();

            }
        });
        categoryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category screen is started with request code 111.
                startActivityForResult(new Intent(MainActivity.this, CategoryActivity.class), 111);
                application.onScreenOpened();

            }
        });

        myWorkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, OfflineVideoActivity.class));
                application.onScreenOpened();

            }
        });
        dpStatusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, StatusMainActivity.class));
                application.onScreenOpened();
            }
        });

    }

    /**
     * Only calls super; no ad or dialog is paused here.
     */
    @Override
    protected void onPause() {
        super.onPause();

    }
}
