/*
 * Robolectric tests that start the app, pick a menu entry and play English checkers through taps
 * and frame steps. They check the board, the turn, the counters, sounds, vibration, dialogs and
 * the stored game statistics. Before each test, settings stores the rule set and the first turn.
 * The move helper taps a piece, then its target, and then runs 60 frames, after which the tests
 * expect the move to be applied. Squares are given as (column, row), with row 0 at the top and
 * white starting on the bottom rows.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static model.Color2.BLANCO;
import static model.Color2.NEGRO;
import static model.PieceKind.PEON;
import static model.PieceKind.REINA;
import static model.PieceKind.VACIA;

import android.content.DialogInterface;
import android.view.MotionEvent;

import com.seltanor.checkers.App;
import com.seltanor.checkers.CheckersApplication;
import com.seltanor.checkers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Iterator;
import java.util.List;

import app.checkers.ai.MoveGenerator;
import app.checkers.ai.Square;
import app.hud.EffectButton;
import app.hud.SceneNode;
import config.BoardVariant;
import model.Color2;

/**
 * Games played from the app's start: English checkers, white (the player's colour) moving first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS-w360dp-h640dp")
public class PlayTest {

    @Before
    public void settings() {
        // Stores the CHECKERS ordinal under the rules key, so every game here is played on the 8x8
        // English rules.
        CheckersApplication.putInt("reglas", BoardVariant.CHECKERS.ordinal());
        // "0" is BLANCO's ordinal, so white moves first; one test later writes "1" to give black
        // the first move.
        CheckersApplication.preferences.edit().putString("turno", "0").commit();
    }

    private static List<String> counters(App app) {
        // Collects every on-screen text made only of digits; the tests read these as four counters
        // that change with captures.
        return app.texts("\\d+");
    }

    private static Square at(App app, int column, int row) {
        return app.board().getSquare(column, row);
    }

    private static void move(App app, int column, int row, int toColumn, int toRow) {
        // The 60 frames let the move's animation finish, so the board and the turn are updated
        // before the next check.
        app.tapSquare(column, row).tapSquare(toColumn, toRow).steps(60);
    }

    private static String dialogTitle() {
        return shadowOf(App.dialog()).getTitle().toString();
    }

    @Test
    public void playingByTouch() {
        // Turns on capture sounds and vibration so that the capture later in the test can be
        // checked for both.
        CheckersApplication.preferences.edit().putBoolean("sonidocapturas", true).putBoolean("vibracion", true).commit();
        App app = App.start().choose(4);
        // Row 2 holds a black man, which white, the player, may not move.
        app.tapSquare(1, 2);
        assertEquals("It is not your turn", app.message());
        // At the start, (1,6) is a white man whose forward squares (0,5) and (2,5) are held by its
        // own men.
        app.tapSquare(1, 6);
        assertEquals("This piece is blocked", app.message());
        EffectButton messageView = (EffectButton) app.boardView().childrenIterator().next();
        // 200 frames let the message's animation run out.
        app.steps(200);
        assertTrue("a message shown over another ends idle", messageView.getState() < SceneNode.STATE_BUSY);
        app.tapSquare(2, 5);
        // From (2,5), a white man can step only to (1,4) or (3,4), which gives two final moves.
        MoveGenerator.MoveResult hints = app.game().movesFrom(at(app, 2, 5), BLANCO);
        assertEquals(2, hints.finals.size());
        assertTrue(shadowOf(App.sounds()).wasResourcePlayed(R.raw.click));

        // After 3 frames the board is unchanged; after 60 more the man stands on (3,4) and black
        // is to move.
        app.tapSquare(3, 4).steps(3);
        assertEquals("moving, not yet applied", BLANCO, at(app, 2, 5).color);
        app.steps(60);
        assertEquals(VACIA, at(app, 2, 5).piece);
        assertEquals(BLANCO, at(app, 3, 4).color);
        assertEquals(NEGRO, app.game().getTurn());

        // Black steps to (4,3), in front of white's man, and leaves (5,2) empty behind it, so
        // white now has a capture.
        move(app, 5, 2, 4, 3);
        // While a capture exists, tapping another man is refused, and no capture sound has been
        // played yet.
        app.tapSquare(0, 5);
        assertEquals("A capture is compulsory", app.message());
        assertFalse(shadowOf(App.sounds()).wasResourcePlayed(R.raw.shot));
        // The jump over (4,3) lands on (5,2) and removes one of black's twelve men; it plays the
        // shot sound and vibrates for 6 ms.
        move(app, 3, 4, 5, 2);
        assertEquals(VACIA, at(app, 4, 3).piece);
        assertEquals(11, app.board().piecesOf(NEGRO).size());
        assertEquals(List.of("0", "1", "0", "0"), counters(app));
        assertTrue(shadowOf(App.sounds()).wasResourcePlayed(R.raw.shot));
        assertEquals(6, shadowOf(CheckersApplication.vibrator).getMilliseconds());
        assertEquals(NEGRO, app.game().getTurn());

        // The framework recycles each event once delivered, and down and up may come within a frame.
        for (int[] square : new int[][]{{6, 1}, {4, 3}}) {
            // Raw touches at each square's centre move black's man from (6,1) over white's man on
            // (5,2) to (4,3).
            float[] p = app.centre(square[0], square[1]);
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(0, 0, action, p[0], p[1], 0);
                app.scene.onTouchEvent(event);
                event.recycle();
            }
            app.steps(1);
        }
        app.steps(60);
        assertEquals(NEGRO, at(app, 4, 3).color);
    }

    @Test
    public void theCpuAnswersByItself() {
        App app = App.start().choose(3);
        // Empties the board, places one man of each colour and then starts play.
        app.clear().put(4, 5, BLANCO, PEON).put(1, 2, NEGRO, PEON).play();
        // The CPU's man at (1,2) answers by going to (0,3), not to (2,3), where white at (3,4)
        // could jump it.
        move(app, 4, 5, 3, 4);
        assertEquals("level 3 gives nothing away", NEGRO, at(app, 0, 3).color);
        assertEquals(BLANCO, app.game().getTurn());

        // Starts a game that, as the next checks show, the CPU plays on both sides.
        app.newGame(0).newGame(5);
        // Runs up to 60000 frames and stops as soon as the dialog title starts with "The winner".
        for (int i = 0; i < 60000 && !dialogTitle().startsWith("The winner"); i++) app.steps(1);
        assertTrue("two CPUs play to the end", dialogTitle().startsWith("The winner"));
        assertEquals("and that game is not counted", 0, CheckersApplication.getInt("pjugadas", 0));

        // Closes the result dialog with its negative button.
        App.press(App.dialog(), DialogInterface.BUTTON_NEGATIVE);
        app.newGame(0).clear().put(2, 5, BLANCO, PEON).put(3, 4, NEGRO, PEON).play();
        // White's jump takes the only black man and ends the game, which is then counted.
        move(app, 2, 5, 4, 3);
        assertEquals("the next game with a human is", 1, CheckersApplication.getInt("pjugadas", 0));
    }

    @Test
    public void undoTakesBackTheLastMoveOfEachSide() {
        App app = App.start().choose(4);
        // Each side loses one man in these four moves: white jumps to (5,2), and black jumps back
        // from (6,1) to (4,3).
        move(app, 2, 5, 3, 4);
        move(app, 5, 2, 4, 3);
        move(app, 3, 4, 5, 2);
        move(app, 6, 1, 4, 3);
        assertEquals(List.of("1", "1", "0", "0"), counters(app));

        // One undo reverses both the black recapture and the white capture, which brings back the
        // position after black's first move.
        undo(app);
        assertEquals(List.of("0", "0", "0", "0"), counters(app));
        assertEquals(BLANCO, at(app, 3, 4).color);
        assertEquals(NEGRO, at(app, 4, 3).color);
        assertEquals(NEGRO, at(app, 6, 1).color);
        assertEquals(VACIA, at(app, 5, 2).piece);
        assertEquals(12, app.board().piecesOf(NEGRO).size());

        // A black king stands where white can jump it, and the extra men on each side keep the
        // game going after the jump.
        app.newGame(4).clear().put(2, 5, BLANCO, PEON).put(3, 4, NEGRO, REINA).put(6, 1, NEGRO, PEON).put(6, 7, BLANCO, PEON).play();
        move(app, 2, 5, 4, 3);
        assertEquals(List.of("0", "0", "0", "1"), counters(app));
        // Black replies with a plain step, so the undo goes back over both moves.
        move(app, 6, 1, 7, 2);
        undo(app);
        assertEquals("a move that took only a king", List.of("0", "0", "0", "0"), counters(app));
        assertEquals(REINA, at(app, 3, 4).piece);

        // With "1" stored, black, the CPU, moves first in the next game.
        CheckersApplication.preferences.edit().putString("turno", "1").commit();
        app.newGame(0).steps(60);
        assertEquals("the CPU moved first", 1, rowCount(app, NEGRO, 3));
        move(app, 2, 5, 3, 4);
        // Two undos go back past the CPU's opening move to the starting position.
        undo(app);
        undo(app);
        assertEquals("back to the start, the CPU's first move too", 0, rowCount(app, NEGRO, 3));
        assertEquals(4, rowCount(app, NEGRO, 2));
        assertEquals("the CPU is to move again", NEGRO, app.game().getTurn());
        // Given frames, the CPU plays its opening move again.
        app.steps(60);
        assertEquals(1, rowCount(app, NEGRO, 3));
        undo(app);
        assertEquals("the button still answers", 0, rowCount(app, NEGRO, 3));
    }

    /**
     * Counts the pieces of one colour that stand on the given row.
     */
    private static int rowCount(App app, Color2 color, int row) {
        int n = 0;
        for (Object s : app.board().piecesOf(color)) if (((Square) s).row == row) n++;
        return n;
    }

    private static void undo(App app) {
        // The last EffectButton among the game screen's children is taken as the undo button.
        EffectButton undo = null;
        for (Iterator it = app.gameScreen().childrenIterator(); it.hasNext(); ) {
            Object node = it.next();
            if (node instanceof EffectButton) undo = (EffectButton) node;
        }
        float x = undo.getBounds().exactCenterX(), y = undo.getBounds().exactCenterY();
        // Presses and releases at the button's centre.
        app.touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void gameOverCountsGamesWithAHuman() {
        App app = App.start().choose(0);
        // The white man at (3,2) can jump the black man at (2,1) and land on (1,0), white's far
        // row.
        app.clear().put(3, 2, BLANCO, PEON).put(2, 1, NEGRO, PEON).play();
        // The jump crowns the man and leaves black with no pieces, so white wins.
        move(app, 3, 2, 1, 0);
        assertEquals("crowned", REINA, at(app, 1, 0).piece);
        assertEquals("The winner is White", dialogTitle());
        assertEquals(List.of("Turn - Game over"), app.texts("Turn.*"));
        assertEquals(1, CheckersApplication.getInt("pjugadas", 0));
        assertEquals(1, CheckersApplication.getInt("vblancas", 0));
        // Calling play again must not count the finished game a second time.
        app.play();
        assertEquals("counted once", 1, CheckersApplication.getInt("pjugadas", 0));

        // The positive button starts a new game with the full set of men.
        App.press(App.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("another game", 12, app.board().piecesOf(NEGRO).size());
        // Each man stands on its own far row and cannot move forward, so neither side can move and
        // the game ends in a draw.
        app.clear().put(1, 0, BLANCO, PEON).put(0, 7, NEGRO, PEON).play();
        assertEquals("Draw", dialogTitle());
        assertEquals(2, CheckersApplication.getInt("pjugadas", 0));
    }
}
