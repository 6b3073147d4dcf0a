/*
 * Draws a string with its own Paint as a scene node whose width and height are taken from the
 * measured text bounds rather than from the size setters. draw picks one of three layouts: a
 * single line, word wrapping against the parent's right edge, or lines centered in the parent. The
 * wrapping layouts measure each growing line by calling setText on it and then put the text back,
 * which leaves the node's size at the last measured line and, for wrapping, sets lineCount for
 * getTotalHeight.
 */
package app.hud;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class TextNode extends AbstractSceneNode {
	public static enum TextAlignment { IZQUIERDA, CENTRADO, NONE };
	private String text;
	/**
	 * Number of lines drawn by the last wrapped draw; getTotalHeight reads it.
	 */
	private float lineCount;
	/**
	 * Height of a capital X at the current size, used both as the baseline offset from the node's
	 * top and as the line pitch.
	 */
	private int lineSpacing;
	private float textLeft, textY;
	private Paint paint;
	private TextAlignment alignment;
	private Rect textBounds;
	private StringBuilder textBuilder;
	private boolean wrapped;
	
	public TextNode(Typeface font, int textSize, String initialText) {
		super(initialText);
		text = "";
		paint = new Paint();
		textBounds = new Rect();
		textBuilder = new StringBuilder();
		if (font != null) paint.setTypeface(font);
		setTextSize(textSize);
		paint.setColor(Color.WHITE);
		alignment = TextAlignment.NONE;
	}
	/**
	 * Size follows the text, so explicit sizing only prints a stack trace and changes nothing.
	 */
	@Override
	public void setHeight(float h) {
		try {
			throw new Exception("Metodo no implementado");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
  
	@Override
	public void setWidth(float width) {
		try {
			throw new Exception("Metodo no implementado");
		} catch (Exception e) {
			e.printStackTrace();
		} 
	
	}


	public float getTotalHeight() {
		// Lines are 1.4 heights apart. Example: height 20 with 3 lines gives 20*3 + 0.4*20*2 = 76.
		if (lineCount > 1) return  getHeight() * lineCount + 0.4f * getHeight() * (lineCount - 1);
		return getHeight();
	}

	public Paint getPaint() {
		return paint;
	}

	public String getText() {
		return text;
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	/**
	 * Measures "X" to get the line height, then restores the text field; width and height stay
	 * those of "X" until the next setText.
	 */
	public void setTextSize(int size) {
		paint.setTextSize(size);
		String tmp = text;
		setText("X");
		text = tmp;
		lineSpacing = (int) getHeight();
	}

	@Override
	public void update(float delta) {

	}

	public void setText(String text) {
		this.text= text;
		// The bounds are relative to the baseline, so top is negative and bottom - top is the full
		// ink height.
		paint.getTextBounds(text, 0, text.length(), textBounds);
		super.setHeight(textBounds.bottom - textBounds.top);
		super.setWidth(textBounds.right -  textBounds.left);
		
		
	}

	@Override
	public boolean handleTouch(MotionEvent event) {
		return false;
	}

	@Override
	public void setAlpha(int value) {
		paint.setAlpha(value);

	}

	@Override
	public void draw(Canvas c) {
		if (alignment.equals(TextAlignment.CENTRADO)) drawCentered(c);
		else if (wrapped || alignment.equals(TextAlignment.IZQUIERDA)) drawWrapped(c);
		else  {
			// drawText takes a baseline, hence lineSpacing is added to the top.
			c.drawText(text, getParentLeft() + getX(),
					getParentTop() + getY() + lineSpacing, paint);
		}

	}
	private void drawWrapped(Canvas c) {
		String originalText = text;
		String[] words = text.split(" ");
		textLeft = getParentLeft() + getX();
		float textOriginY = textY = (getParentTop()) + getY() + lineSpacing;
		String lastSegment;
		lineCount = 0;
		setText("");
		for (int index = 0; index < words.length;) {
			
			lastSegment = text;
			String word = words[index];
			float wordWidth = paint.measureText(word);
			// A word is placed only if it still fits with a margin of 1.2 times the current line
			// width before the parent's right edge, or if it starts the line.
			if (text.length() == 0 || textLeft + (getWidth() * 1.2f) + wordWidth < getParentRight()) {
				setText(lastSegment + word + " ");
				index++;
			} else {
				// The line is drawn and a new one started without advancing index, so the same
				// word is tried again. The empty-line clause above lets an over-wide word in,
				// which keeps this from looping forever.
				c.drawText(lastSegment, textLeft, textY, paint);
				textY += (lineSpacing + (lineSpacing * 0.4)); // agrega espacio
																// por
																// dibujar
																// letra
																// Y

				setText("");
				lineCount++;
			}
		}
		if (text.length() > 0) {
			c.drawText(text, textLeft, textY, paint);
			lineCount++;
		}
		textY = textOriginY;
		// Only the text field is restored; width and height keep the measurements of the last
		// line.
		text = originalText;
	}
	private void drawCentered(Canvas c) {
		
	
		String originalText = text;
		String[] words = text.split(" ");
		textLeft = getParentLeft() + getX();
		float textOriginX = textLeft;
		float textOriginY = textY = getParentTop() + getY() + lineSpacing;
		String segment = "";
		for (int index = 0; index < words.length; index++) {
			String word = words[index];
			// Each word is added before the width is checked, so the word that overflows stays on
			// the line being drawn.
			segment += word + "  ";
			setText(segment);
			if (textLeft + getWidth() > getParentRight()) {
				float localcenter = getParent().getWidth() / 2.0f
						- getWidth() / 2.0f;
				c.drawText(segment, getParent().getX() + localcenter, textY, paint);
				
				
				textY += (lineSpacing + (lineSpacing * 0.4)); // agrega espacio
																// por
																// dibujar
																// letra
																// Y
				textLeft = getParentLeft() + getX();
				segment = "";
			}
		}
		if (segment.length() > 0)  {
			c.drawText(segment, getParent().getX() + getParent().getWidth() / 2.0f - getWidth() / 2.0f, textY, paint);
		}
		textLeft = textOriginX;
		textY = textOriginY;
		text = originalText;
	}
	@Override
	public int getAlpha() {
		return paint.getAlpha();
	}

}
