/*
 * Application subclass with three jobs. It keeps a static reference to itself for code without a
 * Context. It lazily makes one analytics Tracker named after the app and sends screen hits through
 * it. It saves snapshots of views as JPEG files in a folder on external storage, the same folder
 * OfflineVideoActivity lists.
 */
package com.kj.holivideostatus.utils;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.kj.cricmate.cricket.videos.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The application: holds the analytics tracker and saves views as images in the app's folder.
 */
public class MyApplication extends Application {

    public static final String APP_FOLDER = "Love DP Status";
    private static MyApplication instance;
    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until the application has been created.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * synchronized so concurrent first calls create only one tracker.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.app_name));
        }
        return tracker;
    }

    public void onScreenOpened() {
        sendScreenHit("Screen opened");
    }

    public void onItemOpened() {
        sendScreenHit("Item opened");
    }

    private void sendScreenHit(String screenName) {
        getTracker().setScreenName(screenName);
        getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * The app's folder on external storage, made on first use.
     */
    public static File getAppFolder() {
        File dir = new File(Environment.getExternalStorageDirectory(), APP_FOLDER);
        // The result of mkdirs is ignored: it is false when the folder already exists, and also
        // when the folder could not be made.
        dir.mkdirs();
        return dir;
    }

    /**
     * Draws the view into a JPEG in the app's folder and returns the file's Uri string.
     */
    public String saveViewAsImage(View view) {
        // Each side is clamped to at least 1 because createBitmap rejects a size of 0, as for a
        // view not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The current millisecond time makes the name, giving one file per save.
        File file = new File(getAppFolder(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // A failure is only logged, and the Uri is still returned for a file that may be empty
            // or missing.
            Log.e("MyApplication", "saveViewAsImage: " + e.getMessage());
        }
        return Uri.fromFile(file).toString();
    }
}
