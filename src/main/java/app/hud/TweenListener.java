/*
 * Callback set for PropertyTween: change and end hooks for x, y, width, height and alpha, pause
 * tick and end hooks, a start hook and the required onFinished. Every hook except onFinished does
 * nothing by default, so a subclass overrides only what it needs.
 */
package app.hud;

public abstract class TweenListener {
	public void onXChanged(float oldValue, float newValue, AbstractSceneNode manipulatedElement) {};
	public void onYChanged(float oldValue, float newValue, AbstractSceneNode manipulatedElement) {};
	public void onWidthChanged(float oldValue, float newValue, AbstractSceneNode manipulatedElement) {};
	public void onHeightChanged(float oldValue, float newValue, AbstractSceneNode manipulatedElement) {};
	public void onAlphaChanged(int oldValue, int newValue, AbstractSceneNode manipulatedElement) {};
	/**
	 * PropertyTween passes 0 as oldValue to every end hook; newValue is the target for x, y and
	 * alpha and the last step for width and height.
	 */
	public void onXEnd(float oldValue, float newValue, AbstractSceneNode manipulatedElement) {}
	public void onYEnd(float oldValue, float newValue, AbstractSceneNode manipulatedElement) {}
	public void onWidthEnd(float oldValue, float newValue, AbstractSceneNode manipulatedElement) {}
	public void onHeightEnd(float oldValue, float newValue, AbstractSceneNode manipulatedElement) {}
	public void onAlphaEnd(int oldValue, int newValue, AbstractSceneNode manipulatedElement) {}
	public void onPauseTick(float delta, AbstractSceneNode manipulatedElement) {}
	public void onPauseEnd(AbstractSceneNode manipulatedElement) {}
	public void onStart(AbstractSceneNode manipulatedElement) {}
	public abstract void onFinished(AbstractSceneNode manipulatedElement);
}
