package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.gardevex.biodatamaker.Activity.GalleryActviity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.AdIds;

/** The back-ad gate (backAdFlag on, backAdLimit the limit, backClickCount the count) on a screen with no ad loaded. */
@RunWith(RobolectricTestRunner.class)
public class AdsGateTest {

    @Before
    public void resetGate() {
        AdsHelper.backAdFlag = 1;
        AdsHelper.backAdLimit = 2;
        AdsHelper.backClickCount = 1;
        AdsHelper.interstitialAd = null;
        AdIds.bannerAdUnitId = null;
    }

    private static GalleryActviity openGallery() {
        GalleryActviity gallery = Robolectric.buildActivity(GalleryActviity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return gallery;
    }

    @Test
    public void backCountsUpBelowTheLimitAndAsksForAnAdAtIt() {
        // Below the limit: the press counts up and goes back, with no ad asked for.
        GalleryActviity first = openGallery();
        first.onBackPressed();
        assertEquals(2, AdsHelper.backClickCount);
        assertTrue(first.isFinishing());
        assertTrue(shadowOf(getMainLooper()).isIdle());

        // At the limit with no ad loaded: the press asks for an ad (its no-fill answer waits on
        // the main looper), finishes the screen and leaves the count as it is.
        GalleryActviity second = openGallery();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertEquals(2, AdsHelper.backClickCount);
        assertFalse(shadowOf(getMainLooper()).isIdle());
        shadowOf(getMainLooper()).idle();
        assertNull(AdsHelper.interstitialAd);
    }
}
