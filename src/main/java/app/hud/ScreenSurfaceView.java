/*
 * Abstract SurfaceView base that records the display's pixel width and height, its scaled density
 * and the context when it is built. The holder width and height are kept apart from the display
 * size. They stay 0 until their setters are called.
 */
package app.hud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

abstract public class ScreenSurfaceView extends SurfaceView implements Renderable {
   public final int screenHeight;
   public final int screenWidth;
   private int holderWidth;
   private int holderHeight;
   public final float density;
   public final Context context;

   public ScreenSurfaceView(Context ctx, AttributeSet attrs)  {
      super(ctx, attrs);
      screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;
      screenHeight = ctx.getResources().getDisplayMetrics().heightPixels;
      // scaledDensity includes the user's font scale, unlike plain density.
      density = ctx.getResources().getDisplayMetrics().scaledDensity;
      context = ctx;
   }

   public int getHolderHeight() {
      return holderHeight;
   }

   public int getHolderWidth() {
      return holderWidth;
   }

   public void setHolderHeight(int h) {
      holderHeight = h;
   }

   public void setHolderWidth(int w) {
      holderWidth = w;
   }
}
