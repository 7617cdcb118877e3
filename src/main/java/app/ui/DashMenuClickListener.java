/*
 * Routes dashboard taps to their target screens, with a single index fixed per listener choosing
 * the branch. Card entries first store a card number on the activity and in the "Key1"
 * preferences, and clear AppApplication.stringValue, before opening CardStyleActivity. The plain
 * entries share the static AdsHelper counters: they either hand the Intent to showAdThenStart or
 * advance clickCount and start the screen themselves. Two entries open web pages with a VIEW
 * intent.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.gardevex.biodatamaker.Activity.DashLastedActivity;
import com.gardevex.biodatamaker.Activity.EducationDetailsActivity;
import com.gardevex.biodatamaker.Activity.GalleryActviity;
import com.gardevex.biodatamaker.Activity.MaternalDetailsActivity;
import com.gardevex.biodatamaker.Activity.PersonalDetailsActivity;
import com.gardevex.biodatamaker.Activity.SelectTemplActivity;
import com.gardevex.biodatamaker.InviEldaVio.CardStyleActivity;

import app.ads.AdsHelper;
import app.eldavio.AppApplication;

public final class DashMenuClickListener implements View.OnClickListener {
  /**
   * Final, so one listener always runs the same branch of onClick.
   */
  public final int index;
  public final DashLastedActivity dashActivity;

  public DashMenuClickListener(DashLastedActivity dashActivity, int index) {
    this.index = index;
    this.dashActivity = dashActivity;
  }

  @Override
  public void onClick(View view) {
    // Indexes 0, 1 and 3 to 6 go through the clickAdLimit/clickCount check. Index 2 and every index from
    // 7 up, default included, start their target directly and never change clickCount. Indexes 7 and
    // up also close the drawer first.
    switch (index) {
      case 0:
        // when the counters meet, the activity is started through the ad; otherwise the counter advances
        if (AdsHelper.clickAdLimit == AdsHelper.clickCount) {
          dashActivity.showAdThenStart(new Intent(dashActivity.getApplicationContext(), PersonalDetailsActivity.class));
        } else {
          AdsHelper.clickCount++;
          dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), PersonalDetailsActivity.class));
        }
        break;
      case 1:
        // Index 1 and index 9 both save card number 6, but only index 1 goes through the ad check.
        dashActivity.cardType = 6;
        // stringValue is cleared before every CardStyleActivity launch in this listener, so the
        // card screen never sees a value left from an earlier one.
        AppApplication.stringValue = null;
        SharedPreferences preferences = dashActivity.getSharedPreferences("Key1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("text", dashActivity.cardType);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later read of "text" from "Key1" in the same process sees the new number.
        editor.apply();
        if (AdsHelper.clickAdLimit == AdsHelper.clickCount) {
          dashActivity.showAdThenStart(new Intent(dashActivity.getApplicationContext(), CardStyleActivity.class));
        } else {
          AdsHelper.clickCount++;
          dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), CardStyleActivity.class));
        }
        break;
      case 2:
        try {
          // Any exception from starting the browser is swallowed, so a tap with no handler does
          // nothing and shows no message.
          dashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri
                  .parse("https://app-policy.example/2021/08/privacy-policy-this-privacy-policy.html")));
        } catch (Exception ignored) {
        }
        break;
      case 3:
        if (AdsHelper.clickAdLimit == AdsHelper.clickCount) {
          dashActivity.showAdThenStart(new Intent(dashActivity.getApplicationContext(), EducationDetailsActivity.class));
        } else {
          AdsHelper.clickCount++;
          dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), EducationDetailsActivity.class));
        }
        break;
      case 4:
        if (AdsHelper.clickAdLimit == AdsHelper.clickCount) {
          dashActivity.showAdThenStart(new Intent(dashActivity.getApplicationContext(), SelectTemplActivity.class));
        } else {
          AdsHelper.clickCount++;
          dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), SelectTemplActivity.class));
        }
        break;
      case 5:
        dashActivity.cardType = 1;
        AppApplication.stringValue = null;
        // preferences and editor were declared in case 1 and stay in scope for the later cases,
        // since switch cases share one block. Each case assigns them again before use.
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
        dashActivity.cardType = 3;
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
        // Drawer entries bypass the ad check entirely, so they neither show an ad nor advance
        // clickCount.
        dashActivity.drawerLayout.closeDrawers();
        // Opens the same screen as index 4, but without the counter check.
        dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), SelectTemplActivity.class));
        break;
      case 8:
        dashActivity.drawerLayout.closeDrawers();
        dashActivity.cardType = 4;
        AppApplication.stringValue = null;
        preferences = dashActivity.getSharedPreferences("Key1", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putInt("text", dashActivity.cardType);
        editor.apply();
        // The Intent's context argument only supplies the package for the component, so passing
        // dashActivity here or getApplicationContext() elsewhere names the same target.
        dashActivity.startActivity(new Intent(dashActivity, CardStyleActivity.class));
        break;
      case 9:
        dashActivity.drawerLayout.closeDrawers();
        dashActivity.cardType = 6;
        AppApplication.stringValue = null;
        preferences = dashActivity.getSharedPreferences("Key1", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putInt("text", dashActivity.cardType);
        editor.apply();
        dashActivity.startActivity(new Intent(dashActivity, CardStyleActivity.class));
        break;
      case 10:
        dashActivity.drawerLayout.closeDrawers();
        // Same target as index 0, opened directly after closing the drawer.
        dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), PersonalDetailsActivity.class));
        break;
      case 11:
        dashActivity.drawerLayout.closeDrawers();
        dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), MaternalDetailsActivity.class));
        break;
      case 12:
        dashActivity.drawerLayout.closeDrawers();
        dashActivity.startActivity(new Intent(dashActivity.getApplicationContext(), GalleryActviity.class));
        break;
      case 13:
        dashActivity.drawerLayout.closeDrawers();
        // Builds the store page link for this app's own package name.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + dashActivity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
          dashActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          Toast.makeText(dashActivity.getApplicationContext(), "Error: Invalid url..", Toast.LENGTH_LONG).show();
        }
        break;
      // Any index not listed, including negative ones, lands here and opens CardStyleActivity with
      // cardType 2.
      default:
        dashActivity.drawerLayout.closeDrawers();
        dashActivity.cardType = 2;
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
