/*
 * Scheduled by ActivityClickListener action 3. The angle is read when run() executes, so three
 * runs starting from 0 animate to 90, 180 and 270 degrees.
 */
package app.ui;

import com.gardevex.biodatamaker.Activity.Template2Activity;

// Rotates Template2Activity's photo view by a further 90 degrees.
public final class RotateViewRunnable implements Runnable {
    public final Template2Activity activity;

    public RotateViewRunnable(Template2Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.photoView.animate().rotation(activity.photoView.getRotation() + 90.0f);
    }
}
