/*
 * Robolectric tests of OfflineVideoActivity as a viewer of images saved in MyApplication's app
 * folder. The image helper writes small JPEG files with chosen modification times. Each test
 * writes its files before building the activity, so they exist when it starts. The second test
 * follows a file from the list into DpImageFragment and back to disk, polling with
 * ServerTestBase.waitFor where loading and saving finish later.
 */
package com.kj.holivideostatus.ui.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.kj.cricmate.cricket.videos.R;
import com.kj.dpandstatuslib.fragments.DpImageFragment;
import com.kj.holivideostatus.utils.MyApplication;

import org.junit.Test;
import com.kj.holivideostatus.ServerTestBase;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// "My Work" lists the saved images newest first and shows one in DpImageFragment.
@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {

    /**
     * Writes a 4 by 4 JPEG into the app folder and stamps its modification time; the assert fails
     * the test at once if the file system refuses the timestamp, since ordering checks depend on
     * it.
     */
    private static File image(String name, long modified) throws Exception {
        File file = new File(MyApplication.getAppFolder(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertTrue(file.setLastModified(modified));
        return file;
    }

    @Test
    public void withNoSavedImagesItSaysSo() {
        OfflineVideoActivity activity = Robolectric.buildActivity(OfflineVideoActivity.class).setup().get();
        assertEquals(0, ((ListView) activity.findViewById(R.id.list)).getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtEmpty).getVisibility());
    }

    @Test
    public void listsNewestFirstAndATapShowsThenSavesTheImage() throws Exception {
        // Files are written out of time order (old, new, middle), and alphabetical order would be
        // middle, new, old, so the expected new, middle, old can only come from the timestamps.
        image("old.jpg", 1_000_000L);
        image("new.jpg", 3_000_000L);
        image("middle.jpg", 2_000_000L);
        OfflineVideoActivity activity = Robolectric.buildActivity(OfflineVideoActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals("new.jpg", list.getItemAtPosition(0));
        assertEquals("middle.jpg", list.getItemAtPosition(1));
        assertEquals("old.jpg", list.getItemAtPosition(2));
        assertEquals(View.GONE, activity.findViewById(R.id.txtEmpty).getVisibility());

        // Clicks row 0, new.jpg; idling the main looper runs the queued fragment work before the
        // container is checked.
        list.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DpImageFragment);
        final ImageView shown = (ImageView) activity.findViewById(R.id.imgSingle);
        // The drawable is set later, so the test polls for it instead of asserting at once.
        ServerTestBase.waitFor(() -> shown.getDrawable() != null);

        // Clicking the shown image saves a copy; the folder held three files, so a count of four
        // proves exactly one new file was written.
        shown.performClick();
        ServerTestBase.waitFor(() -> "Image Saved In Gallery !".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, MyApplication.getAppFolder().listFiles().length);
    }
}
