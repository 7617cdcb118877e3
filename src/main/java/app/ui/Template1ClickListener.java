/*
 * Forwards every click to the given Template1Activity's onActionClick, whichever view was clicked.
 */
package app.ui;

import android.view.View;

import com.gardevex.biodatamaker.Activity.Template1Activity;

public final class Template1ClickListener implements View.OnClickListener {
  public final Template1Activity activity;

  public Template1ClickListener(Template1Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onActionClick();
  }
}
