/*
 * Robolectric tests of the gallery over files/BioData in the app's files directory. Picture files
 * are listed in the grid and others are skipped; with no pictures the noData view shows and the
 * grid is hidden. Tapping an item opens ShareImageActivity with the file's path under "image_url".
 * Its share button sends a chooser that wraps ACTION_SEND with a FileProvider content uri and a
 * read grant.
 */
package com.gardevex.biodatamaker.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.gardevex.biodatamaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.AdsHelper;

@RunWith(RobolectricTestRunner.class)
public class GalleryActviityTest {

    private File dir;

    @Before
    public void setUp() {
        AdsHelper.backAdFlag = 0;
        dir = new File(ApplicationProvider.getApplicationContext().getFilesDir(), "BioData");
        // mkdirs creates BioData when needed so the writes below can succeed.
        dir.mkdirs();
    }

    /**
     * The content need not be a real image: the listing checks only names, since "jpg" bytes still
     * count as a picture.
     */
    private File write(String name, String content) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        return file;
    }

    private static RecyclerView openGrid(GalleryActviity gallery) {
        // Idling runs anything the screen posted to the main looper before the grid is read.
        shadowOf(getMainLooper()).idle();
        return gallery.findViewById(R.id.rv_gallery);
    }

    @Test
    public void gridShowsOnlyPicturesOrTheNoDataView() throws Exception {
        GalleryActviity empty = Robolectric.buildActivity(GalleryActviity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noData).getVisibility());
        assertEquals(View.GONE, openGrid(empty).getVisibility());

        // Two pictures and one text file: the grid is expected to hold 2 items, with notes.txt
        // left out.
        write("item_1.jpg", "jpg");
        write("item_2.png", "png");
        write("notes.txt", "txt");
        GalleryActviity gallery = Robolectric.buildActivity(GalleryActviity.class).setup().get();
        RecyclerView grid = openGrid(gallery);
        assertEquals(View.GONE, gallery.findViewById(R.id.noData).getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        // Both adapter items are also laid out as child views, so a child can be clicked below.
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void tapOpensShareScreenWhoseButtonSendsThePicture() throws Exception {
        // The bytes are not an image; sharing needs only the path.
        File picture = write("item_3.png", "picture bytes");
        GalleryActviity gallery = Robolectric.buildActivity(GalleryActviity.class).setup().get();
        // Child 0 is the only item, the file written above.
        openGrid(gallery).getChildAt(0).performClick();
        Intent opened = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(picture.getAbsolutePath(), opened.getStringExtra("image_url"));

        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, opened).setup().get();
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The read grant lets the receiving app open the content uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // files/BioData is the provider's "biodata" path (res/xml/file_paths.xml).
        assertEquals("content://com.gardevex.biodatamaker.fileprovider/biodata/item_3.png", uri.toString());
    }
}
