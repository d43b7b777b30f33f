/*
 * Plays one video in a WebView: the loaded URL is the embed base followed by the ID extra, and the
 * TITLE extra is shown above the player.
 */
package com.kj.holivideostatus.ui.fragments.video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.kj.cricmate.cricket.videos.R;

/**
 * Shows the extra TITLE and plays the video with the extra ID in the embedded player.
 */
public class PlayVideo extends AppCompatActivity
{
    public static final String EMBED_URL = "https://www.youtube.com/embed/";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ((TextView) findViewById(R.id.txtVideoTitle)).setText(getIntent().getStringExtra("TITLE"));
        webView = findViewById(R.id.webVideo);
        // Script support and the chrome client are set before loadUrl, so the player page loads
        // with them in place.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(EMBED_URL + getIntent().getStringExtra("ID"));
    }

    @Override
    protected void onDestroy()
    {
        // Destroys the WebView with the activity so the page and its playback end with the screen.
        webView.destroy();
        super.onDestroy();
    }
}
