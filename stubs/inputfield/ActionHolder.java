// Stand-in for a library internal that app.ui.MultiActionClickListener / ActivityClickListener name (the original is not here): the smallest form that compiles.
package inputfield;

public interface ActionHolder {
    /** Runs the holder's action for a click. */
    void handleClick();
}
