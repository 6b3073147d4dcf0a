/*
 * Callback for button touches; returning true reports the event handled.
 */
package app.hud;

import android.view.MotionEvent;

public interface ButtonListener {
    public boolean onButtonTouch(EffectButton b, MotionEvent e);
}
