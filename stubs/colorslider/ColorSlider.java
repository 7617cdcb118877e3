// Part of the replacement for the colour picker library's sliders (colorslider.*; the library is
// not served): a bar with a handle; a touch moves the handle and hands its place (0 at the left,
// 1 at the right) to the wheel.
package colorslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import colorview.ColorWheelView;

public abstract class ColorSlider extends View {

    /** Set by the wheel this slider works for. */
    public ColorWheelView wheel;
    protected int color = Color.WHITE;
    private float position = 1f;
    private boolean showBorder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    ColorSlider(Context context) {
        super(context);
    }

    /** Shows the given colour and puts the handle where that colour stands. */
    public void setColor(int color) {
        this.color = color;
        position = positionOf(color);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    abstract float positionOf(int color);

    /** The colour the bar shows at the given place. */
    abstract int barColor(float position);

    /** Hands the handle's place to the wheel. */
    abstract void apply(float position);

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        for (int x = 0; x < width; x += 2) {
            paint.setColor(barColor(x / (float) width));
            canvas.drawRect(x, height / 4f, x + 2, height * 3 / 4f, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        if (showBorder) {
            paint.setColor(Color.GRAY);
            canvas.drawRect(0, height / 4f, width, height * 3 / 4f, paint);
        }
        paint.setColor(Color.BLACK);
        canvas.drawCircle(position * width, height / 2f, height / 3f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() <= 0) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        position = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        if (wheel != null) {
            apply(position);
        }
        invalidate();
        return true;
    }
}
