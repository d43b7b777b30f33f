/*
 * Shows a single status text: the intent carries the whole serialized status list and the index of
 * the one to show, plus a title for the header.
 */
package com.kj.dpandstatuslib;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.model.Status;

import java.util.ArrayList;

// One status: posts[id] under the title (extras id, posts, title).
public class StatusDetail extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_detail);
        // The "posts" extra must hold an ArrayList of Status and "id" must be a valid index into
        // it; with no "id" extra the first status is shown.
        ArrayList<Status> posts = (ArrayList<Status>) getIntent().getSerializableExtra("posts");
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.textView)).setText(posts.get(getIntent().getIntExtra("id", 0)).getText());
    }
}
