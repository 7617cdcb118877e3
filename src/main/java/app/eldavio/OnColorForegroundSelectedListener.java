package app.eldavio;

import com.gardevex.biodatamaker.InviEldaVio.CardDisplayPreviewActivity;

import selection.OnIndexChangedListener;

/**
 * Ok of the colour dialog: sets the picked colour on every text of the card and keeps it in
 * selectedColor, so the next dialog opens on it.
 */
public final class OnColorForegroundSelectedListener implements OnIndexChangedListener {
    public final CardDisplayPreviewActivity activity;

    public OnColorForegroundSelectedListener(CardDisplayPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setIndex(int color) {
        activity.selectedColor = color;
        activity.contentText.setTextColor(color);
        activity.recipientText.setTextColor(color);
        activity.dearText.setTextColor(color);
        activity.titleText.setTextColor(color);
        activity.nameText.setTextColor(color);
        activity.fromTitleText.setTextColor(color);
        activity.dateText.setTextColor(color);
        activity.dateTitleText.setTextColor(color);
        activity.timeText.setTextColor(color);
        activity.timeTitleText.setTextColor(color);
        activity.venueText.setTextColor(color);
        activity.venueTitleText.setTextColor(color);
        activity.mrText.setTextColor(color);
        activity.missText.setTextColor(color);
        activity.andText.setTextColor(color);
        activity.commaText.setTextColor(color);
    }
}
