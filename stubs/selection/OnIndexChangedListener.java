// Replacement for the colour picker library's selection.OnIndexChangedListener (the library is not
// served). It hears a colour: the wheel calls it on each change, PositiveButtonClickListener on Ok.
package selection;

public interface OnIndexChangedListener {
    void setIndex(int index);
}
