// Replacement for the colour picker library's colorview.ColorWheelView (the library is not
// served). It holds the colour being picked: a touch on the wheel takes the hue and saturation of
// the dot under it, the lightness and alpha sliders set the rest, and every change goes to
// colorChangedListeners.
package colorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import colorrenderer.ColorRenderer;
import colorslider.ColorAlphaSlider;
import colorslider.ColorHueSlider;
import selection.OnIndexChangedListener;

public class ColorWheelView extends View {

    public final ArrayList<OnIndexChangedListener> colorChangedListeners = new ArrayList<>();
    /** The dialog's colour slots; the slot at colorSelection follows the colour being picked. */
    public Integer[] initialColors;
    public int colorSelection;

    private ColorRenderer renderer;
    private int density = 10;
    private boolean showBorder;
    private ColorHueSlider lightnessSlider;
    private ColorAlphaSlider alphaSlider;
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelView(Context context) {
        super(context);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setRenderer(ColorRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(ColorHueSlider slider) {
        lightnessSlider = slider;
        slider.wheel = this;
        slider.setColor(getSelectedColor());
    }

    public void setAlphaSlider(ColorAlphaSlider slider) {
        alphaSlider = slider;
        slider.wheel = this;
        slider.setColor(getSelectedColor());
    }

    /** Starts from the given colour; with callback the listeners hear it. */
    public void setColor(int color, boolean callback) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        colorChanged(callback);
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void setLightness(float lightness) {
        hsv[2] = lightness;
        colorChanged(true);
    }

    public void setAlphaValue(int alpha) {
        this.alpha = alpha;
        colorChanged(true);
    }

    private void colorChanged(boolean callback) {
        int color = getSelectedColor();
        if (initialColors != null) {
            initialColors[colorSelection] = color;
        }
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        if (callback) {
            for (OnIndexChangedListener listener : colorChangedListeners) {
                listener.setIndex(color);
            }
        }
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - strokePaint.getStrokeWidth() * 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize((int) (240 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = radius();
        if (renderer == null || radius <= 0) {
            return;
        }
        renderer.draw(canvas, cx, cy, radius, density, hsv[2], alpha);
        if (showBorder) {
            strokePaint.setColor(Color.GRAY);
            canvas.drawCircle(cx, cy, radius + strokePaint.getStrokeWidth() * 3, strokePaint);
        }
        double angle = Math.toRadians(hsv[0]);
        strokePaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx + (float) (radius * hsv[1] * Math.cos(angle)),
                cy - (float) (radius * hsv[1] * Math.sin(angle)), radius / (density - 1) / 2f, strokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (renderer == null || radius() <= 0) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        renderer.pick(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f, radius(), density, hsv);
        colorChanged(true);
        return true;
    }
}
