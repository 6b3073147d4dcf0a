/*
 * Keeps a node's rectangle in absolute coordinates next to its parent's rectangle. Positions are
 * set and read relative to the parent's left and top edges, while `area` stores absolute values.
 * Width and height are kept by moving the right and bottom edges. Size changes call onSizeChanged
 * and state changes call onStateChanged, so subclasses can react. setParent re-bases the area onto
 * the new parent's origin, and getBounds gives an integer rectangle for drawing.
 */
package app.hud;

import android.graphics.Rect;
import android.graphics.RectF;

public abstract class AbstractSceneNode implements SceneNode {

    /**
     * Absolute rectangle of this node; it starts empty at the origin until a size and location are
     * set.
     */
    private RectF area = new RectF(0,0, 0,0);
    private PropertyTween tween;
    private Rect bounds = new Rect();
    /**
     * Starts empty, so before any setParent call relative and absolute coordinates are the same.
     */
    private RectF parentArea = new RectF();
    private SceneNode parent = null;
    private boolean markedForRemoval = false;

    public final String name;
    private int layer;
    private int state;
    private float offsetX;
    private float offsetY;

    public AbstractSceneNode(String name) {
        if (name == null) {
            // An unnamed node gets a name built from toString(), so it still has a non-null name.
            this.name = "__null_Name_" + toString();
        } else {
            this.name = name;
        }
        offsetX = 0;
        offsetY = 0;
        // valid states range from 0 to STATE_INVISIBLE, where nodes start
        state = STATE_INVISIBLE;
        layer = -1;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setX(float x) {
        // Keeps the current width while moving the left edge. For example, parent left 100, x 20,
        // offsetX 0 and width 50 give left 120 and right 170.
        float cw = area.width();
        area.left = parentArea.left + x +offsetX;
        area.right = area.left + cw;

    }

    @Override
    public PropertyTween getTween() {
        return tween;
    }

    public final float getParentLeft() {
        return parentArea.left;
    }

    public final float getParentRight() {
        return parentArea.right;
    }

    public final float getParentTop() {
        return parentArea.top;
    }

    public float getRight() {
        return area.right;
    }

    public final RectF getArea() {
        return area;
    }

    public final Rect getBounds() {
        // Float edges are truncated by the int casts. The same Rect object is reused, so callers
        // holding it see it change on the next call.
        bounds.set((int)area.left,(int)area.top,(int)area.right,(int)area.bottom);
        return bounds;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getBottom() {
        return area.bottom;
    }

    protected void onSizeChanged(float oldW, float oldH, float newW, float newH) {

    }

    protected void onStateChanged(int oldS,int newS){}

    public void setHeight(float h) {
        float ow = area.right - area.left, oh = area.bottom - area.top;
        area.bottom = area.top + h;
        // The hook fires only when the height really changes, and it reports the width as
        // unchanged.
        if (h != oh) onSizeChanged(ow, oh, ow, h);
    }

    public void setWidth(float w) {
        float ow = area.right - area.left, oh = area.bottom - area.top;
        area.right = area.left + w;
        if (w != ow) onSizeChanged(ow, oh, w, oh);
    }

    public PropertyTween setTween(PropertyTween tween) {
        this.tween = tween;
        return tween;
    }

    @Override
    public float getX() {
        // Result is relative to the parent's left edge; offsetX is not subtracted here.
        return area.left - parentArea.left;
    }

    @Override
    public float getWidth() {
        return area.width();
    }

    @Override
    public SceneNode getParent() {
        return parent;
    }

    @Override
    public void setLocation(float x, float y) {
        float cw = area.width(), ch = area.height();
        area.left = parentArea.left + x + offsetX;
        area.right = area.left + cw;
        area.top = parentArea.top + y + offsetY;
        area.bottom = area.top + ch;
    }

    @Override
    public void setParent(HuiScreen parent) {
        // The old parent origin is read before it is replaced so the node keeps its relative
        // position. With zero offsets, old parent left 0, node left 30 and new parent left 100
        // give a new left of 130.
        float oldpx = parentArea.left, oldpy = parentArea.top;
        parentArea = parent.getArea();
        this.parent = parent;
        setLocation(area.left - oldpx + offsetX, area.top - oldpy + offsetY);
    }

    @Override
    public void setState(int state) {
        int old = this.state;
        // Only states 0 to STATE_INVISIBLE are accepted; anything else throws before the state
        // changes.
        if (state < 0 || state > STATE_INVISIBLE)
            throw new IllegalStateException("Estado del objeto inaceptable. Debe ser >=0 y <=4");
        this.state = state;
        // Hook runs on every accepted call, even when the new state equals the old one.
        onStateChanged(old,state);
    }

    @Override
    public float getY() {
        return area.top - parentArea.top;
    }

    @Override
    public void detach() {
        // Only the parent link is cleared; parentArea is kept, so coordinates stay relative to the
        // last parent.
        parent = null;
    }

    @Override
    public boolean isMarkedForRemoval() {
        return markedForRemoval;
    }

    @Override
    public void setY(float y) {
        float ch = area.height();
        area.top = parentArea.top + y + offsetY;
        area.bottom = area.top + ch;
    }

    @Override
    public float getHeight() {
        return area.height();
    }

    @Override
    public void setMarkedForRemoval(boolean marked) {
        this.markedForRemoval = marked;
    }


}
