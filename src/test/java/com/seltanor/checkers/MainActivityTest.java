/*
 * Drives MainActivity through App: the player chooser, the options menu and the back key.
 * Preferences written before App.start decide the rule set of the first game. Item indexes of the
 * chooser are checked against the values stored in CheckersApplication, the toolbar title and the
 * game screen's texts.
 */
package com.seltanor.checkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import config.BoardVariant;
import model.Color2;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS-w360dp-h640dp")
public class MainActivityTest {

    @Test
    public void theChooserStartsEachMode() {
        // Written before start, so the first game is played with international rules.
        CheckersApplication.putInt("reglas", BoardVariant.INTERNACIONALES.ordinal());
        CheckersApplication.preferences.edit().putString("turno", "0").commit();
        // Item 2 stores 2 both as the player mode and as the level.
        App app = App.start().choose(2);
        assertEquals(2, CheckersApplication.getInt("clasejugadores", -1));
        assertEquals(2, CheckersApplication.getInt("dificultad", -1));
        assertEquals("International", app.toolbar().getTitle().toString());
        assertEquals(10, app.board().getRules().getSize());
        // International size 10 holds 20 men per side.
        assertEquals(20, app.board().piecesOf(Color2.NEGRO).size());
        assertTrue(app.texts(".*").contains("One player"));
        assertTrue(app.texts(".*").contains("Turn - WHITE"));

        // Item 5 changes the player mode but leaves the stored level at 2.
        app.newGame(5);
        assertEquals(5, CheckersApplication.getInt("clasejugadores", -1));
        assertEquals("keeps the last level", 2, CheckersApplication.getInt("dificultad", -1));
        assertTrue(app.texts(".*").contains("CPU against CPU"));
        app.newGame(4);
        assertTrue(app.texts(".*").contains("Two players"));

        // Items 6 and 7 start an activity instead of a game: the settings screen, and a chooser
        // wrapping an ACTION_SEND intent.
        app.newGame(6);
        assertEquals(SettingsActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        app.newGame(7);
        Intent share = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void theMenuStartsWhatItNames() {
        App app = App.start().choose(0);
        // The toolbar menu has seven items.
        assertEquals(7, app.toolbar().getMenu().size());
        assertEquals(SettingsActivity.class.getName(), app.menu(R.id.action_settings).getComponent().getClassName());
        assertEquals(ReglasActivity.class.getName(), app.menu(R.id.action_reglas).getComponent().getClassName());
        assertTrue(app.menu(R.id.action_otras).getDataString().contains("developer?id="));
        assertTrue(app.menu(R.id.action_puntuar).getDataString().endsWith("details?id=com.seltanor.checkers"));
        assertEquals(Intent.ACTION_CHOOSER, app.menu(R.id.action_compartir).getAction());
        assertTrue(app.menu(R.id.action_facebook).getDataString().contains("facebook.com"));

        // New game first asks to confirm; the chooser opens only after the positive button.
        app.menu(R.id.action_nueva);
        assertEquals("New game", shadowOf(App.dialog()).getTitle().toString());
        App.press(App.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Choose the players", shadowOf(App.dialog()).getTitle().toString());
    }

    @Test
    public void backAsksWhetherToLeave() {
        App app = App.start().choose(0);
        // The leave dialog is checked only after one frame has run.
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        app.frames(1);
        assertEquals("Leave the game", shadowOf(App.dialog()).getTitle().toString());
        // The neutral button leads back to the player chooser instead of leaving.
        App.press(App.dialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Choose the players", shadowOf(App.dialog()).getTitle().toString());

        app.choose(0);
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        app.frames(1);
        // The positive button finishes the activity.
        App.press(App.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(app.activity.isFinishing());
    }
}
