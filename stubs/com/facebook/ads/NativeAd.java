// Stand-in for the Facebook Audience Network native ad: never loads; every load answers no fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    public static class Image {
    }

    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean c() {
        return false;
    }

    public void t() {
    }

    public Image d() {
        return null;
    }

    public String f() {
        return "";
    }

    public String g() {
        return "";
    }

    public String h() {
        return "";
    }

    public String i() {
        return "";
    }

    /**
     * Empty here; the real SDK downloads the image into the view.
     */
    public static void downloadAndDisplayImage(Image image, ImageView view) {
    }

    /**
     * No-op; the real SDK makes these views clickable and logs impressions.
     */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }
}
