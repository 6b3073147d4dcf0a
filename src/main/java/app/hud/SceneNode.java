/*
 * Declares what each HUD scene node provides: drawing, per-frame update, touch handling, position,
 * size, alpha, a parent link, removal marking, a tween and an integer state.
 */
package app.hud;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface SceneNode {
	void draw(Canvas c);
	void setX(float x);
	public float getX();
	float getY();
	PropertyTween getTween();
	public void setY(float y);
	public void setLocation(float x, float y);
	public void setAlpha(int value);
	public float getHeight();
	public float getWidth();
	public int getAlpha();
	public void update(float delta);
	public boolean handleTouch(MotionEvent event);
	public void setMarkedForRemoval(boolean marked);
	public void setParent(HuiScreen screen);
	public SceneNode getParent();
	public void detach();
	public boolean isMarkedForRemoval();
	public void setState(int state);
	public int getState();
	/**
	 * SceneView updates only nodes in states 1 and 2, offers touches only below STATE_BUSY and
	 * draws only below STATE_INVISIBLE.
	 */
	public static final int STATE_BUSY = 2;
	public static final int STATE_FINISHED = 3;
	public static final int STATE_INVISIBLE = 4;
}
