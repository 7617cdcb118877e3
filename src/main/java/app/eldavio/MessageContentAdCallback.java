/*
 * Ad callback for the message content screen. When the full-screen ad is dismissed or cannot be
 * shown, it starts loading the next interstitial through AdsHelper and finishes the message
 * activity. The extra Activity field supplies the context for that reload.
 */
package app.eldavio;

import android.app.Activity;

import com.gardevex.biodatamaker.InviEldaVio.MessageContentActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdsHelper;

public final class MessageContentAdCallback extends FullScreenContentCallback {
    public final MessageContentActivity messageContentActivity;
    public final Activity activity;

    public MessageContentAdCallback(MessageContentActivity messageContentActivity, Activity activity) {
        super();
        this.messageContentActivity = messageContentActivity;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The reset, reload and finish() share one try, so an exception is printed and the steps
        // after it, including finish(), are skipped.
        try {
            // Resets AdsHelper.backClickCount to 0 once it equals backAdLimit.
            if (AdsHelper.backAdLimit == AdsHelper.backClickCount) {
                AdsHelper.backClickCount = 0;
            }
            AdsHelper.loadInterstitialAd(activity);
            messageContentActivity.finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        // This reload precedes the try, so an exception from it would stop finish() from running;
        // only a failure in finish() itself is caught.
        AdsHelper.loadInterstitialAd(activity);
        try {
            messageContentActivity.finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
