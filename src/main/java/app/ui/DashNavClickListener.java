/*
 * Routes taps on dashboard navigation items by a fixed index, on the same pattern as the menu
 * listener but with different targets and card numbers. Card entries clear
 * AppApplication.stringValue and save their card number before opening CardStyleActivity.
 * Ad-checked entries share the static clickAdLimit and clickCount with other listeners, so taps on
 * either listener move the same counter. Index 9 is the only branch that opens the drawer instead
 * of starting a screen.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import com.gardevex.biodatamaker.Activity.DashLastedActivity;
import com.gardevex.biodatamaker.Activity.EducationDetailsActivity;
import com.gardevex.biodatamaker.Activity.FamilyBgDetailsActivity;
import com.gardevex.biodatamaker.Activity.GalleryActviity;
import com.gardevex.biodatamaker.Activity.MaternalDetailsActivity;
import com.gardevex.biodatamaker.InviEldaVio.CardStyleActivity;

import app.ads.AdsHelper;
import app.eldavio.AppApplication;

public final class DashNavClickListener implements View.OnClickListener {
  /**
   * Final, so a listener always takes the same branch.
   */
  public final int index;
  public final DashLastedActivity dashActivity;

  public DashNavClickListener(DashLastedActivity dashActivity, int index) {
    this.index = index;
    this.dashActivity = dashActivity;
  }

  @Override
  public void onClick(View view) {
    // Indexes 0 and 2 to 6 go through the clickAdLimit/clickCount check. Index 1 and indexes 7 and up
    // never touch clickCount. Indexes 7 and up, default included, call drawerLayout first.
    switch (index) {
      case 0:
        // Each card entry saves its own number under "text" in "Key1" before CardStyleActivity
        // opens. Indexes 0 and 8 save 5, 5 saves 2, 6 saves 4, 7 saves 3, and default saves 1.
        dashActivity.cardType = 5;
        AppApplication.stringValue = null;
        SharedPreferences preferences = dashActivity.getSharedPreferences("Key1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("text", dashActivity.cardType);
        editor.apply();
        // when the counters meet, the activity is started through the ad; otherwise the counter advances
        if (AdsHelper.clickAdLimit == AdsHelper.clickCount) {
          dashActivity.showAdThenStart(new Intent(dashActivity.getApplicationContext(), CardStyleActivity.class));
        } else {
          AdsHelper.clickCount++;
          dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), CardStyleActivity.class));
        }
        break;
      case 1:
        // Opens this app's store page. Unlike index 12, any failure here is dropped without a
        // Toast.
        try {
          dashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri
                  .parse("https://play.google.com/store/apps/details?id=" +
                          dashActivity.getPackageName())));
        } catch (Exception ignored) {
        }
        break;
      case 2:
        // Indexes 2 to 4 open their screens without touching cardType, stringValue or the
        // preferences.
        if (AdsHelper.clickAdLimit == AdsHelper.clickCount) {
          dashActivity.showAdThenStart(new Intent(dashActivity.getApplicationContext(), MaternalDetailsActivity.class));
        } else {
          AdsHelper.clickCount++;
          dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), MaternalDetailsActivity.class));
        }
        break;
      case 3:
        if (AdsHelper.clickAdLimit == AdsHelper.clickCount) {
          dashActivity.showAdThenStart(new Intent(dashActivity.getApplicationContext(), FamilyBgDetailsActivity.class));
        } else {
          AdsHelper.clickCount++;
          dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), FamilyBgDetailsActivity.class));
        }
        break;
      case 4:
        if (AdsHelper.clickAdLimit == AdsHelper.clickCount) {
          dashActivity.showAdThenStart(new Intent(dashActivity.getApplicationContext(), GalleryActviity.class));
        } else {
          AdsHelper.clickCount++;
          dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), GalleryActviity.class));
        }
        break;
      case 5:
        dashActivity.cardType = 2;
        AppApplication.stringValue = null;
        // Reuses the preferences and editor variables declared in case 0. Switch cases share one
        // scope, and each case reassigns them before use.
        preferences = dashActivity.getSharedPreferences("Key1", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putInt("text", dashActivity.cardType);
        editor.apply();
        if (AdsHelper.clickAdLimit == AdsHelper.clickCount) {
          dashActivity.showAdThenStart(new Intent(dashActivity.getApplicationContext(), CardStyleActivity.class));
        } else {
          AdsHelper.clickCount++;
          dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), CardStyleActivity.class));
        }
        break;
      case 6:
        dashActivity.cardType = 4;
        AppApplication.stringValue = null;
        preferences = dashActivity.getSharedPreferences("Key1", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putInt("text", dashActivity.cardType);
        editor.apply();
        if (AdsHelper.clickAdLimit == AdsHelper.clickCount) {
          dashActivity.showAdThenStart(new Intent(dashActivity.getApplicationContext(), CardStyleActivity.class));
        } else {
          AdsHelper.clickCount++;
          dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), CardStyleActivity.class));
        }
        break;
      case 7:
        // Card number 3 is also saved by index 6 of DashMenuClickListener, which goes through the
        // ad check instead.
        dashActivity.drawerLayout.closeDrawers();
        dashActivity.cardType = 3;
        AppApplication.stringValue = null;
        preferences = dashActivity.getSharedPreferences("Key1", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putInt("text", dashActivity.cardType);
        editor.apply();
        // The activity itself is passed as the Intent's package context. It names the same
        // component that getApplicationContext() would.
        dashActivity.startActivity(new Intent(dashActivity, CardStyleActivity.class));
        break;
      case 8:
        dashActivity.drawerLayout.closeDrawers();
        dashActivity.cardType = 5;
        AppApplication.stringValue = null;
        preferences = dashActivity.getSharedPreferences("Key1", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putInt("text", dashActivity.cardType);
        editor.apply();
        dashActivity.startActivity(new Intent(dashActivity, CardStyleActivity.class));
        break;
      case 9:
        // Index 9 only opens the drawer and starts no activity.
        dashActivity.drawerLayout.openDrawer(GravityCompat.START);
        break;
      case 10:
        dashActivity.drawerLayout.closeDrawers();
        // Drawer entries open their screen directly, with no ad and no change to clickCount.
        dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), EducationDetailsActivity.class));
        break;
      case 11:
        dashActivity.drawerLayout.closeDrawers();
        // Same target as index 3, but opened directly after closing the drawer.
        dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), FamilyBgDetailsActivity.class));
        break;
      case 12:
        dashActivity.drawerLayout.closeDrawers();
        // The same privacy page as index 2 of DashMenuClickListener. Here a missing handler shows
        // a Toast instead of failing silently.
        Uri uri = Uri.parse("https://app-policy.example/2021/08/privacy-policy-this-privacy-policy.html");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
          dashActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          Toast.makeText(dashActivity.getApplicationContext(), "Error: Invalid url..", Toast.LENGTH_LONG).show();
        }
        break;
      // Every unlisted index, including negative ones, ends here and opens CardStyleActivity with
      // cardType 1.
      default:
        dashActivity.drawerLayout.closeDrawers();
        dashActivity.cardType = 1;
        AppApplication.stringValue = null;
        preferences = dashActivity.getSharedPreferences("Key1", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putInt("text", dashActivity.cardType);
        editor.apply();
        dashActivity.startActivity(new Intent(dashActivity, CardStyleActivity.class));
        break;
    }
  }
}
