/*
 * Robolectric tests that change settings through SettingsActivity and check that they reach the
 * next game, the running game and the rules screen. openSettings builds the activity from the
 * intent that app.menu returns for the settings item. click finds a preference by key, clicks it,
 * and optionally picks an entry in the dialog it opens. It then drains the main looper so the
 * stored value is in place before the caller asserts. Stored values are read back through
 * CheckersApplication.getInt or through the game objects that App exposes.
 */
package com.seltanor.checkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import model.Color2;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS-w360dp-h640dp")
public class SettingsTest {

    /**
     * setup() takes the activity through create, start and resume, so its preference ListView and
     * adapter exist before click reads them.
     */
    private static SettingsActivity openSettings(App app) {
        return Robolectric.buildActivity(SettingsActivity.class, app.menu(R.id.action_settings)).setup().get();
    }

    /**
     * Clicks the preference in the settings list, and the item of its list if it has one.
     */
    private static void click(SettingsActivity settings, String key, int item) {
        ListView list = settings.getListView();
        ListAdapter adapter = list.getAdapter();
        // Every adapter row is checked, and rows that are not a Preference or carry another key
        // are skipped, so an unknown key clicks nothing.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object p = adapter.getItem(i);
            if (p instanceof Preference && key.equals(((Preference) p).getKey())) {
                shadowOf(list).performItemClick(i);
            }
        }
        // An item of -1 means the preference has no choice list, such as a checkbox; otherwise
        // item is the 0-based row in the dialog that the click opened.
        if (item >= 0) {
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(dialog.getListView()).performItemClick(item);
            // The list item posts the dialog's dismissal to its window, which Robolectric does
            // not attach: this is that posted step.
            dialog.dismiss();
        }
        // Running the main looper's queued work here lets each click finish, so the caller's next
        // assertion sees the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNextGameReadsTheSettings() {
        App app = App.start().choose(0);
        SettingsActivity settings = openSettings(app);
        // Choosing entry 6 of "reglas" stores the index itself as an int, which the next line
        // checks.
        click(settings, "fichaspropiasblancas", -1);
        click(settings, "turno", 0);
        click(settings, "reglas", 6);
        assertEquals(6, CheckersApplication.getInt("reglas", -1));

        // The settings apply when a new game starts, so the title and rules are read only after
        // newGame.
        app.newGame(4);
        assertEquals("Italian", app.toolbar().getTitle().toString());
        assertEquals(Color2.NEGRO, app.board().getTurn());
        assertEquals("white starts", Color2.BLANCO, app.game().getTurn());
        assertEquals(Color2.NEGRO, app.board().getRules().getCornerColor());

        // A fresh activity is needed to see the summary rebuilt from the stored rule set.
        settings = openSettings(app);
        assertEquals("Italian", settings.findPreference("reglas").getSummary().toString());
        click(settings, "reglas", 9);
        // Entry 2 of the size list yields a 12-square board in the next game, as the assertion
        // below shows.
        click(settings, "p_tamano", 2);
        click(settings, "p_peonesatras", -1);
        app.newGame(4);
        assertEquals(12, app.board().getRules().getSize());
        assertTrue(app.board().getRules().menMoveBackward());
    }

    /**
     * Samples a pixel 3 pixels inside the top-left corner of a square, where a highlight shows but
     * the piece does not. With a 320-pixel board, half is 20, so the sample lands 17 pixels left
     * of and above the centre.
     */
    private static int corner(App app, int column, int row) {
        float[] centre = app.centre(column, row);
        float half = app.boardView().getWidth() / 16;
        return app.frames(1).screen.getPixel((int) (centre[0] - half + 3), (int) (centre[1] - half + 3));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changesDuringAGameReachTheBoard() {
        // The value is written as a string, the form the list preference stores, before start so
        // the first game reads it.
        CheckersApplication.preferences.edit().putString("turno", "0").commit();
        App app = App.start().choose(4);
        assertNotEquals("a piece that can move is marked", corner(app, 1, 6), corner(app, 2, 5));
        SettingsActivity settings = openSettings(app);
        // These changes are made while a game is running and without newGame, so they must reach
        // the board directly.
        click(settings, "ayudas", -1);
        click(settings, "mensajes", -1);
        click(settings, "sonidocapturas", -1);
        click(settings, "vibracion", -1);
        assertEquals("no hints", corner(app, 1, 6), corner(app, 2, 5));

        app.tapSquare(1, 2);
        assertEquals("no message", "", app.message());
        // Each move gets 60 steps so its animation ends before the next tap; the third move
        // captures, taking black from 12 to 11 pieces.
        app.tapSquare(2, 5).tapSquare(3, 4).steps(60);
        app.tapSquare(5, 2).tapSquare(4, 3).steps(60);
        app.tapSquare(3, 4).tapSquare(5, 2).steps(60);
        assertEquals(11, app.board().piecesOf(Color2.NEGRO).size());
        assertTrue(shadowOf(App.sounds()).wasResourcePlayed(R.raw.shot));
        assertEquals(6, shadowOf(CheckersApplication.vibrator).getMilliseconds());

        click(settings, "sonido", -1);
        // Clearing the record makes the check below see only sounds from the tap that follows.
        shadowOf(App.sounds()).clearPlayed();
        app.tapSquare(6, 1);
        assertFalse(shadowOf(App.sounds()).wasResourcePlayed(R.raw.click));
    }

    @Test
    public void theRulesScreenShowsTheRuleSetInForce() {
        CheckersApplication.putInt("reglas", 6);
        App app = App.start().choose(0);
        ReglasActivity rules = Robolectric.buildActivity(ReglasActivity.class, app.menu(R.id.action_reglas)).setup().get();
        // The rules screen's content is a ScrollView whose first child is a single TextView
        // holding all the text, starting with the rule set's name.
        ScrollView scroll = (ScrollView) shadowOf(rules).getContentView();
        String text = ((TextView) scroll.getChildAt(0)).getText().toString();
        assertTrue(text, text.startsWith("Italian\n"));
        assertTrue(text, text.contains("Board size: 8x8"));
        assertTrue(text, text.contains("Men take kings: no"));
        assertTrue(text, text.contains("Take the king as early as possible: yes"));
    }
}
