/*
 * Click handler for one font option: it sets the typeface it holds on the preview's nine text
 * views and then dismisses the activity's font dialog. The clicked view is never read.
 */
package app.eldavio;

import android.graphics.Typeface;
import android.view.View;

import com.gardevex.biodatamaker.InviEldaVio.CardDisplayPreviewActivity;

public final class ApplyTypefaceListener9 implements View.OnClickListener {
    public final CardDisplayPreviewActivity activity;
    public final Typeface typeface;

    public ApplyTypefaceListener9(CardDisplayPreviewActivity activity, Typeface typeface) {
        this.activity = activity;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View view) {
        activity.contentText.setTypeface(typeface);
        activity.nameText.setTypeface(typeface);
        activity.recipientText.setTypeface(typeface);
        activity.venueText.setTypeface(typeface);
        activity.dateText.setTypeface(typeface);
        activity.timeText.setTypeface(typeface);
        activity.dearText.setTypeface(typeface);
        activity.mrText.setTypeface(typeface);
        activity.missText.setTypeface(typeface);
        // The close step depends on fontDialog being non-null on the activity at click time.
        activity.fontDialog.dismiss();
    }
}
