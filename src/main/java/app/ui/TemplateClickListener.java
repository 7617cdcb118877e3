/*
 * Responds to a tap on a template row by opening the editor screen for that template, using the
 * adapter's host activity as the context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardevex.biodatamaker.Activity.SelectTemplActivity;
import com.gardevex.biodatamaker.Activity.Template1Activity;
import com.gardevex.biodatamaker.Activity.Template2Activity;

public final class TemplateClickListener implements View.OnClickListener {
    public final int position;
    public final TemplateAdapter adapter;

    public TemplateClickListener(TemplateAdapter activity,int position) {
        this.adapter = activity;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        TemplateAdapter adapter = this.adapter;
        int position = this.position;
        // The host must be a SelectTemplActivity, or the cast throws ClassCastException.
        Context context = (SelectTemplActivity) adapter.listener;
        // The first template has its own screen; the others share one, keyed by template number.
        if (position + 1 == 1) {
            context.startActivity(new Intent(context, Template1Activity.class));
        } else {
            // The template number text must parse as an int: if templateNumbers[3] is "4",
            // Template2Activity receives 4 under "position"; otherwise NumberFormatException is
            // thrown.
            int parseInt = Integer.parseInt(SelectTemplActivity.templateNumbers[position]);
            Intent intent = new Intent(context, Template2Activity.class);
            intent.putExtra("position", parseInt);
            context.startActivity(intent);
        }
    }
}
