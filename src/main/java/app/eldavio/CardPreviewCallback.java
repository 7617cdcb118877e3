package app.eldavio;

import com.gardevex.biodatamaker.InviEldaVio.CardDisplayPreviewActivity;

import holders.ActivityHolder;

/**
 * Holds the preview activity for an ActivityHolder consumer and adds no behaviour.
 */
public final class CardPreviewCallback implements ActivityHolder {

    public final CardDisplayPreviewActivity activity;

    public CardPreviewCallback(CardDisplayPreviewActivity activity) {
        this.activity = activity;
    }
}
