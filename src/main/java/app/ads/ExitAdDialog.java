/*
 * Dialog whose yes button ends the calling activity. It shows dialog_ads at full width, fills its
 * banner slot with a native ad when AdIds allows ads, and wires the two buttons. Yes sets
 * AppApplication.exitConfirmed, dismisses the dialog and finishes the activity along with the
 * activities below it that share its affinity; no only dismisses. The listener must be the
 * DashLastedActivity.ExitCallback given to the constructor, because the yes handler casts to it to
 * reach the activity.
 */
package app.ads;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.gardevex.biodatamaker.Activity.DashLastedActivity;
import app.eldavio.AppApplication;
import com.gardevex.biodatamaker.R;

import config.AdIds;

public final class ExitAdDialog extends DialogFragment {

    public Button noButton;

    public Dialog dialog;
    public ExitDialogListener listener;
    public Button yesButton;

    public interface ExitDialogListener {

    }

    public ExitAdDialog(DashLastedActivity.ExitCallback callback) {
        this.listener = callback;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        this.dialog = onCreateDialog;
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        onCreateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(R.layout.dialog_ads);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window takes the full width and wraps
        // its content height.
        this.dialog.getWindow().setLayout(-1, -2);
        this.yesButton = (Button) this.dialog.findViewById(R.id.btn_yes);
        this.noButton = (Button) this.dialog.findViewById(R.id.btn_no);
        try {
            // When ads may not be shown, the whole google_native_lv area is hidden instead; any
            // failure in this block is caught, so the buttons below are still wired.
            if (AdIds.canShowAds(getActivity())) {
                LinearLayout linearLayout = (LinearLayout) this.dialog.findViewById(R.id.ll_banner);
                AdsHelper.loadNativeAd(getActivity(), linearLayout);
            } else {
                ((RelativeLayout) this.dialog.findViewById(R.id.google_native_lv)).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            // android.view.View.OnClickListener
            public final void onClick(View view) {
                ExitAdDialog exitAdDialog = ExitAdDialog.this;

                DashLastedActivity.ExitCallback callback = (DashLastedActivity.ExitCallback) exitAdDialog.listener;
                Dialog dialog = exitAdDialog.dialog;
                AppApplication.exitConfirmed = true;
                dialog.dismiss();
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, and finish then ends the calling activity itself.
                callback.activity.finishAffinity();
                callback.activity.finish();
            }
        });
        this.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            // android.view.View.OnClickListener
            public final void onClick(View view) {
                ExitAdDialog exitAdDialog = ExitAdDialog.this;
                exitAdDialog.dialog.dismiss();
            }
        });
        return this.dialog;
    }
}
