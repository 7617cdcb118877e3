// Replacement for the colour picker library's colordialog.ColorDialogBuilder (the library is not
// served): an AlertDialog.Builder whose view is a vertical container holding the colour wheel; the
// caller adds the sliders to the container and sets the title and buttons.
package colordialog;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import colorslider.ColorAlphaSlider;
import colorslider.ColorHueSlider;
import colorview.ColorWheelView;

public class ColorDialogBuilder {

    public final AlertDialog.Builder dialogBuilder;
    public final LinearLayout pickerContainer;
    public final ColorWheelView colorWheelView;
    public Integer[] initialColors = new Integer[1];
    public ColorHueSlider lightnessSlider;
    public ColorAlphaSlider alphaSlider;

    public ColorDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        pickerContainer.setPadding(padding, padding, padding, 0);
        colorWheelView = new ColorWheelView(context);
        pickerContainer.addView(colorWheelView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialogBuilder.setView(pickerContainer);
    }

    public static int getDimensionAsPx(Context context, int resId) {
        return (int) (context.getResources().getDimension(resId) + 0.5f);
    }
}
