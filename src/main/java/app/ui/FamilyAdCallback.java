package app.ui;

import android.app.Activity;

import app.ads.AdsHelper;
import com.gardevex.biodatamaker.Activity.FamilyBgDetailsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Full-screen ad callback for FamilyBgDetailsActivity.
public final class FamilyAdCallback extends FullScreenContentCallback {
    public final FamilyBgDetailsActivity activity;
    public final Activity hostActivity;

    public FamilyAdCallback(FamilyBgDetailsActivity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Failure path: the next interstitial is requested and then the family screen finishes.
        // backClickCount is not reset, and an exception from finish() is printed.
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
        // backClickCount returns to 0 only when it equals backAdLimit. After that the next ad is requested
        // and the family screen finishes.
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
