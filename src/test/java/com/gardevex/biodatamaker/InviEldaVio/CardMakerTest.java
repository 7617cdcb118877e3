/*
 * Walks the invitation-card flow screen by screen. Picking a background stores its number. The
 * text screen steps through sample titles and messages for the chosen card kind and remembers
 * edits, and a message list can replace the message. The details form stores its fields, opens the
 * preview and clears. Card state lives in the "Key" preferences and in statics on AdsHelper,
 * AppApplication and EnterCardDetailActivity, all reset before each test; the kind is read from
 * "text" in "Key1", which chooseKind must set before a screen opens. Every launch and click idles
 * the main looper so posted work has run before the checks.
 */
package com.gardevex.biodatamaker.InviEldaVio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.gardevex.biodatamaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdsHelper;
import app.eldavio.AppApplication;

@RunWith(RobolectricTestRunner.class)
public class CardMakerTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void reset() {
        AdsHelper.backAdFlag = 0;
        AdsHelper.backAdLimit = 0;
        AdsHelper.backClickCount = 0;
        AppApplication.stringArray = null;
        AppApplication.stringValue = null;
        EnterCardDetailActivity.titleHistory.clear();
        EnterCardDetailActivity.contentHistory.clear();
        EnterCardDetailActivity.instance = null;
        // The card values (image, title, content and form fields) are written to "Key", so it must
        // start empty.
        context.getSharedPreferences("Key", 0).edit().clear().commit();
    }

    private void chooseKind(int kind) {
        // Kind 3 selects the marriage texts and kind 2 the birthday texts, as the tests below
        // compare against those arrays.
        context.getSharedPreferences("Key1", 0).edit().putInt("text", kind).commit();
    }

    private static <T extends Activity> T launch(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started, so a check fails on the class name rather than with an
        // exception.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void backgroundPickStoresImageAndOpensCardText() {
        CardStyleActivity activity = launch(CardStyleActivity.class);
        GridView grid = activity.findViewById(R.id.gridCardList);
        assertEquals(30, grid.getAdapter().getCount());

        // The grid offers 30 backgrounds. Clicking position 2 stores image 3, one more than the
        // 0-based position, and then opens the card text screen.
        grid.performItemClick(grid.getChildAt(2), 2, 2);

        assertEquals(3, context.getSharedPreferences("Key", 0).getInt("image", 0));
        assertEquals(EnterCardDetailActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void cardTextStepsThroughSamplesAndHistoryAndNextStoresThem() {
        chooseKind(3);
        String[] titles = context.getResources().getStringArray(R.array.TitleMarriage);
        String[] contents = context.getResources().getStringArray(R.array.ContentMarriage);
        EnterCardDetailActivity activity = launch(EnterCardDetailActivity.class);
        // The screen opens on the first sample title and the first sample message for the chosen
        // kind.
        assertEquals(titles[0], text(activity, R.id.etEventTitle));
        assertEquals(contents[0], text(activity, R.id.etEventContent));

        click(activity, R.id.imgTitleNext);
        assertEquals(titles[1], text(activity, R.id.etEventTitle));
        ((EditText) activity.findViewById(R.id.etEventTitle)).setText("Our Wedding");
        // An edit made to a sample is kept in the title history. Stepping forward to titles[2] and
        // back returns "Our Wedding", not titles[1], and one more step back reaches titles[0].
        click(activity, R.id.imgTitleNext);
        assertEquals(titles[2], text(activity, R.id.etEventTitle));
        click(activity, R.id.imgTitlePrev);
        assertEquals("Our Wedding", text(activity, R.id.etEventTitle));
        click(activity, R.id.imgTitlePrev);
        assertEquals(titles[0], text(activity, R.id.etEventTitle));

        click(activity, R.id.imgContainNext);
        assertEquals(contents[1], text(activity, R.id.etEventContent));
        click(activity, R.id.imgContainprev);
        assertEquals(contents[0], text(activity, R.id.etEventContent));

        // Next saves whatever the fields show at that moment under "title" and "content", here the
        // first samples after stepping back.
        click(activity, R.id.btnNext);
        SharedPreferences key = context.getSharedPreferences("Key", 0);
        assertEquals(titles[0], key.getString("title", null));
        assertEquals(contents[0], key.getString("content", null));
        assertEquals(EnterInvitationDetailsActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void messagePickReplacesTheMessage() {
        chooseKind(2);
        String[] contents = context.getResources().getStringArray(R.array.ContentBirthday);
        EnterCardDetailActivity detail = launch(EnterCardDetailActivity.class);
        click(detail, R.id.tvContainMsg);
        assertEquals(MessageContentActivity.class.getName(), nextStarted(detail));

        MessageContentActivity list = launch(MessageContentActivity.class);
        ListView listView = list.findViewById(R.id.listEventContain);
        assertEquals(contents.length, listView.getAdapter().getCount());
        // Tapping row 2 finishes both the text screen and the list, and starts a fresh text
        // screen, which then shows contents[2].
        shadowOf(listView).performItemClick(2);

        assertTrue(detail.isFinishing());
        assertTrue(list.isFinishing());
        assertEquals(EnterCardDetailActivity.class.getName(), nextStarted(list));
        EnterCardDetailActivity reopened = launch(EnterCardDetailActivity.class);
        assertEquals(contents[2], text(reopened, R.id.etEventContent));
    }

    @Test
    public void detailsFormStoresFieldsOpensPreviewAndClears() {
        // Values under name_1_1 and recipient_1_1 in "Key_Edit_1" prefill the from and to fields.
        context.getSharedPreferences("Key_Edit_1", 0).edit()
                .putString("name_1_1", "Mehta family").putString("recipient_1_1", "Friends").commit();
        EnterInvitationDetailsActivity activity = launch(EnterInvitationDetailsActivity.class);
        assertEquals("Mehta family", text(activity, R.id.etFromName));
        assertEquals("Friends", text(activity, R.id.etToName));
        int[] ids = {R.id.etFromName, R.id.etToName, R.id.etVenue, R.id.etMr, R.id.etMiss};
        String[] typed = {"Sharma family", "Guests", "Town Hall", "Ravi", "Asha"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(typed[i]);
        }
        click(activity, R.id.etEventDate);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 2 shows as 3 in the day/month/year text below.
        datePicker.updateDate(2026, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("5/3/2026", text(activity, R.id.etEventDate));
        assertEquals("12:05AM", pickTime(activity, 0, 5));

        // Next copies each field to "Key" under the matching key, with the date and time exactly
        // as shown.
        click(activity, R.id.btnNext);
        SharedPreferences key = context.getSharedPreferences("Key", 0);
        String[] keys = {"name", "recipient", "venue", "mr", "miss"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(typed[i], key.getString(keys[i], null));
        }
        assertEquals("5/3/2026", key.getString("date", null));
        assertEquals("12:05AM", key.getString("time", null));
        assertEquals(CardDisplayPreviewActivity.class.getName(), nextStarted(activity));

        // Clear empties all seven fields, the date and time included, after the values have been
        // stored.
        click(activity, R.id.btnClear);
        for (int id : new int[] {R.id.etFromName, R.id.etToName, R.id.etVenue, R.id.etEventDate,
                R.id.etEventTime, R.id.etMr, R.id.etMiss}) {
            assertEquals("", text(activity, id));
        }
    }

    @Test
    public void timePickerWritesTwelveHourText() {
        EnterInvitationDetailsActivity activity = launch(EnterInvitationDetailsActivity.class);
        // Hour 0 shows as 12AM and hour 12 as 12PM, and hours from 13 have 12 subtracted, so 15
        // becomes 3PM. The hour is not padded, while minutes keep two digits, as in 3:07PM.
        assertEquals("12:05AM", pickTime(activity, 0, 5));
        assertEquals("12:30PM", pickTime(activity, 12, 30));
        assertEquals("3:07PM", pickTime(activity, 15, 7));
        assertEquals("9:45AM", pickTime(activity, 9, 45));
    }

    private static String pickTime(EnterInvitationDetailsActivity activity, int hour, int minute) {
        // Clicking the time field opens a TimePickerDialog, and the latest dialog is taken to be
        // it.
        click(activity, R.id.etEventTime);
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(hour, minute);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the OK callback's text reach the field before it is read.
        shadowOf(getMainLooper()).idle();
        return text(activity, R.id.etEventTime);
    }
}
