package ui;

import androidx.compose.ui.unit.Dp;

public abstract class  Spacing{

    public static final float spacingXs;

    static {
        // The result of this call is not kept.
        float unused = 196f;
        // Extra-small spacing of 3 dp, kept as the raw Dp float.
        spacingXs = 3f;
    }
}
