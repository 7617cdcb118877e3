/*
 * Cancels the dialog and does nothing else, so choosing No leaves every stored family value
 * unchanged; the class keeps no state.
 */
package app.ui;

import android.content.DialogInterface;

// FamilyBgDetailsActivity clear-confirm dialog's cancel listener.
public final class FamilyDialogCancelListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
