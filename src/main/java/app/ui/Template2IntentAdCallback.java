/*
 * Runs when a full-screen ad on the template screen ends, and the dismissed and failed paths
 * repeat the same steps. It loads the next interstitial for hostActivity, starts the stored
 * intent, finishes the template screen, then finishes each earlier form screen whose static
 * instance is set. The outer try covers starting and finishing. The inner try covers the form
 * screens, so a failure there is printed without undoing the screen change.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdsHelper;
import com.gardevex.biodatamaker.Activity.EducationDetailsActivity;
import com.gardevex.biodatamaker.Activity.FamilyBgDetailsActivity;
import com.gardevex.biodatamaker.Activity.MaternalDetailsActivity;
import com.gardevex.biodatamaker.Activity.PersonalDetailsActivity;
import com.gardevex.biodatamaker.Activity.SelectTemplActivity;
import com.gardevex.biodatamaker.Activity.Template2Activity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Full-screen ad callback for Template2Activity that then starts the given intent
// and closes the earlier form screens.
public final class Template2IntentAdCallback extends FullScreenContentCallback {
    public final Template2Activity activity;
    /**
     * Activity passed to loadInterstitialAd; it can differ from the template screen being
     * finished.
     */
    public final Activity hostActivity;
    /**
     * Chosen by the caller and started on both outcomes.
     */
    public final Intent intent;

    public Template2IntentAdCallback(Template2Activity activity, Activity hostActivity, Intent intent) {
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.intent = intent;
    }

    /**
     * Both outcomes behave the same. The next interstitial is requested, the intent is started,
     * and this activity and every earlier form screen still referenced are finished. backClickCount is
     * never reset here.
     */
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Requested before the try, so a throw from startActivity below does not skip the next ad
        // load.
        AdsHelper.loadInterstitialAd(hostActivity);
        try {
            // Start comes before finish. If startActivity throws, for example
            // ActivityNotFoundException, the outer catch prints it and no screen is finished.
            activity.startActivity(intent);
            activity.finish();
            try {
                // Each instance is null-checked since a form screen may not be open. The order is
                // personal, family, maternal, education, then template selection.
                Activity personalActivity = PersonalDetailsActivity.instance;
                if (personalActivity != null) {
                    personalActivity.finish();
                }
                Activity familyActivity = FamilyBgDetailsActivity.instance;
                if (familyActivity != null) {
                    familyActivity.finish();
                }
                Activity maternalActivity = MaternalDetailsActivity.instance;
                if (maternalActivity != null) {
                    maternalActivity.finish();
                }
                Activity educationActivity = EducationDetailsActivity.instance;
                if (educationActivity != null) {
                    educationActivity.finish();
                }
                Activity selectActivity = SelectTemplActivity.instance;
                if (selectActivity != null) {
                    selectActivity.finish();
                }
            } catch (Exception e) {
                // A throw stops the remaining finishes; for example, failing on the family screen
                // leaves the maternal, education and selection screens open.
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sequence as the failure path, including no backClickCount reset.
     */
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // As on the failure path, the load happens before the try.
        AdsHelper.loadInterstitialAd(hostActivity);
        try {
            activity.startActivity(intent);
            activity.finish();
            try {
                Activity personalActivity = PersonalDetailsActivity.instance;
                if (personalActivity != null) {
                    personalActivity.finish();
                }
                Activity familyActivity = FamilyBgDetailsActivity.instance;
                if (familyActivity != null) {
                    familyActivity.finish();
                }
                Activity maternalActivity = MaternalDetailsActivity.instance;
                if (maternalActivity != null) {
                    maternalActivity.finish();
                }
                Activity educationActivity = EducationDetailsActivity.instance;
                if (educationActivity != null) {
                    educationActivity.finish();
                }
                Activity selectActivity = SelectTemplActivity.instance;
                if (selectActivity != null) {
                    selectActivity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
