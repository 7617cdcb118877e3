/*
 * Dispatches a view click to one of nine bodies picked by the action fixed at construction. Target
 * must be the type the chosen body casts to, or the click throws ClassCastException. Actions 0 to
 * 6 act on screens: going back, closing, saving personal details and moving on, capturing the
 * template preview to a bitmap, leaving the invitation form, and closing the card-maker screens
 * for the dashboard. Action 7 empties an input held by an EditTextHolder, and any other value
 * toggles password masking on a PasswordToggleHolder; both then call refreshState on the holder.
 */
package app.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import inputfield.EditTextHolder;
import inputfield.PasswordToggleHolder;

import com.gardevex.biodatamaker.Activity.DashLastedActivity;
import com.gardevex.biodatamaker.Activity.EducationDetailsActivity;
import com.gardevex.biodatamaker.Activity.FamilyBgDetailsActivity;
import com.gardevex.biodatamaker.Activity.MoreAppActivity;
import com.gardevex.biodatamaker.Activity.PersonalDetailsActivity;
import com.gardevex.biodatamaker.Activity.Template2Activity;
import com.gardevex.biodatamaker.InviEldaVio.CardDisplayPreviewActivity;
import com.gardevex.biodatamaker.InviEldaVio.CardStyleActivity;
import com.gardevex.biodatamaker.InviEldaVio.EnterCardDetailActivity;
import com.gardevex.biodatamaker.InviEldaVio.EnterInvitationDetailsActivity;
import com.gardevex.biodatamaker.InviEldaVio.MessageContentActivity;
import com.gardevex.biodatamaker.InviEldaVio.activity.SaveAndShareActivity;

import app.eldavio.AppApplication;

// Click listener whose behaviour is picked by the action index; the target is the
// activity or holder the chosen action works on.
public final class MultiActionClickListener implements View.OnClickListener {

    // which click body this instance runs, plus the object it acts on
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (action) {
            // back from the education-details screen
            case 0: {
                EducationDetailsActivity activity = (EducationDetailsActivity) target;
                activity.onBackPressed();
                return;
            }
            // back from the family-background screen
            case 1: {
                FamilyBgDetailsActivity activity = (FamilyBgDetailsActivity) target;
                activity.onBackPressed();
                return;
            }
            // close the More Apps screen
            case 2: {
                MoreAppActivity activity = (MoreAppActivity) target;
                activity.finish();
                return;
            }

            // store the personal details and go on to the education screen
            case 3: {
                PersonalDetailsActivity activity = (PersonalDetailsActivity) target;
                // All eight inputs are copied into the activity's fields before validation, so
                // those fields hold the latest text even when the save is refused.
                activity.name = activity.nameInput.getText().toString();
                activity.dob = activity.dobInput.getText().toString();
                activity.height = activity.heightInput.getText().toString();
                activity.weight = activity.weightInput.getText().toString();
                activity.hobby = activity.hobbyInput.getText().toString();
                activity.occupation = activity.occupationInput.getText().toString();
                activity.mobile = activity.mobileInput.getText().toString();
                activity.address = activity.addressInput.getText().toString();
                // Date of birth is the only required field. When it is empty the error is shown on
                // that input, and nothing is saved or opened.
                if (activity.dob.isEmpty()) {
                    activity.dobInput.setError("Date of Birth is Empty");
                    return;
                }
                activity.prefs.saveString("name", activity.name);
                activity.prefs.saveString("dob", activity.dob);
                activity.prefs.saveString("height", activity.height);
                activity.prefs.saveString("weight", activity.weight);
                activity.prefs.saveString("hobby", activity.hobby);
                // The key is spelled occuption, so any reader of this value must use that exact
                // string.
                activity.prefs.saveString("occuption", activity.occupation);
                activity.prefs.saveString("mobile", activity.mobile);
                activity.prefs.saveString("address", activity.address);
                activity.startActivity(new android.content.Intent(activity, EducationDetailsActivity.class));
                return;
            }

            // render the preview frame into a bitmap and save it
            case 4: {
                Template2Activity activity = (Template2Activity) target;
                android.view.View view = activity.frameLayout;
                // The bitmap matches the frame's current size, so the frame must already be laid
                // out; a zero width or height makes createBitmap throw, and this call is outside
                // the try. For example, a 1080 by 1350 frame at 4 bytes per pixel takes 5,832,000
                // bytes.
                android.graphics.Bitmap createBitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), activity.frameLayout.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                view.draw(new android.graphics.Canvas(createBitmap));
                activity.screenshot = createBitmap;
                try {
                    // Only the save is guarded; a failure there is printed and the click ends.
                    activity.saveScreenshot();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

            // Plays the activity's click animation on the tapped view and clears the shared static
            // stringValue, so later readers see null. It then leaves through the activity's own
            // back handling.
            case 5: {
                EnterInvitationDetailsActivity activity = (EnterInvitationDetailsActivity) target;

                android.view.animation.Animation animation = activity.clickAnimation;
                clickedView.startAnimation(animation);
                AppApplication.stringValue = null;
                activity.handleBackPress();
                return;
            }
            // finish the card-maker screens and open the dashboard
            case 6: {
                SaveAndShareActivity activity = (SaveAndShareActivity) target;
                // Each static instance is null-checked because a card-maker screen may never have
                // been opened; those that are set are finished so they drop off the back stack.
                Activity invitationActivity = EnterInvitationDetailsActivity.instance;
                if (invitationActivity != null) {
                    invitationActivity.finish();
                }
                Activity previewActivity = CardDisplayPreviewActivity.currentInstance;
                if (previewActivity != null) {
                    previewActivity.finish();
                }
                Activity styleActivity = CardStyleActivity.instance;
                if (styleActivity != null) {
                    styleActivity.finish();
                }
                Activity cardDetailActivity = EnterCardDetailActivity.instance;
                if (cardDetailActivity != null) {
                    cardDetailActivity.finish();
                }
                Activity messageActivity = MessageContentActivity.instance;
                if (messageActivity != null) {
                    messageActivity.finish();
                }
                // The dashboard is started before this screen finishes, so it is on screen when
                // this one closes.
                activity.startActivity(new android.content.Intent(activity, DashLastedActivity.class));
                activity.finish();
                return;
            }
            // clear the input field's text and refresh its holder
            case 7: {
                EditTextHolder editTextHolder = (EditTextHolder) target;
                EditText editText = editTextHolder.editText;
                // With no input attached the click does nothing, not even refreshState.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    editTextHolder.refreshState();
                }
                return;
            }
            // toggle between hidden and plain password text, keeping the cursor position
            default: {
                PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) target;
                EditText editText = passwordToggleHolder.editText;
                if (editText != null) {
                    // Read before the masking changes so the cursor can be put back afterwards; a
                    // value of -1 means no selection and is skipped below.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = passwordToggleHolder.editText;
                    boolean passwordHidden = false;
                    // Masked means the current transformation is a PasswordTransformationMethod.
                    // Any other method, or none, counts as shown, so the branch below masks it.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordHidden = true;
                    }
                    EditText toggled = passwordToggleHolder.editText;
                    // Null shows plain text. For example, a masked field with the cursor at 5
                    // becomes visible with the cursor kept at 5.
                    if (passwordHidden) {
                        toggled.setTransformationMethod(null);
                    } else {
                        toggled.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleHolder.editText.setSelection(selectionEnd);
                    }
                    // Runs only when an input is attached, after the masking and the cursor are
                    // settled.
                    passwordToggleHolder.refreshState();
                }
                return;
            }
        }
    }
}
