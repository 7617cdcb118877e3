/*
 * Finishes the More Apps screen it was built with on any click of its view; it holds that activity
 * for the listener's lifetime and does nothing else.
 */
package app.ui;

import android.view.View;

import com.gardevex.biodatamaker.Activity.MoreAppActivity;

// MoreAppActivity close button: finish the activity.
public final class CloseActivityClickListener implements View.OnClickListener {
    public final MoreAppActivity activity;

    public CloseActivityClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
