package app.ui;

import android.content.DialogInterface;

// Dialog button listener that cancels the dialog.
public final class EducationDialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * Any button index just cancels the dialog. No stored or displayed data changes.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
