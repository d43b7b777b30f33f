package com.kj.dpandstatuslib.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.a.i;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.g.b.ac;
import com.g.b.t;
import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.database.FavoriteStore;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps an image path and a status id from its arguments, plus a target that writes a received
 * bitmap to external storage.
 */
public class DpImageFragment extends i {


    String path, statusId;

    File savedFile;

    File lastSavedFile;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_main2, container, false);
        ImageView targetImage = (ImageView) v.findViewById(R.id.imgSingle);
        FavoriteStore store = new FavoriteStore(m());

        Bundle bundle = j();
        path = bundle.getString("path");
        statusId = bundle.getString("statusid");





        return v;
    }

    /**
     * This is an instance method, so an existing fragment is needed to call it. It stores both
     * strings under the same keys that a(...) reads back.
     */
    public DpImageFragment newInstance(String path, String statusId) {
        DpImageFragment fragment = new DpImageFragment();
        Bundle b = new Bundle();
        b.putString("path", path);
        b.putString("statusid", statusId);
        fragment.g(b);
        return fragment;
    }

    /**
     * Each instance handles one file. It connects when constructed, scans once the connection is
     * up, and disconnects when the scan completes.
     */
    final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

        private MediaScannerConnection connection;
        private String filePath;
        private String mimeType;

        public MediaScanner(Context context, File file, String mime) {
            this.filePath = file.getAbsolutePath();
            this.connection = new MediaScannerConnection(context, this);
            this.connection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            this.connection.scanFile(filePath, mimeType);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            this.connection.disconnect();
        }

    }

    private ac imageTarget = new ac() {
        @Override
        public void a(final Bitmap bitmap, t.d_2 from) {
            // Compressing and writing happen on a new thread, so the caller of a(...) does not
            // wait on disk I/O.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // The folder is created on the first save and reused by later saves.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/Love DP Status";
                    File dir = new File(path);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }



                    // Names are unique only to the second. Two saves in the same second get the
                    // same name: createNewFile leaves the existing file in place and the stream
                    // then overwrites it.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    savedFile = new File(path, "IMG_" + timeStamp + "_.jpg");

                    try {
                        savedFile.createNewFile();
                        FileOutputStream fout = new FileOutputStream(savedFile);
                        // 100 is the highest JPEG quality setting.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                        fout.close();
                        // Set only after the stream has closed without an exception.
                        lastSavedFile = savedFile;
                        new MediaScanner(DpImageFragment.this.m(), new File(savedFile.getAbsolutePath()), null);
                        Toast.makeText(DpImageFragment.this.m(), "Image Saved In Gallery !", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        }

        @Override
        public void a(Drawable errorDrawable) {

        }

        @Override
        public void b(Drawable placeHolderDrawable) {

        }
    };

}
