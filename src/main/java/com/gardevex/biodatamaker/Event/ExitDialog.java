/*
 * Exit confirmation as a DialogFragment: the dialog shows the dialog_exit layout on a transparent
 * window. The clicked view and the dialog go to onexit or onCancle, and the listener decides
 * whether to dismiss or finish.
 */
package com.gardevex.biodatamaker.Event;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.gardevex.biodatamaker.R;

/**
 * The older dashboard's exit question: its two buttons go to the listener with the dialog.
 */
public class ExitDialog extends DialogFragment {

    ExitListener mExitListener;

    public ExitDialog(ExitListener mExitListener) {
        this.mExitListener = mExitListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog mDialog = super.onCreateDialog(savedInstanceState);
        // A color value of 0 is fully transparent, so only the layout's own background shows.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mDialog.setContentView(R.layout.dialog_exit);
        mDialog.findViewById(R.id.btn_yes).setOnClickListener(v -> mExitListener.onexit(v, mDialog));
        mDialog.findViewById(R.id.btn_no).setOnClickListener(v -> mExitListener.onCancle(v, mDialog));
        return mDialog;
    }

    public interface ExitListener {
        void onexit(View v, Dialog mDialog);

        void onCancle(View v, Dialog mDialog);
    }
}
