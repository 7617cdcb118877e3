/*
 * Load callback that stores a successfully loaded interstitial on the card preview activity, or
 * sets that field to null when loading fails. The activity's interstitialAd field therefore
 * reflects the outcome of the most recent load.
 */
package app.eldavio;

import com.gardevex.biodatamaker.InviEldaVio.CardDisplayPreviewActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final CardDisplayPreviewActivity activity;

    public InterstitialLoadCallback(CardDisplayPreviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);
        activity.interstitialAd = ad;
    }
}
