/*
 * Finishes the share screen after a full-screen ad is dismissed or fails to show, and requests the
 * next interstitial either way. Only the dismissal path resets backClickCount, and only when it
 * equals backAdLimit.
 */
package app.ui;

import android.app.Activity;

import com.gardevex.biodatamaker.Activity.ShareImageActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdsHelper;

public final class ShareImageAdCallback extends FullScreenContentCallback {
  public final ShareImageActivity shareActivity;
  public final Activity activity;

  public ShareImageAdCallback(ShareImageActivity shareActivity, Activity activity) {
    this.shareActivity = shareActivity;
    this.activity = activity;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    super.onAdDismissedFullScreenContent();
    try {
      // backClickCount restarts at 0 only when it equals backAdLimit. Otherwise it is left as is.
      if(AdsHelper.backAdLimit == AdsHelper.backClickCount) {
        AdsHelper.backClickCount = 0;
      }
      AdsHelper.loadInterstitialAd(activity);
      shareActivity.finish();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    super.onAdFailedToShowFullScreenContent(adError);
    // Here loadInterstitialAd sits outside the try, so an exception from it propagates and
    // finish() is skipped.
    AdsHelper.loadInterstitialAd(activity);
    try {
      shareActivity.finish();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

}
