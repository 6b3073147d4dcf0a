/*
 * Animates one scene node's width, height, x, y and alpha over time and then holds for a pause,
 * firing listener callbacks as each value changes and ends. A TweenBuilder reuses or attaches the
 * node's tween and queues what to animate. startAnimation saves the node's state, marks it busy
 * and copies the queued flags into the active ones. advance is then called once per frame with the
 * frame time; when no property is active it restores the saved state and hands over to the next
 * stacked listener. Each property is timed by its own Stopwatch, and a second one paces alpha.
 */
package app.hud;

import java.util.Stack;

import app.core.Stopwatch;

public class PropertyTween {
	/**
	 * Configures the tween that lives on the target node, so repeated builders for the same node
	 * reconfigure one shared instance instead of creating new ones.
	 */
	public static class TweenBuilder {
		AbstractSceneNode target;
		PropertyTween tween;
		public TweenBuilder(AbstractSceneNode target) {
			this.target = target;
			tween = target.getTween();
			// When the node has no tween, one is created and attached, and the value setTween
			// returns is the one this builder configures.
			if (tween == null) {
				tween = new PropertyTween(target);
				tween = target.setTween(tween);
			}
			
			//Resetea todos los flags para configurar nuevamente la animacion
			tween.xQueued = tween.yQueued = tween.alphaQueued = tween.widthQueued = tween.heightQueued = tween.pauseQueued = false;
			// Listeners from the previous configuration are dropped; the active flags and
			// stopwatches are left as they are until startAnimation resets them.
			tween.listener = null;
			tween.pendingListeners.clear();
		}
		
		public PropertyTween build() {
			return tween;		
		}
		/**
		 * Fades from the node's current alpha toward alphaTarget over alphaDuration; in advance,
		 * alphaOrigin only decides the direction and the per-unit delay.
		 */
		public TweenBuilder animateBetween(float alphaOrigin, float alphaTarget,
				float alphaDuration) {
			tween.alphaStart = target.getAlpha();
			tween.alphaStep = alphaOrigin < alphaTarget ? 1.0f: -1.0f;
			tween.alphaOrigin = alphaOrigin;
			tween.alphaTarget = alphaTarget;
			tween.alphaDuration = alphaDuration;
			// Both the active and the queued flag are set here; resetState later copies the queued
			// flag into the active one.
			tween.alphaActive = true;
			tween.alphaQueued = true;
			return this;			
		}
		
		/**
		 * The pause only counts once every other property has finished, so it delays onFinished by
		 * pauseDuration after the motion.
		 */
		public TweenBuilder holdFor(float pauseDuration) {
			tween.pauseActive = true;
			tween.pauseQueued = true;
			tween.pauseDuration = pauseDuration;
			
			return this;
		}
		
	}

	private float xStep, xOrigin, xTarget, xDuration;
	private float xElapsed, yElapsed, alphaElapsed;
	private float yStep, yOrigin, yTarget, yDuration;
	private float alphaStep, alphaOrigin, alphaTarget, alphaDuration;
	private float heightStep, heightOrigin, heightTarget, heightDuration;
	private float pauseDuration;
	private float widthStep, widthOrigin, widthTarget, widthDuration;
	/**
	 * Parent size captured once at construction; both stay 0 when the node has no parent at that
	 * moment.
	 */
	private float parentWidth, parentHeight;
	private float heightElapsed, widthElapsed, pauseElapsed;
	
	private AbstractSceneNode target;
	private TweenListener listener;
	/**
	 * Holds the TweenListener instances waiting their turn, last pushed on top.
	 */
	private Stack pendingListeners;
	
	private Stopwatch xInterp, yInterp, alphaInterp, heightInterp, widthInterp, pauseInterp;
	/**
	 * Paces individual alpha changes, while alphaInterp measures the whole fade against
	 * alphaDuration.
	 */
	private Stopwatch alphaThrottle;
	private boolean xActive, yActive, alphaActive, heightActive, widthActive, pauseActive;
	/**
	 * Queued flags record what the latest builder configured; active flags say what advance is
	 * still animating.
	 */
	private boolean xQueued, yQueued, alphaQueued, heightQueued, widthQueued, pauseQueued;
	private float alphaStart;
	/**
	 * Node state put back once every property and the pause have ended.
	 */
	private int savedState;

	public PropertyTween(AbstractSceneNode target) {
		this.target = target;
		if (this.target.getParent() != null) {
			parentWidth = this.target.getParent().getWidth();
			parentHeight = this.target.getParent().getHeight();
		}
		
		xInterp = new Stopwatch();
		yInterp = new Stopwatch();
		alphaInterp = new Stopwatch();
		alphaThrottle = new Stopwatch();
		pauseInterp = new Stopwatch();
		heightInterp = new Stopwatch();
		widthInterp = new Stopwatch();
		pendingListeners = new Stack();
	
	}
	
	/**
	 * Restarts every timer from zero and switches on exactly the properties queued since the last
	 * builder, so anything not queued stops even if it was mid-animation.
	 */
	private void resetState() {
		alphaThrottle.reset();
		alphaInterp.reset(); 
		xInterp.reset();
		yInterp.reset();
		pauseInterp.reset();
		heightInterp.reset();
		widthInterp.reset();
		
		xActive = xQueued;
	    yActive = yQueued;
		heightActive = heightQueued;
		widthActive = widthQueued;
		alphaActive = alphaQueued;
		pauseActive = pauseQueued;
		pauseElapsed = widthElapsed = heightElapsed = yElapsed = xElapsed = alphaElapsed = 0;
		
	}

	/**
	 * The listener pushed last becomes current and the one before waits on the stack; after each
	 * finish the next one is popped, so listeners run in reverse push order.
	 */
	public PropertyTween pushListener(TweenListener listener) {
		if (this.listener != null) pendingListeners.push(this.listener);
		this.listener = listener;
		return this;
	}
	
	/**
	 * The node's previous state is saved and restored only when every property has ended; a start
	 * while the last animation still runs keeps the state saved before it. The listener's onStart
	 * runs before the timers reset.
	 */
	public void startAnimation() {
		if (!(xActive || yActive || alphaActive || heightActive || widthActive || pauseActive)) savedState  = target.getState();
		
		target.setState(SceneNode.STATE_BUSY);
		
		if (listener != null) listener.onStart(target);
		resetState();
		
		
	}

	/**
	 * Runs one frame: width, height, x, y and alpha advance independently, the pause only once all
	 * of them are inactive, and the finish check last, so a property ending in this call can
	 * complete the whole tween in the same call.
	 */
	public final void advance(float delta) {
		
		
		if (widthActive) {
			widthInterp.tick(delta);
			widthElapsed = widthInterp.getElapsed(delta);
			if (widthActive && widthElapsed <= widthDuration) {
				float start = target.getWidth();
				// Spreads the remaining distance over the remaining time. Example: width 150
				// aiming at 200 with duration 1.0, elapsed 0.5 and delta 0.1 gives 50 / 0.5 * 0.1
				// = 10.
				widthStep = (widthTarget - start) / (widthDuration - widthElapsed ) * delta;
				// A step that would reach or cross the target is set to 0, so during the timed
				// phase the value stops short of the target instead of overshooting.
				if ((widthTarget > widthOrigin && (start + widthStep >= widthTarget)) ||
						      (widthTarget < widthOrigin && (start + widthStep <=  widthTarget))) widthStep = 0;
				target.setWidth(start + widthStep);
				
				
				if (listener != null) listener.onWidthChanged(start, start + widthStep, target);
			} else if (widthActive) {
				// Unlike x, y and alpha, width and height are not set to the target when time runs
				// out; they keep the last value reached.
				widthActive = false;
				widthInterp.reset();
				if (listener != null) listener.onWidthEnd(0 , 0 + widthStep, target);
			}
			
		}
		if (heightActive) {
			heightInterp.tick(delta);
			heightElapsed = heightInterp.getElapsed(delta);
			if (heightActive && heightElapsed <= heightDuration) {
				float start = target.getHeight();
				heightStep = (heightTarget - start) / (heightDuration - heightElapsed ) * delta;
				if ((heightTarget > heightOrigin && (start + heightStep >= heightTarget)) ||
						      (heightTarget < heightOrigin && (start + heightStep <= heightTarget))) heightStep = 0;
				target.setHeight(start + heightStep);
				
				
				if (listener != null) listener.onHeightChanged(start, start + heightStep, target);
			} else if (heightActive) {
				heightActive = false;
				heightInterp.reset();	
				if (listener != null) listener.onHeightEnd(0 , 0 + heightStep, target);
			}
			
		}
		
		if (xActive) {
			xInterp.tick(delta);
			xElapsed = xInterp.getElapsed(delta);
			if (xActive && xElapsed <= xDuration) {
				float start = target.getX();
				xStep = (xTarget - start) / (xDuration - xElapsed ) * delta;
				if ((xTarget > xOrigin && (start + xStep >= xTarget)) ||
						      (xTarget < xOrigin && (start + xStep <= xTarget))) xStep = 0;
				target.setX(start + xStep);
				
				if (listener != null) listener.onXChanged(start, start + xStep, target);
			} else if (xActive) {
				xActive = false;
				
				//asegura recorrer distancia total
				
				target.setX(xTarget);
				xInterp.reset();
				if (listener != null) listener.onXEnd(0 , xTarget, target);
			}
			
		}
		if (yActive) {
			yInterp.tick(delta);
			yElapsed = yInterp.getElapsed(delta);
			if (yActive && yElapsed <= yDuration) {
				float start = target.getY();
				yStep = (yTarget - start) / (yDuration - yElapsed ) * delta;
				if ((yTarget > yOrigin && (start + yStep >= yTarget)) ||
						      (yTarget < yOrigin && (start + yStep <= yTarget))) yStep = 0;
				target.setY(start + yStep);
				
				if (listener != null) listener.onYChanged(start, start + yStep, target);
			} else if (yActive) {
			   yActive = false;
			   //asegura recorrer distancia total
			   target.setY(yTarget);
				yInterp.reset();
				if (listener != null) listener.onYEnd(0 , yTarget, target);
			}
		}
		
		if (alphaActive) {
			alphaInterp.tick(delta);
			alphaElapsed = alphaInterp.getElapsed(delta);
			if (alphaActive && alphaElapsed <= alphaDuration) {
				alphaThrottle.tick(delta);
			
				// Time per unit of alpha. Example: fading from 0 to 255 over 1.0 gives a delay of
				// about 0.0039.
				float alphaDelay = alphaDuration/(alphaTarget - alphaOrigin);
				alphaDelay = Math.abs(alphaDelay);
				
				if (alphaThrottle.getElapsed(delta) > alphaDelay) {
					
					alphaThrottle.reset();
					int alphaActual = target.getAlpha();
					// When a frame is longer than the delay, several units are applied at once:
					// delta 0.016 with delay 0.0039 gives a step of about 4.1, which becomes 4
					// once the sum is cast to int.
					if (alphaDelay < delta) alphaStep = (delta / alphaDelay);
					else alphaStep = 1;
					
					if (alphaOrigin <= alphaTarget) alphaStep = alphaStep;
					else alphaStep = -alphaStep;
					// A step that would leave the 0..255 range is skipped rather than clamped; the
					// end branch below then sets the exact target.
					if (alphaActual + alphaStep >= 0 && alphaActual + alphaStep <= 255) {
						target.setAlpha((int) (alphaActual + alphaStep));
						
						if (listener != null) listener.onAlphaChanged(alphaActual, (int) alphaStep + alphaActual,  target);
						
					}
				}
			} else if (alphaActive) {
				alphaActive = false;
				target.setAlpha((int) alphaTarget);
				alphaInterp.reset();
				alphaThrottle.reset();
				if (listener != null) listener.onAlphaEnd(0 , (int) alphaTarget, target);
				
			}
		}
		
		
		// Time only counts toward the pause while nothing else is moving.
		if (pauseActive && !alphaActive && !xActive && !yActive && !heightActive && !widthActive) {
			pauseInterp.tick(delta);
			pauseElapsed = pauseInterp.getElapsed(delta);
			if (pauseActive && pauseElapsed <= pauseDuration) {
				if (listener != null) listener.onPauseTick(delta, target);
			} else if (pauseActive) {
				pauseActive = false;
				pauseInterp.reset();
				if (listener != null) listener.onPauseEnd(target);
			}
		}
		
		// Restores the saved state and notifies the current listener. The popped listener becomes
		// current, and if advance is called again while nothing is active it receives onFinished
		// on that call.
		if (!xActive && !yActive && !heightActive && !widthActive && !alphaActive && !pauseActive) {
			target.setState(savedState);
			if (listener != null) { 
				listener.onFinished(target);
				if (!pendingListeners.isEmpty()) {
					listener = (TweenListener) pendingListeners.pop();
				} else listener = null;
			}
		}
		
	}
	
}
