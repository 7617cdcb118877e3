/*
 * Yes button of MaternalDetailsActivity's clear-data dialog: empties the five maternal keys in the
 * activity's PreferenceReader and the five inputs showing them, then shows a long toast.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.gardevex.biodatamaker.Activity.MaternalDetailsActivity;

// MaternalDetailsActivity clear-data confirmation: empties the stored maternal fields.
public final class MaternalClearDataConfirmListener implements DialogInterface.OnClickListener {
    public final MaternalDetailsActivity activity;

    public MaternalClearDataConfirmListener(MaternalDetailsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        MaternalDetailsActivity activity = this.activity;
        // Both the stored values and the visible inputs are emptied.
        activity.prefs.saveString("mname1", "");
        activity.prefs.saveString("mname2", "");
        activity.prefs.saveString("mname3", "");
        activity.prefs.saveString("mvillage", "");
        activity.prefs.saveString("maddress", "");
        activity.maternalName1Input.setText("");
        activity.maternalName2Input.setText("");
        activity.maternalName3Input.setText("");
        activity.villageInput.setText("");
        activity.addressInput.setText("");
        Toast.makeText(activity, "Clear Data", Toast.LENGTH_LONG).show();
    }
}
