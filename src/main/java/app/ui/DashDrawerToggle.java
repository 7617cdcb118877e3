/*
 * Moves a content layout along with a sliding drawer and tells the dashboard activity each time
 * the drawer finishes opening or closing. Each slide event updates the inherited position, shifts
 * the content, and brings the drawer to the front of its parent.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.gardevex.biodatamaker.Activity.DashLastedActivity;

public final class DashDrawerToggle extends base.DrawerToggle {
  /**
   * Supplies the drawerLayout that gets reordered on each slide and receives onDrawerToggled.
   */
  public final DashLastedActivity dashActivity;


  public DashDrawerToggle(
          DashLastedActivity dashActivity, Activity activity, DrawerLayout drawerLayout,
          LinearLayout contentLayout) {
    super(activity, drawerLayout);
    this.dashActivity = dashActivity;
    this.contentLayout = contentLayout;
  }


  public final LinearLayout contentLayout;

  // moves the content along with the sliding drawer
  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {
    if (this.drawerSlideAnimationEnabled) {
      // slideOffset is clamped to 0..1 for setPosition. With the slide animation off it gets 0.
      float glyphOffset = Math.min(1.0F, Math.max(0.0F, slideOffset));
      this.setPosition(glyphOffset);
    } else {
      this.setPosition(0.0F);
    }
    // The shift is drawer width times offset. A 300-pixel drawer at offset 0.5 moves the content
    // 150 pixels, and offset 0 puts it back at its origin.
    float moveFactor = (drawerView.getWidth() * slideOffset);
    this.contentLayout.setTranslationX(moveFactor);
    // Reordering puts the drawer last among the parent's children so it draws over the shifted
    // content; requestLayout then asks for a pass with the new order.
    dashActivity.drawerLayout.bringChildToFront(drawerView);
    dashActivity.drawerLayout.requestLayout();
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    // Opening and closing both report through onDrawerToggled.
    dashActivity.onDrawerToggled();

  }

  @Override
  public void onDrawerClosed(View drawerView) {
    dashActivity.onDrawerToggled();

  }

}
