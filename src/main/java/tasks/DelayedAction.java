package tasks;

import android.app.Activity;
import android.content.Intent;

import com.gardevex.biodatamaker.Activity.DashLastedActivity;

/**
 * Runnable posted by a screen; kind selects what it does. Kind 4 (the splash) opens the dashboard
 * and finishes the screen.
 */
public final class DelayedAction implements Runnable {

    public final Activity activity;
    public final int kind;

    public DelayedAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            activity.startActivity(new Intent(activity, DashLastedActivity.class));
            activity.finish();
        }
    }
}
