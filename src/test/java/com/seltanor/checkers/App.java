package com.seltanor.checkers;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import app.board.BoardView;
import app.board.CheckersGameScreen;
import app.checkers.ai.Board;
import app.checkers.ai.MoveGenerator;
import app.hud.SceneView;

/**
 * Starts the app as Android does and plays the host's part: the surface, frames and touches.
 */
public final class App {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final SceneView scene;
    public final Bitmap screen;
    private final Canvas canvas;

    private App() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        scene = (SceneView) ((LinearLayout) activity.findViewById(R.id.juego)).getChildAt(0);
        shadowOf(scene).getFakeSurfaceHolder().emitSurfaceChanged(0, scene.screenWidth, scene.screenHeight);
        screen = Bitmap.createBitmap(scene.getHolderWidth(), scene.getHolderHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(screen);
    }

    /**
     * The app, started with the surface in place; the chooser of the first resume is open.
     */
    public static App start() {
        return new App();
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Picks item i in the open chooser.
     */
    public App choose(int i) {
        shadowOf(dialog()).clickOnItem(i);
        return this;
    }

    public CheckersGameScreen gameScreen() {
        return (CheckersGameScreen) scene.getScreen("contenedor_screen");
    }

    public BoardView boardView() {
        return (BoardView) scene.getScreen("juego_screen");
    }

    private Object field(String name) {
        try {
            Field f = BoardView.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(boardView());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The board and the generator of the game in play.
     */
    public Board board() {
        return (Board) field("board");
    }

    public MoveGenerator game() {
        return (MoveGenerator) field("game");
    }

    /**
     * The screen point at the centre of a square.
     */
    public float[] centre(int column, int row) {
        BoardView view = boardView();
        float cell = view.getWidth() / board().getRules().getSize();
        return new float[]{view.getBounds().left + (column + 0.5f) * cell, view.getBounds().top + (row + 0.5f) * cell};
    }

    public App tapSquare(int column, int row) {
        float[] p = centre(column, row);
        return tap(p[0], p[1]);
    }

    /**
     * Runs n frames of 1/60 s as RenderThread.run does.
     */
    public App frames(int n) {
        for (int i = 0; i < n; i++) {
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
        return frames(1);
    }

    public App tap(float x, float y) {
        return touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_UP, x, y);
    }
}
