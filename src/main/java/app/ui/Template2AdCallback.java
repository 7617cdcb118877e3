package app.ui;

import android.app.Activity;

import app.ads.AdsHelper;
import com.gardevex.biodatamaker.Activity.Template2Activity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Full-screen ad callback for Template2Activity.
public final class Template2AdCallback extends FullScreenContentCallback {
    public final Template2Activity activity;
    public final Activity hostActivity;

    public Template2AdCallback(Template2Activity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    @Override

    public final void onAdDismissedFullScreenContent() {

        // After dismissal, backClickCount is set to 0 when it equals backAdLimit. The next interstitial is
        // requested for hostActivity and the template screen finishes. Exceptions are printed.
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

        // The next ad is requested even when showing failed, outside the try. backClickCount is left
        // unchanged and only finish() is guarded.
        super.onAdFailedToShowFullScreenContent(adError);

        AdsHelper.loadInterstitialAd(hostActivity);

        try {

            activity.finish();


        } catch (Exception err) {

            err.printStackTrace();

        }

    }
}
