package gallery.pager;

import android.widget.TextView;

/**
 * Both pager listeners read and change this shared, mutable holder.
 */
public final class IndicatorHolder {
    public TextView textView;
    public int marginStart;
    public int marginEnd;
}
