/*
 * Turns a view click into a call to EnterInvitationDetailsActivity's onBackPressed, so that a
 * button in the layout follows the same back path as the device back key.
 */
package app.eldavio;

import android.view.View;

import com.gardevex.biodatamaker.InviEldaVio.EnterInvitationDetailsActivity;

public final class EnterInvitationBackListener implements View.OnClickListener {
    public final EnterInvitationDetailsActivity activity;

    public EnterInvitationBackListener(EnterInvitationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
