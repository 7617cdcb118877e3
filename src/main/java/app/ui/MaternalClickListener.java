/*
 * Handles clicks on the maternal-details screen according to the action fixed at construction.
 * Action 0 runs the activity's back handling, and any other value shows a non-cancelable Yes/No
 * dialog from the activity's shared builder. Yes goes to MaternalClearDataConfirmListener, and No
 * only cancels the dialog.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gardevex.biodatamaker.Activity.MaternalDetailsActivity;

// MaternalDetailsActivity clicks: back, or confirm clearing the maternal data.
public final class MaternalClickListener implements View.OnClickListener {
    public final int action;
    public final MaternalDetailsActivity activity;

    public MaternalClickListener(MaternalDetailsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            // Negative values and anything above 0 land here. Because the builder is reused, each
            // click sets its message and buttons again before creating a new dialog.
            default: {
                AlertDialog.Builder builder = activity.dialogBuilder;
                builder.setMessage("Are you sure you want to Clear Data?");
                builder.setCancelable(false);
                MaternalClearDataConfirmListener confirmListener = new MaternalClearDataConfirmListener(activity);
                builder.setPositiveButton("Yes", confirmListener);
                MaternalDialogCancelListener maternalDialogCancelListener = new MaternalDialogCancelListener();
                builder.setNegativeButton("No", maternalDialogCancelListener);
                builder.create().show();
                break;
            }
        }
    }
}
