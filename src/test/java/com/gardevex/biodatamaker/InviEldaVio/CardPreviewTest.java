/*
 * Tests the card preview and the share screen it leads to. setUp stores title, content, name,
 * venue, mr and background 5 under "Key", and clears the preview's static instance. Each test then
 * opens a fresh preview and reads its public view fields directly. The tests cover label
 * visibility for empty fields, text size and font changes, dragging a block, and a gallery image
 * as background. They also cover saving a PNG that the share screen shows, shares through a file
 * provider and leaves via Home.
 */
package com.gardevex.biodatamaker.InviEldaVio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.gardevex.biodatamaker.Activity.DashLastedActivity;
import com.gardevex.biodatamaker.InviEldaVio.activity.SaveAndShareActivity;
import com.gardevex.biodatamaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CardPreviewTest {

    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        CardDisplayPreviewActivity.currentInstance = null;
        app.getSharedPreferences("Key", 0).edit().clear()
                .putString("title", "Wedding").putString("content", "Join us").putString("name", "Ravi")
                .putString("venue", "City Hall").putString("mr", "Ravi").putInt("image", 5).commit();
    }

    private CardDisplayPreviewActivity open() {
        CardDisplayPreviewActivity a = Robolectric.buildActivity(CardDisplayPreviewActivity.class).setup().get();
        // Idling after setup runs any work the screen posts during start-up before a field is
        // read.
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /** The started intent for screen c, skipping the others (the save also asks for storage access). */
    private static Intent started(Activity a, Class<?> c) {
        // Drains started intents in order and returns the first one that names c; the skipped
        // intents are consumed, and null means none matched.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) return i;
        }
        return null;
    }

    private TextView[] sized(CardDisplayPreviewActivity a) {
        // These are the fourteen views the size buttons change; andText is not among them, which
        // the size test checks.
        return new TextView[]{a.contentText, a.recipientText, a.dearText, a.titleText, a.nameText, a.fromTitleText,
                a.dateText, a.dateTitleText, a.timeText, a.timeTitleText, a.venueText, a.venueTitleText, a.mrText, a.missText};
    }

    @Test
    public void previewShowsStoredTextsAndHidesLabelsOfEmptyFields() {
        CardDisplayPreviewActivity a = open();
        assertEquals("Wedding", a.titleText.getText().toString());
        assertEquals("Join us", a.contentText.getText().toString());
        assertEquals("Ravi", a.nameText.getText().toString());
        assertEquals("City Hall", a.venueText.getText().toString());
        // Stored image 5 becomes drawable c5 as the layout background.
        assertEquals(R.drawable.c5, shadowOf(a.mainLayout.getBackground()).getCreatedFromResId());
        for (View shown : new View[]{a.fromTitleText, a.venueTitleText, a.mrText}) {
            assertEquals(View.VISIBLE, shown.getVisibility());
        }
        // Labels for empty fields (no recipient, date, time or miss) are INVISIBLE rather than
        // GONE, and the "&" stays hidden while only one name is set.
        for (View hidden : new View[]{a.dearText, a.commaText, a.dateTitleText, a.timeTitleText, a.missText, a.andText}) {
            assertEquals(View.INVISIBLE, hidden.getVisibility());
        }

        // with both names the "&" shows; an unknown background number falls back to c1
        app.getSharedPreferences("Key", 0).edit().putString("miss", "Sita").putInt("image", 99).commit();
        a = open();
        assertEquals(View.VISIBLE, a.andText.getVisibility());
        assertEquals("Sita", a.missText.getText().toString());
        assertEquals(R.drawable.c1, shadowOf(a.mainLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void plusAndMinusChangeEveryListedTextSizeByHalfAPixel() {
        CardDisplayPreviewActivity a = open();
        TextView[] views = sized(a);
        float[] before = new float[views.length];
        for (int i = 0; i < views.length; i++) before[i] = views[i].getTextSize();
        float andSize = a.andText.getTextSize();

        a.findViewById(R.id.btnFontPlus).performClick();
        // Each plus adds 0.5 px to every listed view; after two minus presses the net change is
        // +0.5 − 1.0 = −0.5 px.
        for (int i = 0; i < views.length; i++) assertEquals(before[i] + 0.5f, views[i].getTextSize(), 0.001f);
        a.findViewById(R.id.btnFontMinus).performClick();
        a.findViewById(R.id.btnFontMinus).performClick();
        for (int i = 0; i < views.length; i++) assertEquals(before[i] - 0.5f, views[i].getTextSize(), 0.001f);
        // andText keeps its size through all three presses.
        assertEquals(andSize, a.andText.getTextSize(), 0.001f);
    }

    @Test
    public void fontRowAppliesItsTypefaceAndClosesTheDialog() {
        CardDisplayPreviewActivity a = open();
        a.findViewById(R.id.btnFontStyle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // tvFont4 is one font row, and its own typeface is the one applied.
        TextView row = dialog.findViewById(R.id.tvFont4);

        row.performClick();
        for (TextView t : new TextView[]{a.contentText, a.nameText, a.recipientText, a.venueText, a.dateText,
                a.timeText, a.dearText, a.mrText, a.missText}) {
            // assertSame: the views share the row's Typeface object, not merely an equal one.
            assertSame(row.getTypeface(), t.getTypeface());
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dragMovesABlock() {
        CardDisplayPreviewActivity a = open();
        View block = a.fromLayout;
        float x = block.getX(), y = block.getY();
        long t = SystemClock.uptimeMillis();
        // Down at (100, 200) and a move to (130, 160) give a shift of +30 in x and −40 in y, which
        // the block's position must follow exactly.
        block.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        block.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 130, 160, 0));
        block.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 130, 160, 0));
        shadowOf(getMainLooper()).idle();
        assertEquals(x + 30, block.getX(), 0.01f);
        assertEquals(y - 40, block.getY(), 0.01f);
    }

    @Test
    public void pickedGalleryImageBecomesTheBackground() {
        CardDisplayPreviewActivity a = open();
        ShadowActivity shadow = shadowOf(a);
        // API 35 never grants the storage permission, and the gallery opens without it
        a.chooseCardButton.performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri uri = Uri.parse("content://media/external/images/media/42");
        // The resolver needs a stream registered for the uri before it can open it. The check
        // below reads the bitmap's shadow description, which names the source uri, rather than its
        // pixels.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // receiveResult hands the pick result to onActivityResult as if the gallery had returned
        // this uri.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Bitmap background = ((BitmapDrawable) a.mainLayout.getBackground()).getBitmap();
        assertTrue(shadowOf(background).getDescription().contains(uri.toString()));
    }

    /**
     * Native graphics gives real pixels, which the colour check on the saved card needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesThePngAndShareScreenSharesItAndGoesHome() {
        CardDisplayPreviewActivity a = open();
        a.saveButton.performClick();
        // The saved file's path arrives in the "png" extra; its name is digits followed by
        // Card.png, inside files/BioData.
        Intent next = started(a, SaveAndShareActivity.class);
        File card = new File(next.getStringExtra("png"));
        assertEquals(new File(app.getFilesDir(), "BioData"), card.getParentFile());
        assertTrue(card.getName().matches("\\d+Card\\.png"));
        assertTrue(card.length() > 0);
        // The preview finishes once it has handed off to the share screen.
        assertTrue(a.isFinishing());

        SaveAndShareActivity share = Robolectric.buildActivity(SaveAndShareActivity.class, next).setup().get();
        // the screen shows the saved card: its size, and the corner in the colour of background c5
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.imgSavedCard)).getDrawable()).getBitmap();
        assertEquals(a.mainLayout.getWidth(), shown.getWidth());
        assertEquals(a.mainLayout.getHeight(), shown.getHeight());
        int c5 = BitmapFactory.decodeResource(app.getResources(), R.drawable.c5).getPixel(0, 0);
        // The alpha check makes sure c5's corner is opaque, so matching it below shows the
        // background really was drawn into the saved image.
        assertEquals(0xFF000000, c5 & 0xFF000000);
        assertEquals(c5, shown.getPixel(0, 0));
        share.findViewById(R.id.btnShareCard).performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the actual ACTION_SEND intent.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a file-provider content uri under the app's authority, pointing at the
        // saved card's file name.
        assertEquals("com.gardevex.biodatamaker.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(card.getName()));

        // Home closes the card screens still open and opens the dashboard
        CardDisplayPreviewActivity openPreview = open();
        share.findViewById(R.id.btnHome).performClick();
        // A preview opened before Home is finished along with the share screen, and the dashboard
        // is among the started intents.
        assertTrue(openPreview.isFinishing());
        assertTrue(share.isFinishing());
        assertTrue(started(share, DashLastedActivity.class) != null);
    }
}
