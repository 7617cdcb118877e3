/*
 * After a full-screen ad closes or fails to show on the template screen, requests the next
 * interstitial, starts the stored Intent and finishes the template screen. It then finishes any
 * open form screens reachable through their static instance fields. Both callbacks run the same
 * steps in the same order, so navigation does not depend on whether the ad was seen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.gardevex.biodatamaker.Activity.EducationDetailsActivity;
import com.gardevex.biodatamaker.Activity.FamilyBgDetailsActivity;
import com.gardevex.biodatamaker.Activity.MaternalDetailsActivity;
import com.gardevex.biodatamaker.Activity.PersonalDetailsActivity;
import com.gardevex.biodatamaker.Activity.SelectTemplActivity;
import com.gardevex.biodatamaker.Activity.Template1Activity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdsHelper;

public final class TemplateAdCallback extends FullScreenContentCallback {
  public final Template1Activity templateActivity;
  public final Activity activity;

  public TemplateAdCallback(Template1Activity templateActivity, Activity activity,
                            Intent nextIntent) {
    this.templateActivity = templateActivity;
    this.activity = activity;
    this.nextIntent = nextIntent;
  }

  /**
   * Fixed at construction and started by both callbacks.
   */
  public final Intent nextIntent;

  @Override
  public void onAdDismissedFullScreenContent() {
    super.onAdDismissedFullScreenContent();
    // The next ad is requested before navigating, so the request is made even if startActivity
    // later throws.
    AdsHelper.loadInterstitialAd(activity);
    try {
      // If startActivity throws, the outer catch skips finishing this screen and the forms.
      templateActivity.startActivity(nextIntent);
      templateActivity.finish();
      // close the form screens that led to this template
      try {
        // Null checks skip forms that are not open. An exception from one finish() stops the
        // remaining ones in this inner try, while nextIntent has already started.
        if (PersonalDetailsActivity.instance != null) {
          PersonalDetailsActivity.instance.finish();
        }
        if (FamilyBgDetailsActivity.instance != null) {
          FamilyBgDetailsActivity.instance.finish();
        }
        if (MaternalDetailsActivity.instance != null) {
          MaternalDetailsActivity.instance.finish();
        }
        if (EducationDetailsActivity.instance != null) {
          EducationDetailsActivity.instance.finish();
        }
        if (SelectTemplActivity.instance != null) {
          SelectTemplActivity.instance.finish();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    // Repeats the dismissal steps one for one, except that backClickCount is never touched in this
    // class.
    super.onAdFailedToShowFullScreenContent(adError);
    AdsHelper.loadInterstitialAd(activity);
    try {
      templateActivity.startActivity(nextIntent);
      templateActivity.finish();
      try {
        if (PersonalDetailsActivity.instance != null) {
          PersonalDetailsActivity.instance.finish();
        }
        if (FamilyBgDetailsActivity.instance != null) {
          FamilyBgDetailsActivity.instance.finish();
        }
        if (MaternalDetailsActivity.instance != null) {
          MaternalDetailsActivity.instance.finish();
        }
        if (EducationDetailsActivity.instance != null) {
          EducationDetailsActivity.instance.finish();
        }
        if (SelectTemplActivity.instance != null) {
          SelectTemplActivity.instance.finish();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
