/*
 * Runs on Yes in the education clear-data dialog. It blanks the two college values and the picture
 * through the activity's prefs helper, empties both inputs, blanks a separate photo entry in the
 * default SharedPreferences, resets the photo view to the launcher icon and shows a toast.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.gardevex.biodatamaker.Activity.EducationDetailsActivity;
import com.gardevex.biodatamaker.R;

// EducationDetailsActivity clear-data confirmation: empties the stored education fields and photo.
public final class ClearDataConfirmListener implements DialogInterface.OnClickListener {
    public final EducationDetailsActivity activity;

    public ClearDataConfirmListener(EducationDetailsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        EducationDetailsActivity activity = this.activity;
        activity.prefs.saveString("college1", "");
        activity.prefs.saveString("college2", "");
        activity.prefs.saveString("pic", "");
        activity.collegeInput1.setText("");
        activity.collegeInput2.setText("");
        // commit() writes synchronously, so the blank photo entry is stored before the toast
        // appears.
        android.content.SharedPreferences.Editor edit = android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit();
        edit.putString("photo", "");
        edit.commit();
        activity.photoView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_launcher_round));
        Toast.makeText(activity, "Clear Data", Toast.LENGTH_LONG).show();
    }
}
