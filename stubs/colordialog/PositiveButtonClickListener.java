// Replacement for the colour picker library's colordialog.PositiveButtonClickListener (the library
// is not served): the dialog's Ok button hands the wheel's final colour to the app's listener.
package colordialog;

import android.content.DialogInterface;

import selection.OnIndexChangedListener;

public class PositiveButtonClickListener implements DialogInterface.OnClickListener {

    private final ColorDialogBuilder builder;
    private final OnIndexChangedListener listener;

    public PositiveButtonClickListener(ColorDialogBuilder builder, OnIndexChangedListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.setIndex(builder.colorWheelView.getSelectedColor());
    }
}
