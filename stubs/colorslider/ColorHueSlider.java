// Replacement for the colour picker library's colorslider.ColorHueSlider (the library is not
// served). Despite its name it is the lightness slider: black at the left to the wheel's colour at
// full lightness at the right.
package colorslider;

import android.content.Context;
import android.graphics.Color;

public class ColorHueSlider extends ColorSlider {

    public ColorHueSlider(Context context) {
        super(context);
    }

    @Override
    float positionOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    int barColor(float position) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = position;
        return Color.HSVToColor(hsv);
    }

    @Override
    void apply(float position) {
        wheel.setLightness(position);
    }
}
