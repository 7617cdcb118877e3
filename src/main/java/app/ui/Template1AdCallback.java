package app.ui;

import android.app.Activity;

import app.ads.AdsHelper;
import com.gardevex.biodatamaker.Activity.Template1Activity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Full-screen ad callback for Template1Activity.
public final class Template1AdCallback extends FullScreenContentCallback {
    public final Template1Activity activity;
    public final Activity hostActivity;

    public Template1AdCallback(Template1Activity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    @Override

    public final void onAdDismissedFullScreenContent() {

        // After dismissal, backClickCount is reset to 0 when it equals backAdLimit. The next interstitial
        // is then requested for hostActivity and this activity finishes. Exceptions are printed,
        // not thrown.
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

        // On failure the next ad is requested outside the try and backClickCount is left as it is. Only
        // finish() is guarded.
        super.onAdFailedToShowFullScreenContent(adError);

        AdsHelper.loadInterstitialAd(hostActivity);

        try {

            activity.finish();


        } catch (Exception err) {

            err.printStackTrace();

        }

    }
}
