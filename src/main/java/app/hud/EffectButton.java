/*
 * A bitmap button that shows a pressed look while touched and draws a text label over itself. The
 * effect either grows or shrinks the rectangle by fixed pixel deltas, or swaps the paint's color
 * filter. applyEffect(false) applies the look and applyEffect(true) reverses it, while `pressed`
 * and effectState track whether it is in force. handleTouch drives this from motion events and
 * passes down, up, move and cancel to the listener. Fading lowers the alpha of sprite and label
 * and makes touches ignored; moving to the invisible state drops a pressed look.
 */
package app.hud;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.view.MotionEvent;

public class EffectButton extends BitmapSprite {
    public enum Alignment {
        LEFT, CENTER, RIGHT
    }
    private Alignment alignment;

    public enum ButtonEffect {
        Darker, Lighter, Bigger, Smaller, Noeffect
    }

    private ButtonEffect effect;

    /**
     * Pixel deltas used only by the Bigger and Smaller effects; they stay zero for the others.
     */
    private int effectDx;
    private int effectDy;
    private int effectDw;
    private int effectDh;
    private ColorFilter effectFilter;

    /**
     * Set to 1 while a size effect is applied and to 0 after it is reversed; filter effects leave
     * it untouched.
     */
    private int effectState;

    private boolean faded = false;
    private boolean pressed = false;

    private ColorFilter savedFilter = new ColorFilter();

    private TextNode label;

    private ButtonListener listener;

    private float textX;


    public EffectButton(Resources resources, int id, BitmapFactory.Options opts, ButtonEffect ef, String name) {
        super(resources, id, opts, name);
        label = new TextNode(null, 0, "label");
        label.getPaint().setAntiAlias(true);

        if (ef.equals(ButtonEffect.Bigger)) {
            // Applying Bigger moves the button left and up by 5 and grows it by 6. A 100-wide
            // button at x 20 becomes 106 wide at x 15, extending 5 to the left and 1 to the right.
            effectDx = 5;
            effectDy = 5;
            effectDw = 6;
            effectDh = 6;
        } else if (ef.equals(ButtonEffect.Smaller)) {
            effectDx = -5;
            effectDy = -5;
            effectDw = -6;
            effectDh = -6;
        } else if (ef.equals(ButtonEffect.Darker)) {
            // Multiply-and-add color filter applied to the bitmap while the button is pressed.
            effectFilter = new LightingColorFilter(0xFF2C2C2C, 0xFF2C2C2C);
        } else if (ef.equals(ButtonEffect.Lighter)) {
            effectFilter = new LightingColorFilter(0xFF7F7F7F, 0xFF7F7F7F);
        }
        savedFilter = new ColorFilter();
        effect = ef;
        setAlignment(Alignment.CENTER);
    }


    public EffectButton(BitmapFactory.Options opts, ButtonEffect ef, String name) {
        super(10, 10, name);
        if (ef.equals(ButtonEffect.Bigger)) {
            effectDx = 5;
            effectDy = 5;
            effectDw = 6;
            effectDh = 6;
        } else if (ef.equals(ButtonEffect.Smaller)) {
            effectDx = -5;
            effectDy = -5;
            effectDw = -6;
            effectDh = -6;
        } else if (ef.equals(ButtonEffect.Darker)) {
            effectFilter = new LightingColorFilter(0xFF2C2C2C, 0xFF2C2C2C);
        } else if (ef.equals(ButtonEffect.Lighter)) {
            effectFilter = new LightingColorFilter(0xFF7F7F7F, 0xFF7F7F7F);
        }
        effect = ef;
        label = new TextNode(null, 0, "label");
        // Text size comes from the 10-pixel placeholder width: 10 / 5 gives a size of 2.
        label.setTextSize((int) (getWidth() / 5f));
        label.getPaint().setAntiAlias(true);
        setAlignment(Alignment.CENTER);
    }

    private void applyEffect(boolean returnToOriginal) {
        if (returnToOriginal) {
            if (effect.equals(ButtonEffect.Bigger) || effect.equals(ButtonEffect.Smaller)) {
                effectState = 0;
                // Reversal undoes size first and then position, the reverse of the apply order.
                asSprite().setHeight(asSprite().getHeight() - effectDh);
                asSprite().setWidth(asSprite().getWidth() - effectDw);
                asSprite().setX(asSprite().getX() + effectDx);
                asSprite().setY(asSprite().getY() + effectDy);
            } else {
                asSprite().paint.setColorFilter(savedFilter);
            }
        } else {
            if (effect.equals(ButtonEffect.Bigger) || effect.equals(ButtonEffect.Smaller)) {
                effectState = 1;
                asSprite().setX(asSprite().getX() - effectDx);
                asSprite().setY(asSprite().getY() - effectDy);
                asSprite().setHeight(asSprite().getHeight() + effectDh);
                asSprite().setWidth(asSprite().getWidth() + effectDw);
            } else {
                // The current filter is saved before it is replaced so that reversal can restore
                // it.
                savedFilter = asSprite().paint.getColorFilter();
            }
            // Runs for every effect; for size effects effectFilter is null, so this clears the
            // paint's filter.
            asSprite().paint.setColorFilter(effectFilter);
        }
    }

    @Override
    protected void onStateChanged(int old, int current) {
        super.onStateChanged(old, current);
        // A button that is hidden drops its pressed look.
        if (current == STATE_INVISIBLE) {
            if (pressed) {
                // With pressed true, this call reverses the effect.
                applyEffect(pressed);
                pressed = false;
            }
        }
    }

    @Override
    public void fillBitmap(int color) {
        getBitmap().eraseColor(color);
    }


    public TextNode getLabel() {
        return label;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public void setFaded(boolean faded) {
        // Fade changes are ignored while the button is held down, so alpha is not altered
        // mid-press.
        if (!pressed) {
            if (faded && !this.faded) {
                this.faded = true;
                // Alpha 100 out of 255 for both the sprite and its label.
                super.asSprite().setAlpha(100);
                label.setAlpha(100);
            } else if (!faded && this.faded) {
                this.faded = false;
                super.asSprite().setAlpha(255);
                label.setAlpha(255);
            }
        }
    }

    public void setLabelText(String text) {
        label.setText(text);
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    public void setLabelSize(int size) {
        label.setTextSize(size);
    }

    @Override
    public boolean handleTouch(MotionEvent e) {
        // A faded button does not react and reports the touch as unhandled.
        if (faded) return false;
        // Events from non-primary pointers are consumed without any effect.
        if (e.getActionIndex() > 0) return true;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // If a size effect is still applied, it is reversed first so a repeated DOWN does
                // not make the growth pile up.
                if (effectState >= 1) {
                    applyEffect(true);
                }
                applyEffect(false);
                boolean handled = false;
                if (listener != null) handled = listener.onButtonTouch(this, e);
                pressed = true;
                return handled;
            case MotionEvent.ACTION_POINTER_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                // UP reverses the look and notifies the listener only if the button was pressed;
                // otherwise it returns false.
                if (pressed) {
                    applyEffect(pressed);
                    pressed = false;
                    if (listener != null) {
                        return listener.onButtonTouch(this, e);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pressed) {
                    // With pressed false, this call applies the effect, so a move that arrives
                    // while not pressed presses the button.
                    applyEffect(pressed);
                    boolean moveHandled = false;
                    if (listener != null) moveHandled = listener.onButtonTouch(this, e);
                    pressed = true;
                    return moveHandled;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pressed) {
                    // Cancel reverses the look and clears pressed, the same as UP, but reports the
                    // listener's result.
                    applyEffect(pressed);
                    boolean cancelHandled = false;
                    if (listener != null) cancelHandled = listener.onButtonTouch(this, e);
                    pressed = false;
                    return cancelHandled;
                }
                break;
        }
        return false;
    }

    @Override
    public void setAlpha(int a) {
        super.setAlpha(a);
        label.setAlpha(a);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.save();
        // Clipping to the button bounds cuts off label text that runs past the button.
        canvas.clipRect(getBounds());
        if (alignment.equals(Alignment.CENTER)) {
            // Centred text x starts from the absolute left. Left 100, width 80 and label width 40
            // give 100 + 40 − 20 = 120.
            textX = getParentLeft()+getX() + (getWidth()/2f - label.getWidth()/2f);
        } else {
            if (alignment.equals(Alignment.LEFT)) {
                textX = getParentLeft()+getX();
            } else if (alignment.equals(Alignment.RIGHT)) {
                // Right alignment uses the absolute right edge minus the label width.
                textX = getRight() - label.getWidth();
            }
        }
        // Baseline is the absolute top plus the height, minus 0.6 of the label's total height. Top
        // 50, height 40 and total height 20 give 78.
        canvas.drawText(label.getText(),textX, getParentTop()+(getY()+getHeight()-(label.getTotalHeight()*0.6f)),label.getPaint());
        canvas.restore();
    }
}
