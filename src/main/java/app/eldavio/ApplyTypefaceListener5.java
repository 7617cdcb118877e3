/*
 * On click, restyles every card preview text field with the typeface given at construction and
 * then closes the font dialog. The view argument is not used, so any view can carry this handler.
 */
package app.eldavio;

import android.graphics.Typeface;
import android.view.View;

import com.gardevex.biodatamaker.InviEldaVio.CardDisplayPreviewActivity;

public final class ApplyTypefaceListener5 implements View.OnClickListener {
    public final CardDisplayPreviewActivity activity;
    public final Typeface typeface;

    public ApplyTypefaceListener5(CardDisplayPreviewActivity activity, Typeface typeface) {
        this.activity = activity;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View view) {
        this.activity.contentText.setTypeface(this.typeface);
        this.activity.nameText.setTypeface(this.typeface);
        this.activity.recipientText.setTypeface(this.typeface);
        this.activity.venueText.setTypeface(this.typeface);
        this.activity.dateText.setTypeface(this.typeface);
        this.activity.timeText.setTypeface(this.typeface);
        this.activity.dearText.setTypeface(this.typeface);
        this.activity.mrText.setTypeface(this.typeface);
        this.activity.missText.setTypeface(this.typeface);
        // The dismissal follows all nine typeface updates, so the dialog closes only after the
        // whole card has been restyled.
        this.activity.fontDialog.dismiss();
    }
}
