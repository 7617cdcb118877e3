/*
 * Robolectric test that checks the font colour dialog of CardDisplayPreviewActivity against its
 * card texts. It opens the dialog with the btnFontColor button, finds the colour wheel and
 * lightness slider in the dialog's view tree, and touches them at chosen points. It then presses a
 * dialog button and checks that every TextView under activity.mainLayout shows the expected
 * colour. Each click in open and press is followed by idling the main looper, so queued work has
 * run before the next step.
 */
package com.gardevex.biodatamaker.InviEldaVio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gardevex.biodatamaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import colorslider.ColorHueSlider;
import colorview.ColorWheelView;

@RunWith(RobolectricTestRunner.class)
public class ColourDialogTest {

    /** Red (the wheel's rim at 3 o'clock) at half lightness (the middle of the lightness slider). */
    private static final int DARK_RED = 0xFF800000;

    /**
     * Walks the tree depth first, adding a parent before its children, and returns the same list
     * it was given.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static View in(AlertDialog dialog, Class<? extends View> type) {
        // The first match in depth-first order is used; get(0) throws IndexOutOfBoundsException
        // when the dialog holds no view of that type.
        return find(dialog.getWindow().getDecorView(), type, new ArrayList<>()).get(0);
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down and up events carry the same point, and each one goes to the view's
        // onTouchEvent.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static AlertDialog open(CardDisplayPreviewActivity activity) {
        activity.findViewById(R.id.btnFontColor).performClick();
        // Idling lets the dialog show and lay out before the latest dialog is read.
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void assertTextColour(CardDisplayPreviewActivity activity, int colour) {
        List<TextView> texts = find(activity.mainLayout, TextView.class, new ArrayList<>());
        // The size floor stops an empty or nearly empty list from letting the loop below pass with
        // nothing checked.
        assertTrue(texts.size() >= 16);
        for (TextView text : texts) {
            assertEquals(colour, text.getCurrentTextColor());
        }
    }

    @Test
    public void okPutsThePickedColourOnTheCardTextsAndCancelChangesNothing() {
        CardDisplayPreviewActivity activity = Robolectric.buildActivity(CardDisplayPreviewActivity.class).setup().get();

        AlertDialog dialog = open(activity);
        View wheel = in(dialog, ColorWheelView.class);
        View slider = in(dialog, ColorHueSlider.class);
        // The widget onTouchEvent methods return false at zero width, so unlaid-out views would
        // ignore the touches.
        assertTrue(wheel.getWidth() > 0 && slider.getWidth() > 0);
        // The touch is right of centre at mid height: angle 0 gives hue 0, and the distance is
        // capped at the radius, giving the outermost ring at full saturation.
        touch(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        // The middle of the slider is position 0.5, which goes to the wheel as lightness 0.5.
        touch(slider, slider.getWidth() / 2f, slider.getHeight() / 2f);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTextColour(activity, DARK_RED);

        // The next opening starts from that colour: Ok alone keeps it.
        press(open(activity), DialogInterface.BUTTON_POSITIVE);
        assertTextColour(activity, DARK_RED);

        // Cancel after picking another colour (cyan, at 9 o'clock) leaves the texts alone.
        dialog = open(activity);
        wheel = in(dialog, ColorWheelView.class);
        touch(wheel, 0, wheel.getHeight() / 2f);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTextColour(activity, DARK_RED);
    }
}
