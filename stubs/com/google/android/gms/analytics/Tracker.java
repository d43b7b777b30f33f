// Stand-in for the Google Analytics tracker: records nothing remote, only the last screen name and a hit count.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    public String screenName;
    public int hits;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        hits++;
    }
}
