/*
 * Gson model of a search hit, nested as id.videoId plus a snippet with title, description, publish
 * date and thumbnails. Gson fills the fields by reflection, and the class exposes only getters.
 * ListingActivity reads the video id and the title to start playback.
 */
package com.kj.holivideostatus.data.remote.model.search;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One found video: its id and its snippet (title, description, date, thumbnails).
 */
public class VideoItem {
    private Id id;
    private Snippet snippet;

    public Id getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    /**
     * Holds just the videoId string that PlayVideo appends to its embed address.
     */
    public static class Id {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    public static class Snippet {
        /**
         * Any of these may be null when the response omits them.
         */
        private String title;
        private String description;
        private Date publishedAt;
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public Date getPublishedAt() {
            return publishedAt;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }

    public static class Thumbnails {
        /**
         * "default" is a Java keyword, so the JSON key is mapped onto a differently named field,
         * which getDefault exposes.
         */
        @SerializedName("default")
        private Thumbnail defaultThumbnail;
        private Thumbnail medium;

        public Thumbnail getDefault() {
            return defaultThumbnail;
        }

        public Thumbnail getMedium() {
            return medium;
        }
    }

    public static class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
