/*
 * Click listener that sends a view click to EnterCardDetailActivity's onBackPressed, so an
 * on-screen button behaves the same as the system back key.
 */
package app.eldavio;

import android.view.View;

import com.gardevex.biodatamaker.InviEldaVio.EnterCardDetailActivity;

public final class EnterCardDetailBackListener implements View.OnClickListener {
    public final EnterCardDetailActivity activity;

    public EnterCardDetailBackListener(EnterCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
