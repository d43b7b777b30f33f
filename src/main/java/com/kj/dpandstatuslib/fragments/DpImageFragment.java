package com.kj.dpandstatuslib.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.database.FavoriteStore;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the image at the path from its arguments (which also hold a status id); a tap on it saves
 * a copy through a target that writes the received bitmap to external storage.
 */
public class DpImageFragment extends Fragment {


    String path, statusId;

    File savedFile;

    File lastSavedFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_main2, container, false);
        ImageView targetImage = (ImageView) v.findViewById(R.id.imgSingle);
        FavoriteStore store = new FavoriteStore(getActivity());

        Bundle bundle = getArguments();
        path = bundle.getString("path");
        statusId = bundle.getString("statusid");

        Picasso.with(getActivity()).load(new File(path)).into(targetImage);
        // A tap saves a copy of the image through imageTarget.
        targetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Picasso.with(getActivity()).load(new File(path)).into(imageTarget);
            }
        });

        return v;
    }

    /**
     * This is an instance method, so an existing fragment is needed to call it. It stores both
     * strings under the same keys that onCreateView reads back.
     */
    public DpImageFragment newInstance(String path, String statusId) {
        DpImageFragment fragment = new DpImageFragment();
        Bundle b = new Bundle();
        b.putString("path", path);
        b.putString("statusid", statusId);
        fragment.setArguments(b);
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

    private Target imageTarget = new Target() {
        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            // Compressing and writing happen on a new thread, so the caller of onBitmapLoaded does not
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
                        new MediaScanner(DpImageFragment.this.getActivity(), new File(savedFile.getAbsolutePath()), null);
                        // A toast needs the main thread, so it is posted there.
                        DpImageFragment.this.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(DpImageFragment.this.getActivity(), "Image Saved In Gallery !", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

}
