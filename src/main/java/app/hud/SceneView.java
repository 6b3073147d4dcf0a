/*
 * Hosts the HUD scene on a SurfaceView and drives it from a RenderThread. Touch and key events
 * arriving on the UI thread are queued in synchronized lists, and the loop consumes them in
 * handleInput and prepareFrame besides calling updateFrame and drawFrame. The screen tree under
 * the root is flattened into renderList in depth-first order: each screen, then its non-screen
 * children, then its sub-screens. The list is rebuilt only when rebuildNeeded is set. Drawing
 * walks the list forward, while updates, touches and keys walk it backward so later, deeper nodes
 * come first. The loop stops itself after an idle frame, and a new event starts a fresh thread
 * when the old one has ended.
 */
package app.hud;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import app.core.DialogHost;

public class SceneView extends ScreenSurfaceView implements
		SurfaceHolder.Callback, View.OnKeyListener {
	public enum AspectRatio {
		CORTA, RECTANGULAR, PANORAMICA, UNKNOWN
	}

	private DialogHost app;
	private SurfaceHolder holder;
	/**
	 * When set, the next update, draw or touch pass rebuilds renderList before using it.
	 */
	boolean rebuildNeeded;


	private RenderThread gameLoop;
	private boolean surfaceReady;
	private float offsetX, offsetY;
	private AspectRatio relacionAspectoPantalla;
	private List<SceneNode> renderList;
	private List<MotionEvent> touchEvents;
	private List<KeyEvent> keyEvents;
	private boolean keyReleased;
	private HuiScreen rootNode;
	private SceneNode focusedElement;
	/**
	 * Scratch stack shared by buildRenderList and collectDescendants for their iterative walk;
	 * each leaves it empty when its walk ends.
	 */
	private Stack<Iterator<HuiScreen>> iteratorStack;
	/**
	 * loopIdle tells finishFrame to stop the loop; touchReleased stays false from a touch going
	 * down until its UP or CANCEL.
	 */
	boolean loopIdle, touchReleased;

	public SceneView(DialogHost app, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.app = app;

		surfaceReady = false;

		loopIdle = false;
		touchReleased = true;
		keyReleased = true;
		touchEvents = new ArrayList<>();
		keyEvents = new ArrayList<>();
		renderList = new ArrayList<>();
		iteratorStack = new Stack<>();
		
	
		

		setFocusableInTouchMode(true);
		requestFocus(); 
		setOnKeyListener(this);

		holder = getHolder();
		holder.setFormat(PixelFormat.RGB_565);
		holder.addCallback(this);
		
	
		


	}

	private void refreshRenderList() {
		if (rebuildNeeded) {
			rebuildNeeded = false;
			renderList.clear();
			buildRenderList();
		}
	}
	/**
	 * Preorder walk without recursion. Before descending into a screen the current iterator is
	 * pushed, and when a screen has no sub-screens, iterators are popped until one has more or the
	 * stack is empty. Example: a root holding screens A and B, with A holding button a and screen
	 * A1, gives A, a, A1, B; the root itself is not listed.
	 */
	private void buildRenderList() {

		//Assume 1 root node to start with;
		Iterator<HuiScreen> it = rootNode.iterator();
		
		while (it.hasNext()) {
			HuiScreen child = it.next();
			renderList.add(child);
			
			Iterator<SceneNode> childIterator = child.childrenIterator();
			while (childIterator.hasNext()) {
				
				SceneNode node = childIterator.next();
				// Screens are added by the outer walk, so skipping them here lists each one once.
				if (!(node instanceof HuiScreen)) renderList.add(node);
			}
			
			iteratorStack.push(it);
			it = child.iterator();
			if (!it.hasNext()) {
				it = iteratorStack.pop();
				while (!it.hasNext() && !iteratorStack.isEmpty()) it = iteratorStack.pop();
			}
		}

		

	}

	/**
	 * Prepares and overlays the screen only the first time; a screen that is already prepared is
	 * attached as it is.
	 */
	public void addElement(HuiScreen element) {
		if (!element.isPrepared())  {
			element.prepare();
			element.addOverlay();
		}
		rootNode.addChild(element);
			
	}
	/**
	 * Puts the screen's tree under the root and shows it: its nodes leave the invisible state they
	 * start in.
	 */
	public void setRootScreen(HuiScreen screen) {
		rootNode.addChild(screen);
		for (SceneNode node : collectDescendants(screen)) node.setState(0);
		rebuildNeeded = true;
	}

	public HuiScreen getScreen(String name) {
		return (HuiScreen) findElementByName(name);
	}

	/**
	 * Same walk as buildRenderList, but it starts with the screen itself and its own non-screen
	 * children, so the result includes the screen.
	 */
	public List<SceneNode> collectDescendants(HuiScreen screen) {
		List<SceneNode> descendants = new ArrayList<>();
		Iterator<HuiScreen> it = screen.iterator();
		descendants.add(screen);
		Iterator<SceneNode> childIterator = screen.childrenIterator();
		while (childIterator.hasNext()) {
			
			SceneNode node = childIterator.next();
			if (!(node instanceof HuiScreen)) descendants.add(node);
		} 
		while (it.hasNext()) {
			HuiScreen child = it.next();
			descendants.add(child);
			
            childIterator = child.childrenIterator();
			while (childIterator.hasNext()) {
				SceneNode node = childIterator.next();
				if (!(node instanceof HuiScreen)) descendants.add(node);
			}
			
			iteratorStack.push(it);
			it = child.iterator();
			if (!it.hasNext()) {
				it = iteratorStack.pop();
				while (!it.hasNext() && !iteratorStack.isEmpty()) it = iteratorStack.pop();
			}
		}

		
		return descendants;
	}

	@Override
	public synchronized void updateFrame(float delta) {
		
		refreshRenderList();
		boolean updated = false;
		boolean eliminable = false;
		
		// Walks from the end so later-listed nodes update first; marked nodes are only noted here
		// and are removed after the loop.
		for (int index = renderList.size() - 1; index >= 0 ; index--) {
			SceneNode elem = renderList.get(index);
			if (elem.isMarkedForRemoval()) {
				eliminable = true;
				continue;
			}
			
			int state = elem.getState();
			// Only states 1 and 2 are updated and advance their tween; state 0, finished and
			// invisible nodes are left alone.
			if (state > 0 && state < SceneNode.STATE_FINISHED) {
				elem.update(delta);
				if (elem.getTween() != null) elem.getTween().advance(delta);
				updated = true;
			}
			
		}
		// The loop may idle only if nothing was updated this frame and no touch or key is held
		// down.
		loopIdle = !updated && touchReleased 
				&& keyReleased;
		
		if (eliminable) {
			for (int index = 0; index < renderList.size(); index++) {
				SceneNode elem = renderList.get(index);
				if (elem.isMarkedForRemoval()) {
					elem.setMarkedForRemoval(false);
					HuiScreen parent = (HuiScreen) elem.getParent();
					elem.detach();
					parent.removeChild(elem);
					if (elem instanceof HuiScreen) {
						// A removed screen takes its whole subtree out of the render list, the
						// screen included, taken from the end of the collected list back to its
						// start.
						List<SceneNode> descendants = collectDescendants((HuiScreen) elem);
						int rIndex = descendants.size() -1;
						
						while (!descendants.isEmpty()) {
						  SceneNode descendant = descendants.remove(rIndex);
						  rIndex--;
						  descendant.setMarkedForRemoval(false);
						  renderList.remove(descendant);
						}
					} else  renderList.remove(elem);
				}
			}
		}
		
	}

	@Override
	public synchronized void drawFrame(Canvas canvas) {
		if (canvas == null)  return;
		
		// parentElem tracks which screen's clip is applied, starting at the root, whose clip is
		// never saved.
		HuiScreen parentElem = rootNode;
		int savedCount = 0;
		refreshRenderList();
		for (int index = 0; index < renderList.size() ; index++) {
			SceneNode elem = renderList.get(index);
			if (elem instanceof HuiScreen) {
				// Keeps the canvas save stack matched to the tree: each step up from the current
				// screen toward the new screen's parent restores one clip, so a screen never
				// inherits a sibling's or cousin's clip.
				while (((HuiScreen) elem).getParent() != parentElem) {
					parentElem = (HuiScreen) parentElem.getParent();
				    canvas.restore();
				 }
				savedCount = canvas.save();	
				canvas.clipRect(((HuiScreen)elem).getBounds());
				
				parentElem = (HuiScreen) elem;
				// Invisible screens still push their clip, which keeps the save stack aligned for
				// their children, but they paint no background.
				if (elem.getState() < SceneNode.STATE_INVISIBLE) {
					if (parentElem.getBackground() == null) canvas.drawColor(parentElem.getBackColor());
					else parentElem.getBackground().draw(canvas);
				}
				}
				
		if (elem.getState() < SceneNode.STATE_INVISIBLE)  elem.draw(canvas);	
			
		}
		
		if (savedCount > 0) canvas.restoreToCount(savedCount);
		
	}
	
	@Override
	public final void handleInput() {
		
	int actionType, index;
		float x, y;
		boolean stop = false;
        
		try {
			synchronized (touchEvents) {


				while (!touchEvents.isEmpty()) {
					
					MotionEvent event = touchEvents.remove(0);
					actionType = event.getAction();
					// Only UP or CANCEL counts as released; any other action keeps the loop from
					// idling.
					touchReleased = actionType == MotionEvent.ACTION_UP || actionType == MotionEvent.ACTION_CANCEL; 
					y = event.getY();
					x = event.getX();
					event.setLocation(x ,y);
					
					
					refreshRenderList();
					
					// Hit testing runs from the end of the list, so the last-drawn, topmost node
					// is offered the touch first, and the search stops once a node reports that it
					// handled the event.
					index = renderList.size() -1;
					stop = false;
					while (index >= 0 && !stop) {
						
						SceneNode elem = renderList.get(index);
						index--;
						if (elem.getState() == SceneNode.STATE_INVISIBLE) continue;
						
						
	
						// the touch point must lie inside the element and every ancestor
						AbstractSceneNode parent = (AbstractSceneNode) elem.getParent();
						boolean outsideViewport = false;
						// A node without a parent skips this loop and is treated as inside,
						// whatever its own bounds.
						while (parent != null && !outsideViewport) {
							outsideViewport = !((AbstractSceneNode) elem).getBounds().contains((int) x, (int)y) || 
							   !parent.getBounds().contains((int) x, (int) y);
							parent = (AbstractSceneNode) parent.getParent();
							
						}
						
						
						// Busy nodes, which includes any whose tween is running, get no touches;
						// states 0 and 1 do.
						if (!outsideViewport && elem.getState() < SceneNode.STATE_BUSY) {
						  stop = elem.handleTouch(event); 
						  // If a different node had focus and the touch lies outside it, that node
						  // receives a CANCEL copy of the event, which is recycled afterwards.
						  if (focusedElement != null && !focusedElement.equals(elem)
								 && !((AbstractSceneNode) focusedElement).getBounds().contains((int) x, (int) y)) {
							   MotionEvent copy = MotionEvent.obtain(event);
							   copy.setAction(MotionEvent.ACTION_CANCEL);
							   focusedElement.handleTouch(copy);
							   copy.setAction(actionType);
							   copy.recycle();
							  
						   }
						  // Focus moves to each node that is offered the touch, even when it does
						  // not consume it and the search goes on.
						  focusedElement = elem;
						}
					
					}
	
				}	 
           }
		 } catch (Exception e) {
			 e.printStackTrace();
		 }

	}
	
	@Override
	public final void prepareFrame() {
		// Handles at most one queued key per call, so a burst of key events is spread over several
		// frames.
		synchronized (keyEvents) {
			if (!keyEvents.isEmpty()) {
				KeyEvent key = keyEvents.remove(0);
				keyReleased = key.getAction() == KeyEvent.ACTION_UP || key.getAction() == 32;
				int index = renderList.size() -1;
				boolean handled = false;
				while (index >= 0 && !handled) {
					
					SceneNode node = renderList.get(index);
					// Only visible screens with a key listener are offered the key, topmost first,
					// until one returns true.
					if (node instanceof HuiScreen && ((HuiScreen) node).hasKeyListener()
							&& (node.getState() < SceneNode.STATE_INVISIBLE))  handled = ((HuiScreen) node).getKeyListener().onKey(this, key.getKeyCode(), key);
					index--;
				}
			}
		}
		
	}
	
	public RenderThread getGameLoop() {
		return gameLoop;
	}

	public DialogHost getHapp() {
		return app;
	}

	public AspectRatio getRelacionAspectoPantalla() {
		return relacionAspectoPantalla;
	}

	@Override
	public void finishFrame() {
		if (loopIdle) stopLoop();
	}
	
	/**
	 * Linear search of renderList, so only nodes in the current list are found and nodes marked
	 * for removal are skipped; returns null when nothing matches.
	 */
	public SceneNode findElementByName(String name) {
		for (Iterator<SceneNode> iterator = renderList.iterator(); iterator.hasNext();) {
			SceneNode node = iterator.next();
			if (((AbstractSceneNode) node).name.equals(name) && !node.isMarkedForRemoval()) return node;
		}
		return null;
	}
	
	public AspectRatio computeAspect(float width, float height) {
		// Percent by which height exceeds width. Example: 1080 by 1920 gives 100 * 840 / 1920 =
		// 43.75, which is PANORAMICA; 1080 by 1440 gives 25, which is CORTA. UNKNOWN is reached
		// only when rel is NaN, as with both sides zero.
		float rel = 100 * (height - width) / height;

		 if (rel >= 33) return AspectRatio.PANORAMICA;
		 else if (rel >= 28 && rel < 33) return AspectRatio.RECTANGULAR;
		 else if (rel < 28) return AspectRatio.CORTA;
		 else return AspectRatio.UNKNOWN;
		 
	}

	public synchronized void restartLoop() {
		
		if (!gameLoop.isAlive()) {
			loopIdle = true;
			startLoop();
		}
		
	}

	public boolean isSurfaceReady() {
		return surfaceReady;
	}

	/**
	 * join(1) waits about a millisecond at most and the loop repeats only on interruption, so the
	 * thread may still be running its last frame when this returns.
	 */
	public void stopLoop() {
		
		boolean retry = true;
		gameLoop.setRunning(false);
		while (retry) {
			try {
				gameLoop.join(1);
				retry = false;
			} catch (InterruptedException e) {
				// lo intenta de nuevo
			}

		}	
	}

	/**
	 * A Java thread can be started only once, so each start builds a new RenderThread.
	 */
	public void startLoop() {
		
		gameLoop = new RenderThread(holder, this);
		gameLoop.setName("HKGLP");
		gameLoop.setPriority(Thread.MAX_PRIORITY);
		gameLoop.setRunning(true);
		gameLoop.start();
	}

	@Override
	public boolean onKey(View v, int keyCode,
			KeyEvent event) {
       
			

		try {
			synchronized (keyEvents) {
				// Key events are queued for the loop thread, and the method returns true for every
				// key, consuming it.
				if (!keyEvents.contains(event))
					keyEvents.add(event);
			}
			
			if (!gameLoop.isAlive()) {
				loopIdle = false;
				startLoop();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
			return true;
		

	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			synchronized (touchEvents) {
				if (!touchEvents.contains(event)) {
					// A copy, as the framework recycles the event once this returns.
					touchEvents.add(MotionEvent.obtain(event));
				}
			}
			if (!gameLoop.isAlive()) {
				loopIdle = false;
				startLoop();

			}

			// Esperando para procesar el click
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w,
			int h) {
		// Setup runs only on the first size change: it sizes the holder from the view's position
		// in the window, creates and prepares the root screen, calls onSurfaceSized before the
		// list is built and onSceneBuilt after. Later changes only notify the app.
		if (!surfaceReady) {
			int viewportCoords[] = new int[2];
			this.getLocationInWindow(viewportCoords);

			setHolderWidth(w - viewportCoords[0]);
			setHolderHeight(screenHeight - viewportCoords[1]);
			offsetY = screenHeight - getHolderHeight();
			offsetX = screenWidth - getHolderWidth();

			relacionAspectoPantalla = computeAspect(w, h);
			surfaceReady = true;
			rootNode = new HuiScreen(this, "_root_screen_");
			rootNode.prepare();
			rootNode.addOverlay();
			

			app.onSurfaceSized();
			buildRenderList();
			app.onSceneBuilt();
		} 
		
		
		app.onSurfaceChanged();
	}

	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.i("vr", "" + holder);

	}

	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		app.onSurfaceDestroyed();

	}

}
