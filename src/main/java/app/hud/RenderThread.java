/*
 * Runs the frame loop on its own thread for as long as `running` is set. Each pass with a valid
 * surface measures the elapsed seconds and locks a canvas. The scene then prepares, handles input
 * and updates, after which the canvas is cleared to black, drawn and posted. setRunning(false)
 * ends the loop after the current pass.
 */
package app.hud;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.SurfaceHolder;

public class RenderThread extends Thread {

    private SurfaceHolder holder;
    private ScreenSurfaceView scene;
    private boolean running;

    public RenderThread(SurfaceHolder holder, ScreenSurfaceView scene) {
        this.holder = holder;
        this.scene = scene;
    }

    public void setRunning(boolean run) {
        running = run;
    }

    @Override
    public void run() {
        float delta = 0;
        long lastTime = System.nanoTime();
        Canvas canvas;
        while (running) {
            if (holder.getSurface().isValid()) {
                // Seconds elapsed since the previous valid frame.
                delta = (System.nanoTime() - lastTime) / 1000000000.0f;
                lastTime = System.nanoTime();

                // A hardware-accelerated canvas is used on API 26 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canvas = holder.lockHardwareCanvas();
                } else {
                    canvas = holder.lockCanvas();
                }
                scene.prepareFrame();
                scene.handleInput();
                scene.updateFrame(delta);

                // Locking can return null. The update has still run, but drawing, posting and
                // finishFrame are skipped for that pass.
                if (canvas != null) {
                    canvas.drawColor(Color.BLACK);
                    scene.drawFrame(canvas);
                    holder.unlockCanvasAndPost(canvas);
                    scene.finishFrame();
                }
            }
        }
    }
}
