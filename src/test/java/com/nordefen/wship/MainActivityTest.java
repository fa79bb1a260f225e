/*
 * Drives MainActivity under Robolectric by clicking the grid's buttons, then checks what each view
 * draws and the activity's first, cards and adapter.stop fields. Helpers find a cell by adapter
 * position and read which drawable a background was built from. They also pick a card with the
 * same or another face, so the tests do not depend on the shuffle.
 */
package com.nordefen.wship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static SquareButton cell(MainActivity main, int position) {
        RecyclerView board = main.findViewById(R.id.board);
        return ((RecyclerViewAdapter.ButtonViewHolders) board.findViewHolderForAdapterPosition(position)).button;
    }

    static int shown(View view) {
        // getCreatedFromResId gives the resource id the background drawable was loaded from, so it
        // can be compared with the R.drawable constants.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static void tap(MainActivity main, int position) {
        cell(main, position).performClick();
    }

    /**
     * With sameFace true this returns the other card of the pair; with false, the first card of
     * any other face; it fails the test if none exists.
     */
    static int partner(MainActivity main, int position, boolean sameFace) {
        for (int i = 0; i < main.cards.size(); i++) {
            if (i != position && main.cards.get(i).drawInt.equals(main.cards.get(position).drawInt) == sameFace) {
                return i;
            }
        }
        throw new AssertionError("no partner");
    }

    @Test
    public void androidStartsTheBoardFaceDownOnTheWall() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AFApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.nordefen.wship");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = start(launch);

        assertEquals(AFApplication.getBg(), shown(main.getWindow().getDecorView()));
        assertEquals(2 * MainActivity.FACES.length, main.adapter.getItemCount());
        for (int i = 0; i < main.cards.size(); i++) {
            assertEquals(AFApplication.getShirt(), shown(cell(main, i)));
        }
        for (int face : MainActivity.FACES) {
            int dealt = 0;
            for (SquareButton card : main.cards) {
                if (card.drawInt == face) dealt++;
            }
            assertEquals(2, dealt);
        }
        View cell = cell(main, 0);
        assertTrue(cell.getWidth() > 0);
        // Cells are square; the width is checked to be positive first so that a zero-by-zero cell
        // cannot pass.
        assertEquals(cell.getWidth(), cell.getHeight());
    }

    @Test
    public void aPairStaysFaceUpAndTakesNoMoreTaps() {
        MainActivity main = start(null);
        int a = 0, b = partner(main, a, true);
        int face = main.cards.get(a).drawInt;

        tap(main, a);
        // The repeated tap on card a must not count as its own pair, so first still holds a
        // afterwards.
        tap(main, a);
        assertEquals(face, shown(cell(main, a)));
        assertEquals("a second tap on the same card is no pair", a, main.first);

        tap(main, b);
        assertEquals(face, shown(cell(main, a)));
        assertEquals(face, shown(cell(main, b)));
        assertFalse(main.adapter.stop);
        tap(main, a);
        assertEquals("a matched card takes no tap", -1, main.first);
    }

    @Test
    public void anotherFaceIgnoresTapsDuringThePauseThenTurnsBothDown() {
        MainActivity main = start(null);
        // c has another face than a, so the turn mismatches; d is c's partner and is tapped during
        // the pause.
        int a = 0, c = partner(main, a, false), d = partner(main, c, true);

        tap(main, a);
        tap(main, c);
        assertTrue(main.adapter.stop);
        assertEquals(main.cards.get(c).drawInt.intValue(), shown(cell(main, c)));
        tap(main, d);
        // The blocked tap leaves d face down and starts no new turn.
        assertEquals(AFApplication.getShirt(), shown(cell(main, d)));
        assertEquals(-1, main.first);

        // Idling for twice PAUSE runs the posted turn-down, after which taps work again, as the
        // later tap on a shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * MainActivity.PAUSE));
        assertFalse(main.adapter.stop);
        assertEquals(AFApplication.getShirt(), shown(cell(main, a)));
        assertEquals(AFApplication.getShirt(), shown(cell(main, c)));
        tap(main, a);
        assertEquals(main.cards.get(a).drawInt.intValue(), shown(cell(main, a)));
        assertEquals(a, main.first);
    }
}
