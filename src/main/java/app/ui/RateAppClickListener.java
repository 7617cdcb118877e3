/*
 * Reads the package name at click time instead of storing it, so openPlayStore always gets the
 * name the app is installed under; the listener keeps only the activity reference.
 */
package app.ui;

import android.view.View;

import com.gardevex.biodatamaker.Activity.MoreAppActivity;

// MoreAppActivity click: passes this app's package name to openPlayStore.
public final class RateAppClickListener implements View.OnClickListener {
    public final MoreAppActivity activity;

    public RateAppClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        MoreAppActivity activity = this.activity;
        String packageName = activity.getPackageName();
        activity.openPlayStore(packageName);
    }
}
