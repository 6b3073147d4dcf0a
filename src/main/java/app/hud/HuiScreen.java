/*
 * Screen node of a scene graph that fills its host view and holds a list of child nodes, an
 * optional background sprite and a background color. Moving, fading or changing the state of the
 * screen pushes the change down to its children, and moves keep each child's position relative to
 * the screen. A screen can only be built once the host surface is ready. Children go in through
 * addChild, which first marks this screen, and any nested screen, as prepared. Iteration yields
 * only the direct children that are themselves screens.
 */
package app.hud;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HuiScreen extends AbstractSceneNode
  implements Iterable<HuiScreen>
{
  private View.OnKeyListener keyListener;
  private BitmapSprite background;
  private List<SceneNode> children;
  public final Resources resources;
  private final SceneView host;
  private int backColor;
  private TextNode overlay;
  /**
   * Scratch list that every iterator() call clears and refills; one list serves all iterators.
   */
  private List<HuiScreen> childScreens;
  public final int holderHeight;
  public final int holderWidth;
  public final int screenHeight;
  public final int screenWidth;
  /**
   * Set once by prepare() and never cleared in this class.
   */
  private boolean prepared;
  private boolean overlayAdded;
  public final float density;
  private int nestedStateMode;

  public HuiScreen(SceneView sceneView, String name)
  {
    super(name);
    host = sceneView;
    // Throws IllegalStateException unless the host surface is ready; otherwise the screen covers
    // the holder area starting at the origin.
    if (!sceneView.isSurfaceReady())
      throw new IllegalStateException("Solo puedes instanciar HUIScreens dentro del método init() de HarokoAPP o después ");
    else {
      super.setLocation(0.0F, 0.0F);
      super.setWidth(sceneView.getHolderWidth());
      super.setHeight(sceneView.getHolderHeight());
      resources = sceneView.context.getResources();
      overlay = new TextNode(null, 60, null);
      screenHeight = sceneView.screenHeight;
      screenWidth = sceneView.screenWidth;
      children = new ArrayList<>();
      background = null;
      childScreens = new ArrayList<>();
      density = sceneView.density;
      holderWidth = sceneView.getHolderWidth();
      holderHeight = sceneView.getHolderHeight();
      prepared = false;
      overlayAdded = false;
      // Starts at 1, so setState leaves nested screens' state alone unless nestedStateMode is 0.
      nestedStateMode = 1;
    }
  }

  public void setX(float x)
  {
    float oldX = getX();
    float offsetX = getOffsetX();
    super.setX(x);
    if (background != null) {
        background.setX(x);
    }
    Iterator<SceneNode> iterator = children.iterator();
    while (iterator.hasNext()) {
        SceneNode child = iterator.next();
        // Keeps each child's offset from the screen: with oldX 10, a child at 15, x 40 and offsetX
        // 0, the child moves to 45. The background takes x with no shift.
        child.setX(child.getX() - oldX + x + offsetX);
    }
  }

  public final synchronized void addChild(SceneNode node)
  {
    // Adding a screen to itself is ignored, and the contains check below ignores duplicates, so a
    // node is listed at most once.
    if (node.equals(this)) return;

    // Both this screen and a nested screen are prepared before the node is attached.
    if (!prepared) prepare();
    if ((node instanceof HuiScreen))
      if (!((HuiScreen)node).isPrepared()) ((HuiScreen)node).prepare();
    if (!children.contains(node)) {
      node.setParent(this);
      children.add(node);
    }
  }

  public int getBackColor()
  {
    return backColor;
  }

  public BitmapSprite getBackground()
  {
    return background;
  }

  public Iterator<SceneNode> childrenIterator()
  {
    return children.iterator();
  }

  public View.OnKeyListener getKeyListener()
  {
    return keyListener;
  }

  public boolean hasKeyListener()
  {
    // True only when the screen itself implements View.OnKeyListener and a listener has also been
    // set.
    if ((this instanceof View.OnKeyListener)) if (keyListener != null) return true;
	  return false;
  }

  public void prepare()
  {
    if (prepared) return;
    prepared = true;
  }

  public synchronized void update(float delta)
  {
  }

  public final boolean isPrepared()
  {
    return prepared;
  }

  public void setKeyListener(View.OnKeyListener keyListener)
  {
    this.keyListener = keyListener;
  }

  protected void removeChild(SceneNode node)
  {
    // Removing a node that is not a child does nothing.
    if (!children.contains(node)) return;
    children.remove(node);
  }
  
  public void applyAlpha(int alpha)
  {
	  if(getBackground()!=null){
		  getBackground().setAlpha(alpha);
	  }
	  int color=getBackColor();
	  // Keeps the RGB channels and swaps the alpha: color 0xFF102030 with alpha 128 becomes
	  // 0x80102030.
	  setBackColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
  }

  public void setLocation(float x, float y)
  {
    float oldX = getX();
    float oldY = getY();
    float offsetX = getOffsetX();
    float offsetY = getOffsetY();
    super.setLocation(x, y);
    if (background != null) background.setLocation(x + offsetX, y);
    Iterator<SceneNode> iterator = children.iterator();
    while (iterator.hasNext()) {
        SceneNode child = iterator.next();
        // Same offset-preserving move as setX, applied to both axes.
        child.setLocation(child.getX() - oldX + x + offsetX, child.getY() - oldY + y + offsetY);
    }
  }

  public void setBackground(BitmapSprite sprite)
  {
    // The sprite is stretched to the screen's bounds; a null sprite throws NullPointerException
    // here.
    sprite.setLocation(getX(), getY());
    sprite.setHeight(getHeight());
    sprite.setWidth(getWidth());
    background = sprite;
    sprite.setAlpha(getAlpha());
  }

  public boolean handleTouch(MotionEvent event)
  {
    return false;
  }

  public void setBackColor(int color)
  {
    backColor = color;
  }

  @Override
  public Iterator<HuiScreen> iterator() {
    // Only direct children that are screens are returned, in insertion order; screens nested
    // deeper are not walked.
    childScreens.clear();
    Iterator<SceneNode> iterator = children.iterator();
    while (iterator.hasNext()) {
        SceneNode child = iterator.next();
        if (!(child instanceof HuiScreen)) continue;
        childScreens.add((HuiScreen)child);
    }
    return childScreens.iterator();
  }

  protected final void addOverlay()
  {
    // Runs once: the overlay becomes a size-30 yellow label showing the screen name at the origin,
    // attached through addChild.
    if (overlayAdded) return;
    overlayAdded = true;
    overlay.setText(name);
    overlay.setTextSize(30);
    overlay.setColor(Color.YELLOW);
    overlay.setLocation(0.0F, 0.0F);
    addChild(overlay);
  }

  public void setState(int state)
  {
    Iterator<SceneNode> iterator = children.iterator();
    while (iterator.hasNext()) {
        SceneNode child = iterator.next();
        // Plain nodes always get the new state, while nested screens get it only when
        // nestedStateMode is 0.
        if (!(child instanceof HuiScreen)) {
            if (child.getState() == state) continue;
            child.setState(state);
            continue ;
        }
        if ((nestedStateMode == 0) && (child.getState() != state)) child.setState(state);
    }
    // The screen's own state is updated after its children, and only when it differs.
    if (getState() == state) return;
    super.setState(state);
  }

  public void setY(float y)
  {
    float oldY = getY();
    float offsetY = getOffsetY();
    super.setY(y);
    if (background != null) background.setY(y);
        Iterator<SceneNode> iterator = children.iterator();
        while (iterator.hasNext()) {
            SceneNode child = iterator.next();
            // Same offset-preserving move as setX, on the vertical axis.
            child.setY(child.getY() - oldY + y + offsetY);
    }
  }

  public void setAlpha(int alpha)
  {
    // Fades this screen's background and color first, then sets the same alpha on every direct
    // child.
    applyAlpha(alpha);
    Iterator<SceneNode> iterator = children.iterator();
    while (iterator.hasNext()) {
        SceneNode child = iterator.next();
        child.setAlpha(alpha);
    }

  }

  public String toString()
  {
    return name;
  }

  public synchronized void draw(Canvas canvas)
  {
  }

  /* Toma el alfa del bitmap del background si lo hay, si no del color. */
  public int getAlpha() {
	  if(getBackground()!=null){
		  return getBackground().getAlpha();
	  }
	  else return Color.alpha(getBackColor());
  }
}
