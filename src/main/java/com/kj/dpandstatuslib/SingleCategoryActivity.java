/*
 * Shows one offline category: the header shows the intent's title, and the intent's category id is
 * passed on as the "catid" argument to an AttitudeFragment placed in the container view.
 */
package com.kj.dpandstatuslib;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.fragments.AttitudeFragment;

// One offline category (extras catid, title), listed by AttitudeFragment.
public class SingleCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_category);
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("title"));
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment already added and adding again would stack a second copy.
        if (savedInstanceState == null) {
            AttitudeFragment fragment = new AttitudeFragment();
            Bundle args = new Bundle();
            // A missing extra passes catid 0.
            args.putInt("catid", getIntent().getIntExtra("catid", 0));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
