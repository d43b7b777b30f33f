/*
 * Lists the files in the app's storage folder by name, newest modification first, with an empty
 * view when there are none. Tapping a row replaces the container with a DpImageFragment for that
 * file's absolute path and puts the change on the back stack. The sorted file list feeds both the
 * names shown and the click handler, so positions line up.
 */
package com.kj.holivideostatus.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.fragments.DpImageFragment;
import com.kj.holivideostatus.utils.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// "My Work": the images saved in the app folder, newest first; a tap shows one in DpImageFragment.
public class OfflineVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_video);
        // listFiles returns null when the folder cannot be listed; the next line turns that into
        // an empty list.
        File[] found = MyApplication.getAppFolder().listFiles();
        // Arrays.asList gives a fixed-size list, which can still be sorted in place by
        // Collections.sort.
        final List<File> files = found == null ? new ArrayList<File>() : Arrays.asList(found);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The reversed arguments give descending order: files modified at 200 and 100 are
                // listed 200 first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        ListView listView = findViewById(R.id.list);
        listView.setEmptyView(findViewById(R.id.txtEmpty));
        // names is built from files in the same order, so row i corresponds to files.get(i).
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.singletext_layout, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Saved files carry no status id.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, new DpImageFragment().newInstance(files.get(i).getAbsolutePath(), null))
                        .addToBackStack(null).commit();
            }
        });
    }
}
