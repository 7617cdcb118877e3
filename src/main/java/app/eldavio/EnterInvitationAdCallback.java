/*
 * Full-screen ad callback for the invitation details screen. It handles both a dismissed ad and a
 * failed show by loading another interstitial through AdsHelper and finishing the invitation
 * activity. The shared static back-click counter in AdsHelper is reset here once it reaches its
 * limit.
 */
package app.eldavio;

import android.app.Activity;

import com.gardevex.biodatamaker.InviEldaVio.EnterInvitationDetailsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdsHelper;

public final class EnterInvitationAdCallback extends FullScreenContentCallback {
    public final EnterInvitationDetailsActivity enterInvitationActivity;
    public final Activity activity;

    public EnterInvitationAdCallback(EnterInvitationDetailsActivity enterInvitationActivity, Activity activity) {
        super();
        this.enterInvitationActivity = enterInvitationActivity;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The counter reset, reload and finish() are wrapped together, so an exception is printed
        // and any later steps, including finish(), do not run.
        try {
            // Resets AdsHelper.backClickCount to 0 once it equals backAdLimit.
            if (AdsHelper.backAdLimit == AdsHelper.backClickCount) {
                AdsHelper.backClickCount = 0;
            }
            AdsHelper.loadInterstitialAd(activity);
            enterInvitationActivity.finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        // The reload is not inside the try on this path, so only an exception from finish() is
        // swallowed.
        AdsHelper.loadInterstitialAd(activity);
        try {
            enterInvitationActivity.finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
