/*
 * Holds the mutable state for animating a ScaleTextView from its old text to its new text: both
 * strings, separate paints for each, per-character widths, timing, progress and the animator.
 * measureChars must run before the widths are used. It copies the view's current size, color and
 * typeface into both paints and then rebuilds both width lists.
 */
package textanim;

import android.animation.ValueAnimator;
import android.text.TextPaint;

import com.hanks.htextview.scale.ScaleTextView;

import java.util.ArrayList;

public final class ScaleTextState {
    public CharSequence newText;
    public ScaleTextView textView;
    public CharSequence text;
    public TextPaint paint;
    public TextPaint newPaint;
    public float progress;
    public float textSize;
    public float step;
    public long startTime;
    public ValueAnimator animator;
    public ArrayList widths;
    public ArrayList newWidths;
    public float scale;
    public android.animation.TimeInterpolator interpolator;
    public float offset;
    public ArrayList charPositions;

    /**
     * Requires textView, text, newText, both paints and both lists to be non-null, or it throws
     * NullPointerException.
     */
    public final void measureChars() {
        // Also stores the size in the textSize field, so newPaint gets the same value later in
        // this method.
        float textSize = this.textSize = this.textView.getTextSize();
        this.paint.setTextSize(textSize);
        this.paint.setColor(this.textView.getCurrentTextColor());
        this.paint.setTypeface(this.textView.getTypeface());
        this.widths.clear();
        for (int i = 0; i < this.text.length(); i++) {
            // Measures each char on its own, so widths ends up with one entry per char of text,
            // and kerning between neighbouring chars is not counted.
            this.widths.add(Float.valueOf(this.paint.measureText(String.valueOf(this.text.charAt(i)))));
        }
        this.newPaint.setTextSize(this.textSize);
        this.newPaint.setColor(this.textView.getCurrentTextColor());
        this.newPaint.setTypeface(this.textView.getTypeface());
        this.newWidths.clear();
        for (int i2 = 0; i2 < this.newText.length(); i2++) {
            // newWidths likewise gets exactly newText.length() entries, measured with the same
            // size, color and typeface as the old text.
            this.newWidths.add(Float.valueOf(this.newPaint.measureText(String.valueOf(this.newText.charAt(i2)))));
        }
    }
}
