package com.seltanor.checkers;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.board.BoardView;
import app.board.CheckersGameScreen;
import app.checkers.ai.Board;
import app.checkers.ai.MoveGenerator;
import app.checkers.ai.Square;
import app.hud.EffectButton;
import app.hud.TextNode;
import model.Color2;
import model.PieceKind;
import app.hud.SceneView;

/**
 * Starts the app as Android does and plays the host's part: the surface, frames and touches.
 */
public final class App {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final SceneView scene;
    public final Bitmap screen;

    private App() {
        // setup() takes the activity through create, start and resume; the first resume opens the
        // players chooser.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        scene = (SceneView) ((LinearLayout) activity.findViewById(R.id.juego)).getChildAt(0);
        // The scene gets its size only when the surface reports it, so this comes before any
        // frame.
        shadowOf(scene).getFakeSurfaceHolder().emitSurfaceChanged(0, scene.screenWidth, scene.screenHeight);
        screen = Bitmap.createBitmap(scene.getHolderWidth(), scene.getHolderHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * The app, started with the surface in place; the chooser of the first resume is open.
     */
    public static App start() {
        return new App();
    }

    public static AlertDialog dialog() {
        // Always the most recent dialog, so after a press this returns the one it opened.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Presses a button of the dialog, as a person would.
     */
    public static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Runs the work the click posted to the main looper, such as showing the next dialog,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks item i in the open chooser.
     */
    public App choose(int i) {
        shadowOf(dialog()).clickOnItem(i);
        return this;
    }

    public Toolbar toolbar() {
        return activity.findViewById(R.id.toolbar);
    }

    /**
     * Selects the options menu's item with this id; returns the intent it started, or null.
     */
    public Intent menu(int id) {
        activity.onOptionsItemSelected(toolbar().getMenu().findItem(id));
        // getNextStartedActivity removes the intent it returns, so a second call does not see it
        // again.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * New game from the menu, answered yes, then item i in the chooser.
     */
    public App newGame(int i) {
        menu(R.id.action_nueva);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        return choose(i);
    }

    /**
     * The texts of the game screen that match the pattern.
     */
    public List<String> texts(String pattern) {
        List<String> texts = new ArrayList<>();
        for (Iterator it = gameScreen().childrenIterator(); it.hasNext(); ) {
            Object node = it.next();
            if (node instanceof TextNode && ((TextNode) node).getText().matches(pattern)) {
                texts.add(((TextNode) node).getText());
            }
        }
        return texts;
    }

    public CheckersGameScreen gameScreen() {
        return (CheckersGameScreen) scene.getScreen("contenedor_screen");
    }

    public BoardView boardView() {
        return (BoardView) scene.getScreen("juego_screen");
    }

    /**
     * Reads a private field by name, so renaming that field in BoardView breaks these helpers with
     * an AssertionError.
     */
    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The board and the generator of the game in play.
     */
    public Board board() {
        return (Board) field(boardView(), "board");
    }

    public MoveGenerator game() {
        return (MoveGenerator) field(boardView(), "game");
    }

    /**
     * The last message the board showed.
     */
    public String message() {
        return ((EffectButton) field(boardView(), "messageView")).getLabel().getText();
    }

    public static SoundPool sounds() {
        return (SoundPool) field(CheckersApplication.soundPlayer, "pool");
    }

    /**
     * Empties the board of the game in play, to set a position with put and play.
     */
    public App clear() {
        // Only the squares change. Call play afterwards so the game sees the new position.
        for (Object s : board().piecesOf(Color2.BLANCO)) put((Square) s, Color2.UNKNOWN, PieceKind.VACIA);
        for (Object s : board().piecesOf(Color2.NEGRO)) put((Square) s, Color2.UNKNOWN, PieceKind.VACIA);
        return this;
    }

    private static void put(Square s, Color2 color, PieceKind piece) {
        s.color = color;
        s.piece = piece;
    }

    public App put(int column, int row, Color2 color, PieceKind piece) {
        put(board().getSquare(column, row), color, piece);
        return this;
    }

    /**
     * Lets the game find the moves of the position, as it does after each move.
     */
    public App play() {
        game().calculateMoves();
        return this;
    }

    /**
     * The screen point at the centre of a square.
     */
    public float[] centre(int column, int row) {
        BoardView view = boardView();
        // One cell is the view width over the board size, e.g. 720/8 = 90, so column 2 is centred
        // 225 from the left edge.
        float cell = view.getWidth() / board().getRules().getSize();
        return new float[]{view.getBounds().left + (column + 0.5f) * cell, view.getBounds().top + (row + 0.5f) * cell};
    }

    public App tapSquare(int column, int row) {
        float[] p = centre(column, row);
        return tap(p[0], p[1]);
    }

    /**
     * Runs n frames without drawing, as RenderThread.run does when it gets no canvas.
     */
    public App steps(int n) {
        for (int i = 0; i < n; i++) {
            scene.prepareFrame();
            scene.handleInput();
            scene.updateFrame(1 / 60f);
        }
        return this;
    }

    /**
     * Runs n frames of 1/60 s as RenderThread.run does.
     */
    public App frames(int n) {
        for (int i = 0; i < n; i++) {
            // The same bitmap is reused. The black fill wipes the previous frame before drawing.
            Canvas canvas = new Canvas(screen);
            scene.prepareFrame();
            scene.handleInput();
            scene.updateFrame(1 / 60f);
            canvas.drawColor(Color.BLACK);
            scene.drawFrame(canvas);
            scene.finishFrame();
        }
        return this;
    }

    public App touch(int action, float x, float y) {
        scene.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        // Input is read in handleInput, so a frame runs after each event to deliver it.
        return steps(1);
    }

    public App tap(float x, float y) {
        // Down and up each get their own frame, so the scene sees two separate events.
        return touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_UP, x, y);
    }
}
