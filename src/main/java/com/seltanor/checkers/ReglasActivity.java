/*
 * Reads the stored rule-set index and builds the matching GameConfig, and shows the set's name
 * followed by one line per rule in a scrolling text view. The custom set is read from the settings
 * screen's preferences; every other index comes from the fixed table. The two line overloads
 * append to the shared builder, so text must exist before the first line call.
 */
package com.seltanor.checkers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import app.board.CheckersGameScreen;
import app.checkers.ai.GameConfig;
import app.checkers.ai.GameConfigs;
import config.BoardVariant;
import model.Color2;

/**
 * Shows the name and the rules of the rule set that the next game is played with.
 */
public class ReglasActivity extends Activity {
    private StringBuilder text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the game screen's default index when no rule set has been stored.
        int variant = CheckersApplication.getInt(CheckersApplication.rulesKey, CheckersGameScreen.defaultRulesIndex());
        // The stored value is a BoardVariant ordinal, so the custom entry is recognised by
        // comparing it with the PERSONALIZADAS ordinal.
        GameConfig c = variant == BoardVariant.PERSONALIZADAS.ordinal()
                ? GameConfigs.fromPreferences(CheckersApplication.preferences)
                : GameConfigs.forVariant(BoardVariant.values()[variant]);

        text = new StringBuilder(GameConfigs.variantName(this, variant)).append('\n');
        line(R.string.pref_tamano, c.getSize() + "x" + c.getSize());
        // The corner colour is shown as a yes or no answer to whether the corner square is white.
        line(R.string.pref_esquinablanca, c.getCornerColor().equals(Color2.BLANCO));
        line(R.string.pref_capturaobligada, c.isCaptureMandatory());
        line(R.string.pref_peonesatras, c.menMoveBackward());
        line(R.string.pref_reinavuela, c.canKingContinue());
        line(R.string.pref_peoncomereina, c.canManTakeKing());
        line(R.string.pref_coronaencaptura, c.promotesOnLanding());
        line(R.string.pref_nivelmenor, c.keepsLowestLevel());
        line(R.string.pref_reinaprimero, c.keepsKingPaths());
        line(R.string.pref_maxcapturas, c.keepsMostCaptures());
        line(R.string.pref_mejorvalor, c.keepsBestValued());
        line(R.string.pref_productiva, c.keepsProductive());
        line(R.string.pref_sinaterrizajelejano, c.removesLosingKingPaths());

        TextView view = new TextView(this);
        view.setPadding(24, 24, 24, 24);
        view.setText(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }

    /**
     * Appends a new line holding the localized title, a colon and the value's text.
     */
    private void line(int title, Object value) {
        text.append('\n').append(getString(title)).append(": ").append(value);
    }

    private void line(int title, boolean value) {
        // Turns a flag into the localized yes or no string and passes it to the Object overload.
        line(title, (Object) getString(value ? R.string.si : R.string.no));
    }
}
