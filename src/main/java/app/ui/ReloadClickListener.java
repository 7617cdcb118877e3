/*
 * Forwards every click to the template screen's openGallery, adding no checks or state beyond the
 * activity reference it was built with.
 */
package app.ui;

import android.view.View;

import com.gardevex.biodatamaker.Activity.Template2Activity;

// Template2Activity click: calls openGallery().
public final class ReloadClickListener implements View.OnClickListener {
    public final Template2Activity activity;

    public ReloadClickListener(Template2Activity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.openGallery();
    }
}
