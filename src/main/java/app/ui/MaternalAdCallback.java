package app.ui;

import android.app.Activity;

import app.ads.AdsHelper;
import com.gardevex.biodatamaker.Activity.MaternalDetailsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Full-screen ad callback for MaternalDetailsActivity.
public final class MaternalAdCallback extends FullScreenContentCallback {
    public final MaternalDetailsActivity activity;
    public final Activity hostActivity;

    public MaternalAdCallback(MaternalDetailsActivity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Failure path: the next interstitial is requested and the maternal screen finishes.
        // backClickCount is not touched, and an exception from finish() is printed.
        super.onAdFailedToShowFullScreenContent(adError);
        AdsHelper.loadInterstitialAd(hostActivity);
        try {
            activity.finish();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public final void onAdDismissedFullScreenContent() {
        // backClickCount goes back to 0 only when it equals backAdLimit. Then the next ad is requested and
        // the maternal screen finishes.
        super.onAdDismissedFullScreenContent();
        try {
            if (AdsHelper.backAdLimit == AdsHelper.backClickCount) {
                AdsHelper.backClickCount = 0;
            }
            AdsHelper.loadInterstitialAd(hostActivity);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
