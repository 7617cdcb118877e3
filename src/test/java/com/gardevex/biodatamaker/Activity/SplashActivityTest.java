/*
 * Checks the splash screen's start-up path: it asks for storage access, reads ad settings from the
 * local server into static fields, and about 5 s later opens the dashboard and finishes, whether
 * the permission was granted or refused. The server starts once for the class, and reset clears
 * those statics before each test, so any value seen can only come from that test's own request.
 */
package com.gardevex.biodatamaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdsHelper;
import config.AdIds;
import server.LocalServer;
import startup.StartupQueue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @Before
    public void reset() {
        // These statics outlive a single test, so without this a later test could pass on values
        // left by an earlier one.
        StartupQueue.instance = null;
        AdIds.bannerAdUnitId = AdIds.interstitialAdUnitId = AdIds.nativeAdUnitId = null;
        AdsHelper.clickAdLimit = AdsHelper.backAdFlag = AdsHelper.backAdLimit = 0;
    }

    /** Launches the splash and answers its permission request as the system dialog does. */
    SplashActivity launchAndAnswer(int result) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must request with code 786; the same code is passed back to it below.
        assertEquals(786, shadowOf(splash).getLastRequestedPermission().requestCode);
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow application first keeps later permission checks consistent
            // with the granted result handed to the callback.
            shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(STORAGE);
        }
        splash.onRequestPermissionsResult(786, STORAGE, new int[] {result});
        // Polls up to 100 times at 50 ms of real time until the server's banner id arrives. idle()
        // runs only tasks already due, without moving the clock, so the 5 s timer stays pending
        // during the wait.
        for (int i = 0; i < 100 && AdIds.bannerAdUnitId == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    @Test
    public void grantedPermissionOpensDashboardAfterFiveSecondsWithServerSettings() throws Exception {
        SplashActivity splash = launchAndAnswer(PackageManager.PERMISSION_GRANTED);
        assertEquals("test-banner", AdIds.bannerAdUnitId);
        assertEquals("test-interstitial", AdIds.interstitialAdUnitId);
        assertEquals("test-native", AdIds.nativeAdUnitId);
        assertEquals(4, AdsHelper.clickAdLimit);
        assertEquals(1, AdsHelper.backAdFlag);
        assertEquals(3, AdsHelper.backAdLimit);

        // 4.9 s is just short of the 5 s delay, so nothing has started yet; another 0.2 s takes
        // the clock past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashLastedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedPermissionStillOpensTheDashboard() throws Exception {
        SplashActivity splash = launchAndAnswer(PackageManager.PERMISSION_DENIED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(DashLastedActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
