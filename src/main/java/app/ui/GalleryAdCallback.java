package app.ui;

import android.app.Activity;

import app.ads.AdsHelper;
import com.gardevex.biodatamaker.Activity.GalleryActviity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Full-screen ad callback for GalleryActviity.
public final class GalleryAdCallback extends FullScreenContentCallback {
    public final GalleryActviity activity;
    public final Activity hostActivity;

    public GalleryAdCallback(GalleryActviity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    @Override

    public final void onAdDismissedFullScreenContent() {

        // After dismissal, backClickCount is reset to 0 when it equals backAdLimit. Then the next
        // interstitial is requested and the gallery finishes. Exceptions are printed.
        super.onAdDismissedFullScreenContent();

        try {

            if ((AdsHelper.backAdLimit == AdsHelper.backClickCount)) {

                AdsHelper.backClickCount = 0;

            }

            AdsHelper.loadInterstitialAd(hostActivity);

            activity.finish();


        } catch (Exception err) {

            err.printStackTrace();

        }

    }



    @Override

    public final void onAdFailedToShowFullScreenContent(final AdError adError) {

        // On failure the next ad is requested outside the try and backClickCount is left alone. Only
        // finish() can throw into the catch.
        super.onAdFailedToShowFullScreenContent(adError);

        AdsHelper.loadInterstitialAd(hostActivity);

        try {

            activity.finish();


        } catch (Exception err) {

            err.printStackTrace();

        }

    }
}
