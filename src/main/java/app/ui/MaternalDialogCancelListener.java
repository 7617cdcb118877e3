/*
 * Cancels the dialog and nothing more, so answering No keeps every stored maternal value; the
 * class keeps no state.
 */
package app.ui;

import android.content.DialogInterface;

// MaternalDetailsActivity clear-confirm dialog's cancel listener.
public final class MaternalDialogCancelListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
