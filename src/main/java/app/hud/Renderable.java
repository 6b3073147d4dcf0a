/*
 * Per-frame hooks: setup, input, update by a float step, drawing and cleanup.
 */
package app.hud;

import android.graphics.Canvas;

public interface Renderable {
    void prepareFrame();
    void updateFrame(float tpf);
    void handleInput();
    void drawFrame(Canvas canvas);
    void finishFrame();
}
