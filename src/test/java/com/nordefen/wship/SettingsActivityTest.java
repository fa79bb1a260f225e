/*
 * Tests the trip from the board to settings and back: each screen must finish and start the next
 * one, and the test takes that Intent from Robolectric's record and launches it by hand. Choices
 * are checked by button alpha and, after Save, by what the new board draws. The subs preference is
 * checked against which choice rows are shown.
 */
package com.nordefen.wship;

import static com.nordefen.wship.MainActivityTest.cell;
import static com.nordefen.wship.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * AFApplication keeps the choices in static fields, which outlive a single test, so they are
     * put back to the defaults after each one.
     */
    @After
    public void backToDefaults() {
        AFApplication.setShirt(R.drawable.place);
        AFApplication.setBg(R.drawable.wall1);
    }

    static Intent next(Activity from, Class<?> to) {
        assertTrue(from.isFinishing());
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static SettingsActivity openSettings() {
        MainActivity main = MainActivityTest.start(null);
        main.findViewById(R.id.tvSettings).performClick();
        // Robolectric records started activities without launching them, so the settings screen is
        // built from the recorded Intent.
        return Robolectric.buildActivity(SettingsActivity.class, next(main, SettingsActivity.class)).setup().get();
    }

    static MainActivity save(SettingsActivity settings) {
        settings.findViewById(R.id.tvSave).performClick();
        return MainActivityTest.start(next(settings, MainActivity.class));
    }

    @Test
    public void theMainScreenOpensSettings() {
        openSettings();
    }

    @Test
    public void aChosenShirtAloneIsMarkedAndBacksTheCardsAfterSave() {
        SettingsActivity settings = openSettings();
        settings.shirtButton1.performClick();
        settings.shirtButton2.performClick();
        // The test expects the first choice to stay marked at full alpha, the later click to leave
        // shirtButton2 at half, and place1 to back every card after Save.
        assertEquals(1f, settings.shirtButton1.getAlpha(), 0f);
        assertEquals(0.5f, settings.shirtButton2.getAlpha(), 0f);

        MainActivity main = save(settings);
        for (int i = 0; i < main.cards.size(); i++) {
            assertEquals(R.drawable.place1, shown(cell(main, i)));
        }
    }

    @Test
    public void aChosenWallAloneIsMarkedAndBacksTheMainScreenAfterSave() {
        SettingsActivity settings = openSettings();
        settings.wallButton1.performClick();
        settings.wallButton3.performClick();
        assertEquals(1f, settings.wallButton1.getAlpha(), 0f);
        assertEquals(0.5f, settings.wallButton3.getAlpha(), 0f);

        assertEquals(R.drawable.wall3, shown(save(settings).getWindow().getDecorView()));
    }

    @Test
    public void subsOffersItsRows() {
        // Each row pairs a subs value with the expected visibility of shirtLayout1, shirtLayout2,
        // bgLayout1 and bgLayout2; an empty and an unknown value both expect +-+-.
        String[][] rows = {{"", "+-+-"}, {"S", "++++"}, {"M", "++--"}, {"L", "--++"}, {"unknown", "+-+-"}};
        for (String[] subs : rows) {
            // commit writes synchronously, so the value is in place before the activity is set up.
            RuntimeEnvironment.getApplication().getSharedPreferences("my_settings", Context.MODE_PRIVATE)
                    .edit().putString("subs", subs[0]).commit();
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            String offered = "";
            for (View row : new View[]{settings.shirtLayout1, settings.shirtLayout2, settings.bgLayout1, settings.bgLayout2}) {
                offered += row.getVisibility() == View.VISIBLE ? "+" : "-";
            }
            assertEquals(subs[0], subs[1], offered);
        }
    }
}
