/*
 * Shows the statuses of one category as a vertical list. onCreate reads the title, the category id
 * and the table name from the launching intent and loads the matching rows through
 * LanguageStore.getStatusList. It hands those rows, the title and the application object to a
 * QuoteAdapter.
 */
package com.kj.dpandstatuslib;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.adapter.QuoteAdapter;
import com.kj.dpandstatuslib.database.LanguageStore;
import com.kj.holivideostatus.utils.MyApplication;

// The statuses of one category (extras catid, table_name, title) as quote cards.
public class MySingleOfflineStatus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_status);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.txtTitle)).setText(title);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing catid extra becomes "0", which selects the table's category rows rather than
        // statuses. The cast works only when the manifest's application class is MyApplication.
        recyclerView.setAdapter(new QuoteAdapter(this, title, (MyApplication) getApplication(),
                new LanguageStore(this).getStatusList(String.valueOf(getIntent().getIntExtra("catid", 0)), getIntent().getStringExtra("table_name"))));
    }
}
