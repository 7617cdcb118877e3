/*
 * Callback for a full-screen ad shown from the card style screen. After the ad is dismissed, or if
 * it cannot be shown, it requests a fresh interstitial through AdsHelper and closes the style
 * activity. It shares AdsHelper's static back-click counter with the other ad callbacks.
 */
package app.eldavio;

import android.app.Activity;

import com.gardevex.biodatamaker.InviEldaVio.CardStyleActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdsHelper;

public final class CardStyleAdCallback extends FullScreenContentCallback {
    public final CardStyleActivity cardStyleActivity;
    public final Activity activity;

    public CardStyleAdCallback(CardStyleActivity cardStyleActivity, Activity activity) {
        super();
        this.cardStyleActivity = cardStyleActivity;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The reset, reload and finish() all run inside this try; an exception is printed and the
        // remaining steps are skipped.
        try {
            // Resets AdsHelper.backClickCount to 0 once it equals backAdLimit.
            if (AdsHelper.backAdLimit == AdsHelper.backClickCount) {
                AdsHelper.backClickCount = 0;
            }
            AdsHelper.loadInterstitialAd(activity);
            cardStyleActivity.finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        // The reload sits outside the try, so an exception from it would prevent finish() from
        // running.
        AdsHelper.loadInterstitialAd(activity);
        try {
            cardStyleActivity.finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
