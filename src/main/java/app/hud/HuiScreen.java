package app.hud;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen node that owns child nodes, an optional background sprite and a backing color; iterating
 * it yields only the child nodes that are themselves screens.
 */
public class HuiScreen extends AbstractSceneNode
  implements Iterable
{
  private View.OnKeyListener keyListener;
  private BitmapSprite background;
  private List children;
  public final Resources resources;
  private final SceneView host;
  private int backColor;
  private TextNode overlay;
  private List childScreens;
  public final int holderHeight;
  public final int holderWidth;
  public final int screenHeight;
  public final int screenWidth;
  private boolean prepared;
  private boolean overlayAdded;
  public final float density;
  private int colorMode;

  public HuiScreen(SceneView paramSceneView, String paramString)
  {
    super(paramString);
    host = paramSceneView;
    // Holder size and display metrics are copied in below, so the host surface must already be
    // ready; otherwise this throws.
    if (!paramSceneView.isSurfaceReady())
      throw new IllegalStateException("Solo puedes instanciar HUIScreens dentro del m??todo init() de HarokoAPP o despu??s ");
    else {
      super.setLocation(0.0F, 0.0F);
      super.setWidth(paramSceneView.getHolderWidth());
      super.setHeight(paramSceneView.getHolderHeight());
      resources = paramSceneView.context.getResources();
      overlay = new TextNode(null, 60, null);
      screenHeight = paramSceneView.screenHeight;
      screenWidth = paramSceneView.screenWidth;
      children = new ArrayList();
      background = null;
      childScreens = new ArrayList();
      density = paramSceneView.density;
      holderWidth = paramSceneView.getHolderWidth();
      holderHeight = paramSceneView.getHolderHeight();
      prepared = false;
      overlayAdded = false;
      // Starts at 1, so setState leaves nested screens' state alone unless colorMode is 0.
      colorMode = 1;
      return;
    }
  }

  public void setX(float paramFloat)
  {
    float f1 = getX();
    float f2 = getOffsetX();
    super.setX(paramFloat);
    if (background != null) {
        background.setX(paramFloat);
    }
    Iterator localIterator = children.iterator();
    while (localIterator.hasNext()) {
        SceneNode localSceneNode = (SceneNode)localIterator.next();
        // Each child keeps its offset from this screen: it moves by the change in x plus the
        // current x offset. Example: old x 10, new x 30, offset 0, child at 15 ends at 35.
        localSceneNode.setX(localSceneNode.getX() - f1 + paramFloat + f2);
    }
  }

  public final synchronized void addChild(SceneNode paramSceneNode)
  {
    // Adding a screen to itself is ignored.
    if (paramSceneNode.equals(this)) return;

    // Adding a child prepares this screen, and a child screen, if not done yet.
    if (!prepared) prepare();
    if ((paramSceneNode instanceof HuiScreen))
      if (!((HuiScreen)paramSceneNode).isPrepared()) ((HuiScreen)paramSceneNode).prepare();
    // Duplicates are ignored, so a node is added and parented at most once.
    if (!children.contains(paramSceneNode)) {
      paramSceneNode.setParent(this);
      children.add(paramSceneNode);
      return;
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

  public Iterator childrenIterator()
  {
    return children.iterator();
  }

  public View.OnKeyListener getKeyListener()
  {
    return keyListener;
  }

  public boolean hasKeyListener()
  {
    // True only when this object is itself a key listener and one has been set.
    if ((this instanceof View.OnKeyListener)) if (keyListener != null) return true;
	  return false;
  }

  public void prepare()
  {
    // prepare runs its body at most once per screen.
    if (prepared) return;
    prepared = true;
  }

  public synchronized void update(float paramFloat)
  {
  }

  public final boolean isPrepared()
  {
    return prepared;
  }

  public void setKeyListener(View.OnKeyListener paramOnKeyListener)
  {
    keyListener = paramOnKeyListener;
  }

  protected void removeChild(SceneNode paramSceneNode)
  {
    // A node that is not a child is left alone.
    if (!children.contains(paramSceneNode)) return;
    children.remove(paramSceneNode);
  }
  
  public void applyAlpha(int alpha)
  {
	  if(getBackground()!=null){
		  getBackground().setAlpha(alpha);
	  }
	  // Keeps the RGB of the back color and swaps only its alpha, for example alpha 128 on
	  // 0xFF112233 gives 0x80112233.
	  int color=getBackColor();
	  setBackColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
  }

  public void setLocation(float paramFloat1, float paramFloat2)
  {
    float f1 = getX();
    float f2 = getY();
    float f3 = getOffsetX();
    float f4 = getOffsetY();
    super.setLocation(paramFloat1, paramFloat2);
    // The background takes the x offset but not the y offset, unlike the children below.
    if (background != null) background.setLocation(paramFloat1 + f3, paramFloat2);
    Iterator localIterator = children.iterator();
    while (localIterator.hasNext()) {
        SceneNode localSceneNode = (SceneNode)localIterator.next();
        // Same rule as setX on both axes: each child moves by the change in position plus the
        // current offset.
        localSceneNode.setLocation(localSceneNode.getX() - f1 + paramFloat1 + f3, localSceneNode.getY() - f2 + paramFloat2 + f4);
    }
  }

  public void setBackground(BitmapSprite paramSpriteSubsystem)
  {
    // The sprite is fitted to this screen's current bounds and alpha when attached.
    paramSpriteSubsystem.setLocation(getX(), getY());
    paramSpriteSubsystem.setHeight(getHeight());
    paramSpriteSubsystem.setWidth(getWidth());
    background = paramSpriteSubsystem;
    paramSpriteSubsystem.setAlpha(getAlpha());
  }

  public boolean handleTouch(MotionEvent paramMotionEvent)
  {
    return false;
  }

  public void setBackColor(int paramInt)
  {
    backColor = paramInt;
  }

  @Override
  public Iterator iterator() {
    // childScreens is cleared and refilled on every call, so a second iterator() call changes what
    // an earlier iterator walks.
    childScreens.clear();
    Iterator localIterator = children.iterator();
    while (localIterator.hasNext()) {
        SceneNode localObject = (SceneNode)localIterator.next();
        if (!(localObject instanceof HuiScreen)) continue;
        childScreens.add((HuiScreen)localObject);
    }
    return childScreens.iterator();
  }

  protected final void addOverlay()
  {
    if (overlayAdded) return;
    overlayAdded = true;
    TextNode localSubsystem = overlay;
    localSubsystem.setText(name);
    localSubsystem.setTextSize(30);
    // -256 is the packed ARGB int 0xFFFFFF00, which is opaque yellow.
    localSubsystem.setColor(-256);
    localSubsystem.setLocation(0.0F, 0.0F);
    // The overlay is added once, because overlayAdded guards against repeats.
    addChild(localSubsystem);
  }

  public void setState(int paramInt)
  {
    Iterator localIterator = children.iterator();
    while (localIterator.hasNext()) {
        SceneNode localAbstractSceneNode = (SceneNode)localIterator.next();
        // Plain nodes always get the new state, while nested screens get it only when colorMode is
        // 0.
        if (!(localAbstractSceneNode instanceof HuiScreen)) {
            if (localAbstractSceneNode.getState() == paramInt) continue;
            localAbstractSceneNode.setState(paramInt);
            continue ;
        }
        if ((colorMode == 0) && (localAbstractSceneNode.getState() != paramInt)) localAbstractSceneNode.setState(paramInt);
    }
    if (getState() == paramInt) return;
    super.setState(paramInt);
  }

  public void setY(float paramFloat)
  {
    float f1 = getY();
    float f2 = getOffsetY();
    super.setY(paramFloat);
    if (background != null) background.setY(paramFloat);
        Iterator localIterator = children.iterator();
        while (localIterator.hasNext()) {
            SceneNode localSceneNode = (SceneNode)localIterator.next();
            localSceneNode.setY(localSceneNode.getY() - f1 + paramFloat + f2);
    }
  }

  public void setAlpha(int paramInt)
  {
    applyAlpha(paramInt);
    Iterator localIter = children.iterator();
    while (localIter.hasNext()) {
        SceneNode localObject = (SceneNode)localIter.next();
        // Alpha goes to this screen's background and color first, then to every child, including
        // child screens.
        localObject.setAlpha(paramInt);
    }

  }

  public String toString()
  {
    return name;
  }

  public synchronized void draw(Canvas paramCanvas)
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
