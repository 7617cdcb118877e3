/*
 * Index listener that records each newly chosen index as the card preview activity's
 * selectedColor.
 */
package app.eldavio;

import com.gardevex.biodatamaker.InviEldaVio.CardDisplayPreviewActivity;

import selection.OnIndexChangedListener;

public final class PreviewIndexListener implements OnIndexChangedListener {
    public final CardDisplayPreviewActivity activity;

    public PreviewIndexListener(CardDisplayPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setIndex(int index) {
        // The index is stored exactly as it arrives, without any range check.
        activity.selectedColor = index;
    }
}
