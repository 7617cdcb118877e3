// Stand-in for a library internal that app.ui.MultiActionClickListener / ActivityClickListener name (the original is not here): the smallest form that compiles.
package inputfield;

import android.widget.EditText;

/** Holds an input field's EditText (null when there is none). */
public class EditTextHolder {

    public EditText editText;

    public EditTextHolder(EditText editText) {
        this.editText = editText;
    }

    /** Redraws the field's state after its text changed. */
    public void refreshState() {
        editText.refreshDrawableState();
    }
}
