// Replacement for the colour picker library's colorslider.ColorAlphaSlider (the library is not
// served): the wheel's colour from fully transparent at the left to opaque at the right.
package colorslider;

import android.content.Context;
import android.graphics.Color;

public class ColorAlphaSlider extends ColorSlider {

    public ColorAlphaSlider(Context context) {
        super(context);
    }

    @Override
    float positionOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    int barColor(float position) {
        return (color & 0x00FFFFFF) | (Math.round(position * 255) << 24);
    }

    @Override
    void apply(float position) {
        wheel.setAlphaValue(Math.round(position * 255));
    }
}
