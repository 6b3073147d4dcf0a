/*
 * Measures text drawn with one shared TextPaint and caches its width and ascent height until the
 * cache is marked dirty. A TextAppearance applies its font and draw settings to that paint. Fonts
 * that arrive later come back through the font callback, which marks the cache dirty and tells the
 * delegate the text changed. The delegate is held only weakly, so the helper does not keep its
 * owner alive. When the delegate is gone, notifications are skipped.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public class TextDrawableHelper {

  /**
   * Implemented by the owner: getState supplies the drawable state copied into the paint,
   * onTextChanged signals that cached measurements are stale, and onStateChange is called after a
   * new text appearance is applied.
   */
  public static interface Callback {
    int[] getState();
    void onTextChanged();
    boolean onStateChange(int[] stateSet);
  }

  private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

  /**
   * A failed font load still marks the cache dirty and notifies the delegate, so text is
   * re-measured with whatever typeface the paint ends up with.
   */
  private final TextAppearanceFontCallback callback =
      new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int resourceId) {
          textDirty = true;
          Callback delegate = delegateRef.get();
          if (delegate != null) {
            delegate.onTextChanged();
          }
        }

        @Override
        public void onFontRetrieved(Typeface tf, boolean fontResolvedSynchronously) {
          // A font resolved synchronously arrives while setTextAppearance is still running, and
          // that method already marks the cache dirty and notifies the delegate, so only late
          // results act here.
          if (!fontResolvedSynchronously) {
            textDirty = true;
            Callback delegate = delegateRef.get();
            if (delegate != null) {
              delegate.onTextChanged();
            }
          }
        }
      };

  private float textWidth;

  private float textHeight;

  /**
   * Starts true so the first getTextWidth call measures.
   */
  private boolean textDirty = true;

  @Nullable private TextAppearance textAppearance;

  private WeakReference<Callback> delegateRef;

  public TextDrawableHelper(@Nullable Callback delegate) {
    delegateRef = new WeakReference<>(null);
    setDelegate(delegate);
  }

  /**
   * The cached width is returned whatever string is passed, so callers must call
   * setTextDirty(true) when the text changes or they get the old width.
   */
  public float getTextWidth(String text) {
    if (!textDirty) {
      return textWidth;
    }
    measure(text);
    return textWidth;
  }

  /**
   * Width and height are refreshed together and the dirty flag is cleared only after both.
   */
  private void measure(String string) {
    textWidth = measureText(string);
    textHeight = calcTextHeight(string);
    textDirty = false;
  }

  /**
   * Height is the magnitude of the font ascent (negative above the baseline) and does not depend
   * on the characters, only on the string being non-null; null gives 0.
   */
  private float calcTextHeight(@Nullable String text) {
    if (text == null) {
      return 0;
    }
    return Math.abs(paint.getFontMetrics().ascent);
  }

  private float measureText(@Nullable CharSequence text) {
    if (text == null) {
      return 0;
    }
    return paint.measureText(text, 0, text.length());
  }

  @Nullable
  public TextAppearance getTextAppearance() {
    return textAppearance;
  }

  /**
   * Compared by identity, so passing the same instance again does nothing. Passing null clears the
   * field but leaves the paint's earlier settings and still notifies the delegate.
   */
  public void setTextAppearance(TextAppearance textAppearance, Context context) {
    if (this.textAppearance != textAppearance) {
      this.textAppearance = textAppearance;
      if (textAppearance != null) {
        // Measure state is applied first, then the delegate's drawable state is copied into the
        // paint before updateDrawState, so state-dependent draw settings see the current state.
        textAppearance.updateMeasureState(context, paint, callback);
        Callback delegate = delegateRef.get();
        if (delegate != null) {
          paint.drawableState = delegate.getState();
        }
        textAppearance.updateDrawState(context, paint, callback);
        textDirty = true;
      }

      Callback delegate = delegateRef.get();
      if (delegate != null) {
        delegate.onTextChanged();
        delegate.onStateChange(delegate.getState());
      }
    }
  }

  public void setDelegate(@Nullable Callback delegate) {
    // Replaces the weak reference; null stops all delegate notifications.
    delegateRef = new WeakReference<>(delegate);
  }

  public void setTextDirty(boolean textDirty) {
    this.textDirty = textDirty;
  }

  @NonNull
  public TextPaint getTextPaint() {
    return paint;
  }

  /**
   * Reapplies draw settings, for example after the paint's drawable state changes; requires a text
   * appearance to have been set.
   */
  public void updateDrawState(Context context) {
    textAppearance.updateDrawState(context, paint, callback);
  }
}
