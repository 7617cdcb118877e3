/*
 * Full-screen ad callback for the card preview screen. Whether the interstitial is dismissed or
 * fails to show, it asks AdsHelper for the next interstitial and finishes the preview activity.
 * The separate Activity argument is passed to the ad loader, while the preview activity is the one
 * that is closed.
 */
package app.eldavio;

import android.app.Activity;

import com.gardevex.biodatamaker.InviEldaVio.CardDisplayPreviewActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdsHelper;

public final class CardPreviewAdCallback extends FullScreenContentCallback {
    public final CardDisplayPreviewActivity cardPreviewActivity;
    public final Activity activity;

    public CardPreviewAdCallback(CardDisplayPreviewActivity cardPreviewActivity, Activity activity) {
        super();
        this.cardPreviewActivity = cardPreviewActivity;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Any exception from the counter reset, the reload or finish() is printed and swallowed,
        // so none of them escapes the ad callback.
        try {
            // Resets AdsHelper.backClickCount to 0 once it equals backAdLimit.
            if (AdsHelper.backAdLimit == AdsHelper.backClickCount) {
                AdsHelper.backClickCount = 0;
            }
            AdsHelper.loadInterstitialAd(activity);
            cardPreviewActivity.finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        // In this path the reload runs before the try, so only an exception from finish() is
        // caught here.
        AdsHelper.loadInterstitialAd(activity);
        try {
            cardPreviewActivity.finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
