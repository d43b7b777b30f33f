package com.kj.holivideostatus.utils;

/**
 * Constants shared by the video screens.
 */
public class AppConstants {
    public static final String VIDEO_TYPE = "video";
    public static final String API_KEY = "local";
    public static final String NO_INTERNET_MESSAGE = "No Internet Connection";
}
