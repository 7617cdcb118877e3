/*
 * Yes button of FamilyBgDetailsActivity's clear-data dialog: writes an empty string under each of
 * the seven family keys through the activity's PreferenceReader, blanks the seven matching inputs,
 * then confirms with a long toast.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.gardevex.biodatamaker.Activity.FamilyBgDetailsActivity;

// FamilyBgDetailsActivity clear-data confirmation: empties the stored family fields.
public final class FamilyClearDataConfirmListener implements DialogInterface.OnClickListener {
    public final FamilyBgDetailsActivity activity;

    public FamilyClearDataConfirmListener(FamilyBgDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog and the button index are not read; an AlertDialog closes itself after its
     * positive button, so nothing here dismisses it.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        FamilyBgDetailsActivity activity = this.activity;
        // Both the stored values and the visible inputs are emptied.
        activity.prefs.saveString("father", "");
        activity.prefs.saveString("mother", "");
        activity.prefs.saveString("foccuption", "");
        activity.prefs.saveString("moccuption", "");
        activity.prefs.saveString("bro1", "");
        activity.prefs.saveString("bro2", "");
        activity.prefs.saveString("np", "");
        activity.fatherInput.setText("");
        activity.motherInput.setText("");
        activity.fatherOccupationInput.setText("");
        activity.motherOccupationInput.setText("");
        activity.brother1Input.setText("");
        activity.brother2Input.setText("");
        activity.nativePlaceInput.setText("");
        Toast.makeText(activity, "Clear Data", Toast.LENGTH_LONG).show();
    }
}
