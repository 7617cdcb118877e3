/*
 * Robolectric tests of DashLastedActivity: tiles pass through the click-ad gate, drawer rows open
 * screens directly, and card tiles save a kind in the "Key1" preferences before opening
 * CardStyleActivity. Back shows the exit dialog; its yes sets AppApplication.exitConfirmed and
 * finishes. setUp resets the static gate fields and the exit flag before building the activity,
 * because they outlive each test.
 */
package com.gardevex.biodatamaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.core.view.GravityCompat;

import com.gardevex.biodatamaker.InviEldaVio.CardStyleActivity;
import com.gardevex.biodatamaker.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdsHelper;
import app.eldavio.AppApplication;

@RunWith(RobolectricTestRunner.class)
public class DashLastedActivityTest {

    private DashLastedActivity activity;

    @Before
    public void setUp() {
        // Limit 2 with count 0, so the first tile click raises the count to 1 and the screen
        // opens.
        AdsHelper.clickAdLimit = 2;
        AdsHelper.clickCount = 0;
        AdsHelper.interstitialAd = null;
        AppApplication.exitConfirmed = false;
        activity = Robolectric.buildActivity(DashLastedActivity.class).setup().get();
    }

    /**
     * Fails with a NullPointerException when the click started nothing.
     */
    private static String open(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesAndDrawerRowsOpenTheirScreens() {
        // below the click gate's limit a tile counts the click
        assertEquals(PersonalDetailsActivity.class.getName(), open(activity, R.id.ll_per_info));
        assertEquals(1, AdsHelper.clickCount);
        // at the limit there is no interstitial, so the screen opens at once
        AdsHelper.clickCount = 2;
        assertEquals(FamilyBgDetailsActivity.class.getName(), open(activity, R.id.ll_family));
        // The count stays at 2, so a click at the limit is not counted past it.
        assertEquals(2, AdsHelper.clickCount);
        // drawer rows skip the gate, at the limit and below
        assertEquals(EducationDetailsActivity.class.getName(), open(activity, R.id.ll_drw_education));
        AdsHelper.clickCount = 0;
        assertEquals(MaternalDetailsActivity.class.getName(), open(activity, R.id.ll_drw_merital));
        assertEquals(0, AdsHelper.clickCount);
        // the menu icon opens the drawer and the content slides with it
        activity.findViewById(R.id.iv_menu).performClick();
        // the drawer settles on frames (computeScroll), which nothing draws here: run them
        for (int i = 0; i < 100 && !activity.drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // A positive translationX shows the main content moved right along with the drawer.
        assertTrue(activity.findViewById(R.id.main).getTranslationX() > 0);
    }

    @Test
    public void cardTilesStoreTheirKind() {
        assertEquals(CardStyleActivity.class.getName(), open(activity, R.id.ll_birthday));
        SharedPreferences key1 = activity.getSharedPreferences("Key1", Context.MODE_PRIVATE);
        // The birthday tile saves 2 and the party tile then overwrites the same "text" key with 6.
        assertEquals(2, key1.getInt("text", 0));
        assertEquals(CardStyleActivity.class.getName(), open(activity, R.id.ll_dra_party));
        assertEquals(6, key1.getInt("text", 0));
    }

    @Test
    public void backAsksBeforeLeaving() {
        activity.onBackPressed();
        // DialogFragment.show commits a fragment transaction that runs on the main looper, so
        // idling is needed before the dialog exists.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        // No closes the dialog and keeps the dashboard open; yes below both sets the flag and
        // finishes.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(AppApplication.exitConfirmed);
        assertTrue(activity.isFinishing());
    }
}
