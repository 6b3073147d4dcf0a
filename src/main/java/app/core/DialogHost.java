package app.core;

import android.app.Activity;
import android.content.Context;

import app.hud.SceneView;

/**
 * Owns the SceneView of an activity and answers its surface callbacks: the screens are built on
 * the first surface, the listener sets up the game, and the render loop follows the surface.
 */
public abstract class DialogHost {

    /**
     * Told about the game's life, and optional: a host without one still runs its loop.
     */
    public interface BoardListener {
        void setupGameScreen();
        void onGameReset();
        void onGameOver();
    }

    private final Context context;
    private final SceneView sceneView;
    private BoardListener boardListener;

    public DialogHost(Context context) {
        this.context = context;
        // The SceneView reports its surface events back to this host.
        sceneView = new SceneView(this, context, null);
    }

    /**
     * Builds the screens and hands the root to the SceneView; called once the surface has a size.
     */
    public abstract void createScreens();

    public SceneView getSceneView() {
        return sceneView;
    }

    public Activity getActivity() {
        // The context has to be an Activity, otherwise this throws ClassCastException.
        return (Activity) context;
    }

    public void setBoardListener(BoardListener boardListener) {
        this.boardListener = boardListener;
    }

    public void onSurfaceSized() {
        createScreens();
    }

    public void onSceneBuilt() {
        // The game screen is set up before the loop starts, so the first frame already has a game.
        if (boardListener != null) boardListener.setupGameScreen();
        sceneView.startLoop();
    }

    public void onSurfaceChanged() {
        sceneView.restartLoop();
    }

    public void onSurfaceDestroyed() {
        sceneView.stopLoop();
    }
}
