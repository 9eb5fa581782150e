/*
 * Margin-aware layout params with three constructors: explicit width and height, values inflated
 * from XML attributes, or values copied from existing params. It adds no fields.
 */
package slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SlideLayoutParams extends ViewGroup.MarginLayoutParams {
    public SlideLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public SlideLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SlideLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
