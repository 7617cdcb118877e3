/*
 * Ad callback that, once the full-screen ad has been dismissed, opens SaveAndShareActivity for the
 * saved card image and finishes the preview activity.
 */
package app.eldavio;

import android.content.Intent;

import com.gardevex.biodatamaker.InviEldaVio.CardDisplayPreviewActivity;
import com.gardevex.biodatamaker.InviEldaVio.activity.SaveAndShareActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SaveAndShareAdCallback extends FullScreenContentCallback {
    public final CardDisplayPreviewActivity activity;

    public SaveAndShareAdCallback(CardDisplayPreviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Intent intent = new Intent(activity, SaveAndShareActivity.class);
        // The key "png" carries the absolute path. savedFile must already be set when the ad
        // closes.
        intent.putExtra("png", activity.savedFile.getAbsolutePath());
        activity.startActivity(intent);
        // Finishing after startActivity removes the preview from the back stack, so going back
        // from the share screen does not return to it.
        activity.finish();
    }
}
