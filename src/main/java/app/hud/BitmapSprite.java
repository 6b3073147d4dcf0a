/*
 * Scene node that draws a bitmap stretched into its integer bounds, rotated about a pivot point.
 * One constructor makes a blank ARGB bitmap of the given size; the other decodes a resource and
 * takes its size from the bitmap. Alpha is held in the paint, while update and touch handling do
 * nothing.
 */
package app.hud;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class BitmapSprite extends AbstractSceneNode {


    Paint paint = new Paint();
    Bitmap bitmap;
    private float rotation;
    private float pivotY;
    private float pivotX;
    private boolean hidden = false;
    private Resources resources;

    public BitmapSprite(int w, int h, String name) {
        super(name);
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        paint = new Paint();
        rotation = 0;
        pivotX = 0;
        pivotY = 0;
        configurePaint(50f, Color.WHITE, 10);
        // Size is set after the bitmap exists, through the setters, so onSizeChanged fires going
        // from zero size.
        super.setWidth(w);
        super.setHeight(h);
    }

    public BitmapSprite asSprite() {
        return this;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void fillBitmap(int color) {
        if (bitmap != null)
            bitmap.eraseColor(color);
    }

    public void configurePaint(float size, int color, float strokeWidth) {
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void update(float interval) {

    }

    @Override
    public boolean handleTouch(MotionEvent ev) {
        return false;
    }


    @Override
    public void setAlpha(int a) {
        paint.setAlpha(a);
    }


    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotation,pivotX,pivotY);
        // A null source rectangle draws the whole bitmap scaled into getBounds().
        canvas.drawBitmap(bitmap, null, super.getBounds(), paint);
        canvas.restore();
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    public BitmapSprite(Resources resources, int resId, BitmapFactory.Options options, String name) {
        super(name);
        bitmap = BitmapFactory.decodeResource(resources, resId, options);
        this.resources = resources;
        // decodeResource returns null when decoding fails, and this line then throws a
        // NullPointerException.
        super.setHeight(bitmap.getHeight());
        super.setWidth(bitmap.getWidth());
        paint = new Paint();
        configurePaint(50f, Color.WHITE, 10);
        hidden = false;
    }


}
