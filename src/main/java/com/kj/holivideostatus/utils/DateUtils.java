package com.kj.holivideostatus.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch millis as a readable date, e.g. "05 Jan 2024".
 */
public class DateUtils {
    public static String formatTime(long millis) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(millis));
    }
}
