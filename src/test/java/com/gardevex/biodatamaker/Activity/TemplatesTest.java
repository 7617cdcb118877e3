/*
 * Covers the biodata templates end to end. Values saved through PreferenceReader appear on a
 * chosen template, and empty first entries hide their sections. The save button writes a JPEG
 * under files/BioData, opens the gallery with its path, and closes the form and grid screens.
 * choose() taps a tile on the real grid and returns the intent it fires, which the tests then
 * launch. reset clears the screens' static instances, the ad state and the stored values before
 * each test.
 */
package com.gardevex.biodatamaker.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.gardevex.biodatamaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.ads.AdsHelper;
import prefs.PreferenceReader;

/** Choosing a template in the grid, the biodata shown on it, and saving it as an image. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private PreferenceReader prefs;

    @Before
    public void reset() {
        AdsHelper.interstitialAd = null;
        AdsHelper.backAdFlag = 0;
        SelectTemplActivity.instance = null;
        PersonalDetailsActivity.instance = null;
        EducationDetailsActivity.instance = null;
        FamilyBgDetailsActivity.instance = null;
        MaternalDetailsActivity.instance = null;
        // commit() writes synchronously, so the empty state is in place before any screen reads
        // it.
        context.getSharedPreferences("biodata", Context.MODE_PRIVATE).edit().clear().commit();
        prefs = new PreferenceReader(context);
    }

    /** Opens the grid, taps the tile of the given template and returns the screen it starts. */
    private Intent choose(int number) {
        SelectTemplActivity select = Robolectric.buildActivity(SelectTemplActivity.class).setup().get();
        RecyclerView grid = select.findViewById(R.id.rv_template);
        // number is 1-based and the adapter is 0-based, so template 5 is position 4. Scrolling
        // alone only marks the position; measuring and laying out at the grid's own size binds its
        // holder, without which findViewHolderForAdapterPosition returns null for a tile off
        // screen.
        grid.scrollToPosition(number - 1);
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        View tile = grid.findViewHolderForAdapterPosition(number - 1).itemView;
        // Each tile's label is its 1-based number, which guards against tapping the wrong
        // position.
        assertEquals(String.valueOf(number), ((TextView) tile.findViewById(R.id.grid_text)).getText().toString());
        tile.performClick();
        return shadowOf(select).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void template5ShowsTheStoredBiodata() {
        prefs.saveString("name", "Asha Rao");
        prefs.saveString("height", "5.4");
        prefs.saveString("father", "Mohan Rao");
        prefs.saveString("bro1", "Ravi");
        prefs.saveString("mname1", "Suresh");
        prefs.saveString("mvillage", "Udupi");

        Intent intent = choose(5);
        assertEquals(Template2Activity.class.getName(), intent.getComponent().getClassName());
        // The tapped number travels in the "position" extra, here 5.
        assertEquals(5, intent.getIntExtra("position", 0));

        Template2Activity template = Robolectric.buildActivity(Template2Activity.class, intent).setup().get();
        assertEquals("Asha Rao", text(template, R.id.tv_name));
        // Height is shown with " ft" appended to the stored value.
        assertEquals("5.4 ft", text(template, R.id.tv_height));
        assertEquals("Mohan Rao", text(template, R.id.tv_father));
        assertEquals("Ravi", text(template, R.id.tv_brother));
        assertEquals("Suresh", text(template, R.id.tv_mname));
        assertEquals("Udupi", text(template, R.id.tv_mvillage));
        // These titles show because the first brother and the first maternal name are set.
        assertEquals(View.VISIBLE, visibility(template, R.id.tv_brother_title));
        assertEquals(View.VISIBLE, visibility(template, R.id.tv_mname_title));
    }

    @Test
    public void emptyFirstEntriesHideTheirSectionsAndTwoCollegesAreBulleted() {
        prefs.saveString("college1", "City College");
        prefs.saveString("college2", "Arts College");
        prefs.saveString("bro2", "Kiran");
        prefs.saveString("mname2", "Gopal");

        Template2Activity template = Robolectric.buildActivity(Template2Activity.class,
                new Intent(context, Template2Activity.class).putExtra("position", 5)).setup().get();
        // Each of the two colleges is prefixed with "▸ ", and the two are joined by a newline.
        assertEquals("▸ City College\n▸ Arts College", text(template, R.id.tv_college));
        // bro2 and mname2 are set but bro1 and mname1 are not, and the sections still hide:
        // visibility follows the first entry only.
        assertEquals(View.GONE, visibility(template, R.id.tv_brother));
        assertEquals(View.GONE, visibility(template, R.id.tv_brother_title));
        assertEquals(View.GONE, visibility(template, R.id.tv_mname));
        assertEquals(View.GONE, visibility(template, R.id.tv_mname_title));
    }

    /** Taps save and checks the image, the gallery and that the form screens and this one close. */
    private void saveAndCheck(Template2Activity template) {
        // The form screens are opened before the save so the test can see the save finish them.
        Activity personal = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        Activity maternal = Robolectric.buildActivity(MaternalDetailsActivity.class).setup().get();
        template.findViewById(R.id.iv_pdf).performClick();

        File[] saved = new File(context.getFilesDir(), "BioData").listFiles();
        // Exactly one file, named item_ followed by digits and ending in .jpg, and not empty.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("item_\\d+\\.jpg"));
        assertTrue(saved[0].length() > 0);

        Intent gallery = shadowOf(template).getNextStartedActivity();
        assertEquals(GalleryActviity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(saved[0].getAbsolutePath(), gallery.getStringExtra("image_url"));
        assertTrue(template.isFinishing());
        assertTrue(personal.isFinishing());
        assertTrue(maternal.isFinishing());
        // Callers must have opened the grid through choose(), since reset clears this static
        // before each test.
        assertTrue(SelectTemplActivity.instance.isFinishing());
    }

    @Test
    public void saveWritesTheImageOpensTheGalleryAndClosesTheForms() {
        Template2Activity template = Robolectric.buildActivity(Template2Activity.class, choose(5)).setup().get();
        saveAndCheck(template);
    }

    @Test
    public void template1OpensItsOwnScreenAndSavesTheSameWay() {
        prefs.saveString("name", "Asha Rao");
        // Template 1 opens Template1Activity rather than Template2Activity, yet saving is checked
        // for the same outcome.
        Intent intent = choose(1);
        assertEquals(Template1Activity.class.getName(), intent.getComponent().getClassName());

        Template1Activity template = Robolectric.buildActivity(Template1Activity.class, intent).setup().get();
        assertEquals("Asha Rao", text(template, R.id.tv_name));
        saveAndCheck(template);
    }
}
