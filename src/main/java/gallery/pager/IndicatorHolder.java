package gallery.pager;

import android.view.View;
import android.widget.TextView;

/**
 * Both pager listeners read and change this shared, mutable holder.
 */
public final class IndicatorHolder {
    public TextView textView;
    public int marginStart;
    public int marginEnd;
    /** The navigation bar height the indicator keeps clear of, and the value saved from it. */
    public int bottomInset;
    public int savedBottomInset;
    /** The view whose bottom margin follows bottomInset, or null. */
    public View anchorView;
}
