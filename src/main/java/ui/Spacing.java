package ui;

import androidx.compose.ui.unit.Dp;

public abstract class  Spacing{

    public static final float spacingXs;

    static {
        // The result of this call is not kept.
        Dp.constructor_impl(196);
        // Extra-small spacing of 3 dp, kept as the raw Dp float.
        spacingXs = Dp.constructor_impl(3);
    }
}
