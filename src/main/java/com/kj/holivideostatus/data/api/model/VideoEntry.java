package com.kj.holivideostatus.data.api.model;

/**
 * One video category; its title is searched for its videos.
 */
public class VideoEntry {
    private String title;

    public String getTitle() {
        return title;
    }
}
