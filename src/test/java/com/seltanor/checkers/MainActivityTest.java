package com.seltanor.checkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.hud.TextNode;
import config.BoardVariant;
import model.Color2;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS-w360dp-h640dp")
public class MainActivityTest {

    private static List<String> texts(App app) {
        List<String> texts = new ArrayList<>();
        for (Iterator it = app.gameScreen().childrenIterator(); it.hasNext(); ) {
            Object node = it.next();
            if (node instanceof TextNode) texts.add(((TextNode) node).getText());
        }
        return texts;
    }

    private static String title(App app) {
        return ((Toolbar) app.activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static Intent started(App app) {
        return shadowOf(app.activity).getNextStartedActivity();
    }

    @Test
    public void theChooserStartsEachMode() {
        CheckersApplication.putInt("reglas", BoardVariant.INTERNACIONALES.ordinal());
        CheckersApplication.preferences.edit().putString("turno", "0").commit();
        App app = App.start().choose(2);
        assertEquals(2, CheckersApplication.getInt("clasejugadores", -1));
        assertEquals(2, CheckersApplication.getInt("dificultad", -1));
        assertEquals("International", title(app));
        assertEquals(10, app.board().getRules().getSize());
        assertEquals(20, app.board().piecesOf(Color2.NEGRO).size());
        assertTrue(texts(app).contains("One player"));
        assertTrue(texts(app).contains("Turn - WHITE"));

        app.newGame(5);
        assertEquals(5, CheckersApplication.getInt("clasejugadores", -1));
        assertEquals("keeps the last level", 2, CheckersApplication.getInt("dificultad", -1));
        assertTrue(texts(app).contains("CPU against CPU"));
        app.newGame(4);
        assertTrue(texts(app).contains("Two players"));

        app.newGame(6);
        assertEquals(SettingsActivity.class.getName(), started(app).getComponent().getClassName());
        app.newGame(7);
        Intent share = started(app);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void theMenuStartsWhatItNames() {
        App app = App.start().choose(0);
        Menu menu = ((Toolbar) app.activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals(7, menu.size());
        app.activity.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        assertEquals(SettingsActivity.class.getName(), started(app).getComponent().getClassName());
        app.activity.onOptionsItemSelected(menu.findItem(R.id.action_reglas));
        assertEquals(ReglasActivity.class.getName(), started(app).getComponent().getClassName());
        app.activity.onOptionsItemSelected(menu.findItem(R.id.action_otras));
        assertTrue(started(app).getDataString().contains("developer?id="));
        app.activity.onOptionsItemSelected(menu.findItem(R.id.action_puntuar));
        assertTrue(started(app).getDataString().endsWith("details?id=com.seltanor.checkers"));
        app.activity.onOptionsItemSelected(menu.findItem(R.id.action_compartir));
        assertEquals(Intent.ACTION_CHOOSER, started(app).getAction());
        app.activity.onOptionsItemSelected(menu.findItem(R.id.action_facebook));
        assertTrue(started(app).getDataString().contains("facebook.com"));

        app.activity.onOptionsItemSelected(menu.findItem(R.id.action_nueva));
        assertEquals("New game", shadowOf(App.dialog()).getTitle().toString());
        App.press(App.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Choose the players", shadowOf(App.dialog()).getTitle().toString());
    }

    @Test
    public void backAsksWhetherToLeave() {
        App app = App.start().choose(0);
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        app.frames(1);
        assertEquals("Leave the game", shadowOf(App.dialog()).getTitle().toString());
        App.press(App.dialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Choose the players", shadowOf(App.dialog()).getTitle().toString());

        app.choose(0);
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        app.frames(1);
        App.press(App.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(app.activity.isFinishing());
    }
}
