/*
 * Drives the more-apps screen under Robolectric against the local server, which each test starts
 * or stops itself. With the server running, the list shows two apps and a tap opens that app's
 * store page. With it down, the list stays empty, and the rate, exit-on-double-back, yes and no
 * controls are checked. Every test opens the screen through open(), which blocks until rows appear
 * or the wait in waitFor runs out, so any network reply has reached the main thread before the
 * assertions run.
 */
package com.gardevex.biodatamaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevex.biodatamaker.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {
    /**
     * Prefix of the store page address; each expected link is this plus a package name.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=";

    /** Opens the screen as the system does, and waits for the list request. */
    MoreAppActivity open() throws Exception {
        // setup() runs the activity through create, start and resume, so the list request has
        // already been sent when the wait begins.
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_more_apps);
        waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    /** Runs the main looper while the network works, until done or 2 s have passed. */
    static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 40 rounds: each sleeps 50 ms of real time so the request thread can finish, then
        // advances the main looper clock by 20 ms to deliver its posted result. The loop stops
        // early once done is true, so a list that never fills costs about 2 s.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void listsTheServersAppsAndTapOpensStorePage() throws Exception {
        LocalServer.start();
        MoreAppActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recy_more_apps);
        assertEquals(2, list.getChildCount());
        assertEquals("Wedding Card Maker", ((TextView) list.getChildAt(0).findViewById(R.id.txt_cate_name)).getText().toString());
        assertEquals("Resume Builder", ((TextView) list.getChildAt(1).findViewById(R.id.txt_cate_name)).getText().toString());
        ImageView icon = list.getChildAt(1).findViewById(R.id.img_category_image);
        // The icon loads after the rows are bound, so it needs a wait of its own.
        waitFor(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());

        list.getChildAt(1).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + "com.example.resumebuilder", store.getDataString());
    }

    @Test
    public void rateYesNoAndBackTwiceWithServerDown() throws Exception {
        LocalServer.stop();
        MoreAppActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recy_more_apps);
        // With the server stopped, open() waits out the full loop, the list stays empty and
        // moreApps is left null.
        assertEquals(0, list.getChildCount());
        assertNull(activity.moreApps);

        activity.findViewById(R.id.ll_rate).performClick();
        assertEquals(STORE + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Advancing 2.1 s lets the first press expire, so the next press again only warns, and the
        // third, inside the window, finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        MoreAppActivity yes = open();
        yes.findViewById(R.id.ll_yes).performClick();
        assertTrue(yes.isFinishing());

        MoreAppActivity no = open();
        no.findViewById(R.id.ll_no).performClick();
        assertEquals(DashLastedActivity.class.getName(),
                shadowOf(no).getNextStartedActivity().getComponent().getClassName());
        assertTrue(no.isFinishing());
    }
}
