/*
 * Dispatches a view click to one of five bodies picked by the action fixed at construction. Action
 * 0 opens a Yes/No clear-data dialog for the family screen, 1 saves the maternal inputs and opens
 * template selection, 2 goes back from template selection, and 3 schedules a delayed photo
 * rotation. Any other value hands the click to an ActionHolder. Each body casts target to the type
 * it needs, so the caller must pair action and target correctly.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import inputfield.ActionHolder;

import com.gardevex.biodatamaker.Activity.FamilyBgDetailsActivity;
import com.gardevex.biodatamaker.Activity.MaternalDetailsActivity;
import com.gardevex.biodatamaker.Activity.SelectTemplActivity;
import com.gardevex.biodatamaker.Activity.Template2Activity;

// Click listener whose behaviour is picked by the action index; the target is the
// activity or holder the chosen action works on.
public final class ActivityClickListener implements View.OnClickListener {

    // which click body this instance runs, plus the object it acts on
    public final int action;
    /**
     * Nothing checks the type at construction; a wrong pairing of action and target throws
     * ClassCastException only when the view is clicked.
     */
    public final Object target;

    public ActivityClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // confirm then clear the family-background data
            case 0: {
                FamilyBgDetailsActivity activity = (FamilyBgDetailsActivity) target;
                // The builder belongs to the activity, so each click sets its message and buttons
                // again before a new dialog is created from it.
                AlertDialog.Builder builder = activity.dialogBuilder;
                builder.setMessage("Are you sure you want to Clear Data?");
                // With cancelable off, the back key and outside touches don't dismiss the dialog;
                // the No listener cancels it in code.
                builder.setCancelable(false);
                FamilyClearDataConfirmListener confirmListener = new FamilyClearDataConfirmListener(activity);
                builder.setPositiveButton("Yes", confirmListener);
                FamilyDialogCancelListener familyDialogCancelListener = new FamilyDialogCancelListener();
                builder.setNegativeButton("No", familyDialogCancelListener);
                builder.create().show();
                return;
            }
            // save the maternal inputs then move to template selection
            case 1: {
                MaternalDetailsActivity activity = (MaternalDetailsActivity) target;
                activity.maternalName1 = activity.maternalName1Input.getText().toString();
                activity.maternalName2 = activity.maternalName2Input.getText().toString();
                activity.maternalName3 = activity.maternalName3Input.getText().toString();
                activity.village = activity.villageInput.getText().toString();
                activity.address = activity.addressInput.getText().toString();
                // Saves only if at least one of the five fields has text. When all are empty the
                // stored values stay as they were, and the screen change below still happens.
                if (!(activity.maternalName1.isEmpty() && activity.maternalName2.isEmpty() && activity.maternalName3.isEmpty() && activity.village.isEmpty() && activity.address.isEmpty())) {
                    activity.prefs.saveString("mname1", activity.maternalName1);
                    activity.prefs.saveString("mname2", activity.maternalName2);
                    activity.prefs.saveString("mname3", activity.maternalName3);
                    activity.prefs.saveString("mvillage", activity.village);
                    activity.prefs.saveString("maddress", activity.address);
                }
                activity.startActivity(new android.content.Intent(activity, SelectTemplActivity.class));
                return;
            }
            // back from the template-selector screen
            case 2: {
                SelectTemplActivity activity = (SelectTemplActivity) target;
                activity.onBackPressed();
                return;
            }
            // rotate the photo view 90 degrees after 500 ms
            case 3: {
                Template2Activity activity = (Template2Activity) target;
                // A Handler made with no looper uses the calling thread's looper, which is the
                // main thread for a click, so the rotation runs there 500 ms later.
                new Handler().postDelayed(new RotateViewRunnable(activity), 500L);
                return;
            }
            // Every action outside 0 to 3 lands here.
            default: {
                ((ActionHolder) target).handleClick();
                return;
            }
        }
    }
}
