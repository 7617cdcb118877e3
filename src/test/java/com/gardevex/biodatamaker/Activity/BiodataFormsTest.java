/*
 * Robolectric tests of the four biodata form screens and the back-ad gate. Each test starts with
 * an empty "biodata" store, empty default preferences, zeroed static AdsHelper gate fields and no
 * interstitial, so state left by other tests cannot change whether a screen opens. Small helpers
 * type into fields, click views, confirm the clear dialog and read which activity a screen
 * started. The tests check validation, the key each field is saved under, the next screen and what
 * clearing empties.
 */
package com.gardevex.biodatamaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.gardevex.biodatamaker.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdsHelper;

@RunWith(RobolectricTestRunner.class)
public class BiodataFormsTest {

    /**
     * The same "biodata" preferences file the forms write, read directly so assertions see exactly
     * what was saved.
     */
    private SharedPreferences store;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        store = context.getSharedPreferences("biodata", Context.MODE_PRIVATE);
        // commit rather than apply, so the clear has finished before any activity reads the store.
        store.edit().clear().commit();
        // The picked photo is kept in the default preferences, so those are emptied too.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        AdsHelper.backAdFlag = 0;
        AdsHelper.backAdLimit = 0;
        AdsHelper.backClickCount = 0;
        AdsHelper.interstitialAd = null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Presses the positive button of the latest AlertDialog, then idles the main looper so work
     * posted by the confirmation runs before the assertions.
     */
    private static void confirmClear(Activity activity) {
        click(activity, R.id.btn_clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when nothing was started; getNextStartedActivity also removes the intent it
     * returns, so a second call sees only a later start.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void personalDetailsNeedADateOfBirthThenStoreAllAndOpenEducation() {
        PersonalDetailsActivity activity = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        // Only the name is filled, so the date-of-birth check fails; the empty store shows that
        // nothing is saved before validation passes.
        type(activity, R.id.et_name, "Asha");
        click(activity, R.id.btn_next);
        assertEquals("Date of Birth is Empty", activity.dobInput.getError().toString());
        assertTrue(store.getAll().isEmpty());
        assertNull(nextScreen(activity));

        // ids and keys are parallel: the text typed into ids[i] is expected under keys[i], with
        // key names exactly as the screen uses them.
        int[] ids = {R.id.et_dob, R.id.et_height, R.id.et_weight, R.id.et_hobby, R.id.et_occuption, R.id.et_mobile, R.id.et_address};
        String[] keys = {"dob", "height", "weight", "hobby", "occuption", "mobile", "address"};
        for (int i = 0; i < ids.length; i++) {
            // Distinct values "v0" to "v6" make any field saved under the wrong key fail.
            type(activity, ids[i], "v" + i);
        }
        click(activity, R.id.btn_next);
        assertEquals("Asha", store.getString("name", null));
        for (int i = 0; i < keys.length; i++) {
            assertEquals("v" + i, store.getString(keys[i], null));
        }
        assertEquals(EducationDetailsActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void educationPhotoIsPickedStoredAndShownAndClearDataEmptiesAll() throws Exception {
        EducationDetailsActivity activity = Robolectric.buildActivity(EducationDetailsActivity.class).setup().get();
        click(activity, R.id.btn_photo);
        // The photo button starts a pick for a result, so it is read from the started-for-result
        // list.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 3 by 5 PNG, so decoding it gives a bitmap whose width of 3 is checked below.
        ImageIO.write(new BufferedImage(3, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Makes the content resolver return these PNG bytes when the screen opens this uri.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the picked uri back to the screen as RESULT_OK data for the same pick intent.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(activity);
        // Only that the photo is stored as a non-empty string is checked, not its form.
        assertTrue(!defaults.getString("photo", "").isEmpty());
        assertEquals(3, ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap().getWidth());

        type(activity, R.id.et_college1, "MIT");
        type(activity, R.id.et_college2, "IIT");
        click(activity, R.id.btn_next);
        assertEquals("IIT", store.getString("college2", null));
        assertEquals(FamilyBgDetailsActivity.class.getName(), nextScreen(activity));

        confirmClear(activity);
        // Concatenating both reads gives "" only when both are ""; a missing key would read as
        // null and add "null".
        assertEquals("", store.getString("college1", null) + store.getString("college2", null));
        assertEquals("", activity.collegeInput1.getText().toString() + activity.collegeInput2.getText());
        assertEquals("", defaults.getString("photo", null));
        // After clearing, the photo view shows the launcher icon resource again.
        assertEquals(R.mipmap.ic_launcher_round, shadowOf(activity.photoView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void familyStoresEveryKeyOpensMaternalAndClearsAfterConfirm() {
        FamilyBgDetailsActivity activity = Robolectric.buildActivity(FamilyBgDetailsActivity.class).setup().get();
        int[] ids = {R.id.et_father, R.id.et_mother, R.id.et_foccuption, R.id.et_moccuption, R.id.et_bro1, R.id.et_bro2, R.id.et_np};
        String[] keys = {"father", "mother", "foccuption", "moccuption", "bro1", "bro2", "np"};
        for (int i = 0; i < ids.length; i++) {
            type(activity, ids[i], "f" + i);
        }
        click(activity, R.id.btn_next);
        for (int i = 0; i < keys.length; i++) {
            assertEquals("f" + i, store.getString(keys[i], null));
        }
        assertEquals(MaternalDetailsActivity.class.getName(), nextScreen(activity));

        confirmClear(activity);
        for (int i = 0; i < keys.length; i++) {
            assertEquals("", store.getString(keys[i], null));
            assertEquals("", ((EditText) activity.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void maternalAllEmptyStoresNothingButOpensTemplates() {
        // Seeding the store shows that the screen loads saved values into its fields on start.
        store.edit().putString("mname1", "Old").commit();
        MaternalDetailsActivity activity = Robolectric.buildActivity(MaternalDetailsActivity.class).setup().get();
        assertEquals("Old", activity.maternalName1Input.getText().toString());
        // With the field emptied, the old value stays stored and no untyped key such as "mvillage"
        // is written, yet the templates screen still opens.
        type(activity, R.id.et_mname1, "");
        click(activity, R.id.btn_next);
        assertEquals("Old", store.getString("mname1", null));
        assertTrue(!store.contains("mvillage"));
        assertEquals(SelectTemplActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void backGateCountsPressesAndLeavesWithNoAdLoaded() {
        // Limit 1 with count 0: the first back press is below the limit and counts to 1; the
        // second is at the limit, so with no interstitial the screen finishes and the count stays
        // 1.
        AdsHelper.backAdFlag = 1;
        AdsHelper.backAdLimit = 1;
        MaternalDetailsActivity activity = Robolectric.buildActivity(MaternalDetailsActivity.class).setup().get();
        click(activity, R.id.btn_back);
        assertEquals(1, AdsHelper.backClickCount);
        EducationDetailsActivity education = Robolectric.buildActivity(EducationDetailsActivity.class).setup().get();
        click(education, R.id.btn_back);
        assertTrue(education.isFinishing());
        assertEquals(1, AdsHelper.backClickCount);
    }
}
