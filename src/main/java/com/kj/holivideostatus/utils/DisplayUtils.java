/*
 * Returns the size in pixels of the default display, read through the window service into a new
 * Point with x as width and y as height.
 */
package com.kj.holivideostatus.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen measurements.
 */
public class DisplayUtils {

    public static Point getScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }
}
