// Replacement for the colour picker library's colorrenderer.ColorRenderer (the library is not
// served). It draws the wheel as rings of colour dots, hue round the centre and saturation
// outwards, and maps a touch to the dot under it.
package colorrenderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ColorRenderer {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Ring 0 is the one centre dot (saturation 0); ring i has 6 * i dots. */
    private static int dotCount(int ring) {
        return ring == 0 ? 1 : 6 * ring;
    }

    /** Draws density rings (saturation 0 at the centre to 1 at radius) at the given lightness and alpha. */
    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, int alpha) {
        float[] hsv = {0f, 0f, lightness};
        float dotRadius = radius / (density - 1) / 2f;
        for (int ring = 0; ring < density; ring++) {
            int count = dotCount(ring);
            hsv[1] = ring / (float) (density - 1);
            for (int j = 0; j < count; j++) {
                hsv[0] = 360f * j / count;
                paint.setColor(Color.HSVToColor(alpha, hsv));
                double angle = Math.toRadians(hsv[0]);
                canvas.drawCircle(cx + (float) (radius * hsv[1] * Math.cos(angle)),
                        cy - (float) (radius * hsv[1] * Math.sin(angle)), dotRadius, paint);
            }
        }
    }

    /** Puts the hue and saturation of the dot nearest to the offset (dx, dy) from the centre into hsv. */
    public void pick(float dx, float dy, float radius, int density, float[] hsv) {
        float distance = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        int ring = Math.round(distance * (density - 1));
        int count = dotCount(ring);
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        int dot = (int) Math.round(angle * count / 360) % count;
        hsv[0] = 360f * dot / count;
        hsv[1] = ring / (float) (density - 1);
    }
}
