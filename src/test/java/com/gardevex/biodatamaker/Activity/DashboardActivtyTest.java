/*
 * Robolectric check of DashboardActivty: a card and a drawer row open their forms, rate-us and the
 * privacy icon open web links, and back asks through the exit dialog. Its no keeps the screen and
 * its yes finishes it.
 */
package com.gardevex.biodatamaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.gardevex.biodatamaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivtyTest {

    /**
     * Returns the next started intent, or null when the click started nothing.
     */
    private static Intent click(DashboardActivty activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void cardsRowsLinksAndExit() {
        DashboardActivty activity = Robolectric.buildActivity(DashboardActivty.class).setup().get();
        // no interstitial is loaded, so a card opens its form at once
        assertEquals(EducationDetailsActivity.class.getName(), click(activity, R.id.cv_education).getComponent().getClassName());
        assertEquals(FamilyBgDetailsActivity.class.getName(),
                click(activity, R.id.ll_drw_family_background).getComponent().getClassName());
        // The rate-us link is the store's details page for this app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                click(activity, R.id.cv_rate_us).getDataString());
        // Only that the link contains "privacy-policy" is checked, not the whole address.
        assertTrue(click(activity, R.id.iv_privacy_policy).getDataString().contains("privacy-policy"));

        activity.onBackPressed();
        // Runs the dialog fragment's show transaction so the dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
