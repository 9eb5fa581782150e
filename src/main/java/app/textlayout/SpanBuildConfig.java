package app.textlayout;

import android.content.Context;
import android.text.SpannableStringBuilder;

/**
 * context, maxWidth and height are fixed at construction; builder starts null.
 */
public final class SpanBuildConfig {
    public final Context context;
    public final int height;
    public final int maxWidth;
    public SpannableStringBuilder builder;

    public SpanBuildConfig(Context context, int maxWidth, int height) {
        this.maxWidth = maxWidth;
        this.context = context;
        this.height = height;
    }

    /** The tag text size in px, given as maxWidth. */
    public int getTextSize() { return maxWidth; }

    /** The dimension resource of the tag's side padding, given as height. */
    public int getPadding() { return height; }
}
