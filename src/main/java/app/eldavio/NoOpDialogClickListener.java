/*
 * Dialog button listener that ignores both the dialog and the pressed button's identifier.
 */
package app.eldavio;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
