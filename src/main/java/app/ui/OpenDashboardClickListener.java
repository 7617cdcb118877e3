/*
 * Leaves the More Apps screen for the dashboard when its view is clicked.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.gardevex.biodatamaker.Activity.DashLastedActivity;
import com.gardevex.biodatamaker.Activity.MoreAppActivity;

// MoreAppActivity click: open DashLastedActivity and finish.
public final class OpenDashboardClickListener implements View.OnClickListener {
    public final MoreAppActivity activity;

    public OpenDashboardClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The intent targets DashLastedActivity through the application context. startActivity
        // runs before finish(), so the dashboard takes over rather than the screen below this one
        // showing.
        Intent intent = new Intent(activity.getApplicationContext(), DashLastedActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
