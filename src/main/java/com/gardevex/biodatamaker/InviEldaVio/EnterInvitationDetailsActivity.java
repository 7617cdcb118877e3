/*
 * Builds the form where the user enters invitation details: seven text fields for the from and to
 * names, venue, event date, event time, and the mr and miss entries. onCreate fills the fields
 * from the "Key_Edit_1" preferences and wires every button. The next button writes the current
 * text to the "Key" preferences and opens CardDisplayPreviewActivity. Tapping the date or time
 * field opens a picker, and the nested listener classes format the chosen value back into that
 * field. Back presses from the system key go through handleBackPress, which reads and updates
 * static counters in AdsHelper to decide when an interstitial ad is shown.
 */
package com.gardevex.biodatamaker.InviEldaVio;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TimePicker;
import android.view.Window;
import android.view.WindowManager;

import com.gardevex.biodatamaker.R;

import base.BaseActivity;

import java.util.Calendar;

import app.ui.MultiActionClickListener;
import app.ads.AdsHelper;
import config.AdIds;

import app.eldavio.EnterInvitationBackListener;
import app.eldavio.EnterInvitationAdCallback;

public class EnterInvitationDetailsActivity extends BaseActivity
{
    public static EnterInvitationDetailsActivity instance;
    public Button  backButton;
    public Button clearButton;
    public Button nextButton;
    public Calendar calendar;
    /**
     * Set by TimeSetListener just before the time text is built, so it holds the suffix of the
     * last time picked.
     */
    public String amPm;
    /**
     * Refreshed to the current clock each time the time field is tapped and used only as the
     * picker's starting hour and minute.
     */
    public int hourOfDay, minuteOfHour;
    public EditText eventDateField,eventTimeField,fromNameField,mrField,missField,toNameField,venueField;
    public String fromName;
    public String missText;
    public String mrText;
    /**
     * Loaded from "Key1" under "text"; the default passed to getInt is this field's own value,
     * which is 0 on a freshly created activity.
     */
    public int savedIndex;
    public String eventDate;
    public String eventTime;
    public String venueText;
    public Animation clickAnimation;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature must be requested before setContentView or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_details);
        // Static handle to the most recently created instance; onDestroy clears it.
        instance = this;
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        findViewById(R.id.tvTitle);
        getSharedPreferences("MyPref", MODE_PRIVATE);
        fromNameField = (EditText) findViewById(R.id.etFromName);
        toNameField = (EditText) findViewById(R.id.etToName);
        venueField = (EditText) findViewById(R.id.etVenue);
        eventDateField = (EditText) findViewById(R.id.etEventDate);
        eventTimeField = (EditText) findViewById(R.id.etEventTime);
        mrField = (EditText) findViewById(R.id.etMr);
        missField = (EditText) findViewById(R.id.etMiss);
        clearButton = (Button) findViewById(R.id.btnClear);
        nextButton = (Button) findViewById(R.id.btnNext);
        backButton = (Button) findViewById(R.id.btnBack);
        findViewById(R.id.layDetails);
        ImageView imageView = (ImageView) findViewById(R.id.imgBack);
        imageView.setOnClickListener(new EnterInvitationBackListener(this));
        SharedPreferences sharedPreferences = getSharedPreferences("Key1", MODE_PRIVATE);
        // On first run, or when the key is absent, this yields 0.
        savedIndex = sharedPreferences.getInt("text", savedIndex);
        SharedPreferences savedFields = getSharedPreferences("Key_Edit_1", MODE_PRIVATE);

        // Each saved value uses a "_1_1" suffixed key with an empty-string default, so the fields
        // start blank until something has stored them.
        fromName = savedFields.getString("name_1_1", "");
         String toName = savedFields.getString("recipient_1_1", "");
        venueText = savedFields.getString("venue_1_1", "");
        eventDate = savedFields.getString("date_1_1", "");
        eventTime = savedFields.getString("time_1_1", "");
        mrText = savedFields.getString("mr_1_1", "");
        missText = savedFields.getString("miss_1_1", "");
        fromNameField.setText(fromName);
        toNameField.setText(toName);
        venueField.setText(venueText);
        eventDateField.setText(eventDate);
        eventTimeField.setText(eventTime);
        mrField.setText(mrText);
        missField.setText(missText);
        // Next saves the field text and then opens the preview, so the preview screen can read the
        // values under the plain keys.
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                view.startAnimation(clickAnimation);
                // The shown code writes to "Key" with unsuffixed names while onCreate reads from
                // "Key_Edit_1" with "_1_1" names, so these writes alone do not refill the form
                // next time.
                SharedPreferences.Editor edit = getSharedPreferences("Key", MODE_PRIVATE).edit();
                edit.putString("name", fromNameField.getText().toString());
                edit.putString("recipient", toNameField.getText().toString());
                edit.putString("venue", venueField.getText().toString());
                edit.putString("date", eventDateField.getText().toString());
                edit.putString("time", eventTimeField.getText().toString());
                edit.putString("mr", mrField.getText().toString());
                edit.putString("miss", missField.getText().toString());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read of "Key" in the same process right after sees the new
                // values.
                edit.apply();

                fromName = fromNameField.getText().toString();
                toNameField.getText().toString();
                venueText = venueField.getText().toString();
                eventDate = eventDateField.getText().toString();
                eventTime = eventTimeField.getText().toString();
                mrText = mrField.getText().toString();
                missText = missField.getText().toString();
                startActivity(new Intent().setClass(EnterInvitationDetailsActivity.this, CardDisplayPreviewActivity.class));
            }
        });
        // After the first tap the field is made non-focusable and the keyboard is hidden, so later
        // taps only open the picker instead of editing the text.
        eventDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The field is never made focusable again in the shown code, so it can only be
                // changed through the picker or the clear button.
                eventDateField.setFocusable(false);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(eventDateField.getWindowToken(), 0);
                Calendar today = Calendar.getInstance();
                EnterInvitationDetailsActivity activity = EnterInvitationDetailsActivity.this;
                // MONTH is 0-based. The picker always opens on today, not on the date already in
                // the field.
                new DatePickerDialog(activity, new DateSetListener(), today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Works like the date field: it drops focus, hides the keyboard and opens a picker seeded
        // with the current time.
        eventTimeField.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                eventTimeField.setFocusable(false);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(eventTimeField.getWindowToken(), 0);
                EnterInvitationDetailsActivity.this.calendar = Calendar.getInstance();
                EnterInvitationDetailsActivity activity = EnterInvitationDetailsActivity.this;
                // HOUR_OF_DAY is 0–23.
                activity.hourOfDay = activity.calendar.get(Calendar.HOUR_OF_DAY);
                activity.minuteOfHour = activity.calendar.get(Calendar.MINUTE);
                // The false argument makes the picker show a 12-hour clock; TimeSetListener still
                // receives the hour as 0–23.
                new TimePickerDialog(EnterInvitationDetailsActivity.this, new TimeSetListener(), EnterInvitationDetailsActivity.this.hourOfDay, EnterInvitationDetailsActivity.this.minuteOfHour, false).show();
            }
        });
        // Clear empties all seven fields on screen but does not touch either preferences file,
        // then puts the cursor back on the first field.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                view.startAnimation(clickAnimation);
                fromNameField.setText("");
                toNameField.setText("");
                venueField.setText("");
                eventDateField.setText("");
                eventTimeField.setText("");
                mrField.setText("");
                missField.setText("");
                fromNameField.requestFocus();
            }
        });
        backButton.setOnClickListener(new MultiActionClickListener(EnterInvitationDetailsActivity.this, 5));
        try {
            // The banner loads only when canShowAds allows it; otherwise the native ad container
            // is hidden. Any exception here is printed and onCreate still completes.
            if (AdIds.canShowAds(EnterInvitationDetailsActivity.this)) {
                AdsHelper.loadSmartBannerAd(EnterInvitationDetailsActivity.this, (LinearLayout) findViewById(R.id.banner_container));
            }
            else {
                ((RelativeLayout) findViewById(R.id.google_native_lv)).setVisibility(View.GONE);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Shows an interstitial once the back-press count reaches the configured interval.
    public final void handleBackPress(){
        // With the flag at 0 this is a plain back press. Otherwise the static count is compared
        // with the limit. For example, with a limit of 3 and a count of 0, three presses each add
        // one and go back. The fourth press finds 3 == 3 and takes the ad branch, which does not
        // call super. If no interstitial is loaded it requests one and finishes. If one is loaded
        // it attaches EnterInvitationAdCallback, shows the ad and leaves closing to that callback.
        // The count is not changed in that branch.
        if (AdsHelper.backAdFlag != 0) {
            int interval = AdsHelper.backAdLimit;
            int count = AdsHelper.backClickCount;
            if (interval == count) {
                try {
                    if (AdsHelper.interstitialAd == null) {
                        AdsHelper.loadInterstitialAd(EnterInvitationDetailsActivity.this);
                        try {
                            finish();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        AdsHelper.interstitialAd.setFullScreenContentCallback(new EnterInvitationAdCallback(this,EnterInvitationDetailsActivity.this));
                        AdsHelper.interstitialAd.show(this);
                    }
                }
                catch (Exception e) {
                    // ignored
                }
                return;
            }
            else {
                AdsHelper.backClickCount = count + 1;
                super.onBackPressed();
            }
        }
        else {
            super.onBackPressed();
        }
    }
    @Override
    public final void onBackPressed() {
        // Routing through handleBackPress gives the system back key the same ad counting.
        handleBackPress();

    }
    /**
     * Worked cases for onTimeSet: hour 0 and minute 5 gives "12:05AM", 9:00 gives "9:00AM", 12:30
     * gives "12:30PM" and 15:07 gives "3:07PM".
     */
    public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
        @Override
        public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
            // Convert the 24-hour value to a 12-hour clock with an AM/PM suffix
            if (hour == 0) {
                hour += 12;
                amPm = "AM";
            } else if (hour == 12) {
                amPm = "PM";
            } else if (hour <= 12) {
                amPm = "AM";
            } else {
                hour -= 12;
                amPm = "PM";
            }
            // Only the minute is padded to two digits; the hour is not, and the suffix follows
            // with no space, as in "3:07PM".
            eventTimeField.setText(hour + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute)) + amPm);
        }
    }

    public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // The picker's month is 0-based, so one is added, and day and month are not padded.
            // Day 5 with month index 2 gives "5/3/" followed by the year.
            eventDateField.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // a later instance may already have taken the reference
        if (instance == this) {
            instance = null;
        }
    }
}
