// Stand-in for a library internal that app.ui.MultiActionClickListener / ActivityClickListener name (the original is not here): the smallest form that compiles.
package inputfield;

import android.widget.EditText;

/** Holds a password field's EditText (null when there is none). */
public class PasswordToggleHolder {

    public EditText editText;

    public PasswordToggleHolder(EditText editText) {
        this.editText = editText;
    }

    /** Redraws the field's state after the password was shown or hidden. */
    public void refreshState() {
        editText.refreshDrawableState();
    }
}
