/*
 * Builds a lookup table from each ImageView.ScaleType ordinal to a case number from 1 to 7, so a
 * switch can branch on a plain int. Scale types not listed keep 0. Each assignment is guarded on
 * its own, so a NoSuchFieldError for one constant leaves the others filled in.
 */
package app.anim;

import android.widget.ImageView;

public abstract class ScaleTypeMap {

    /** Maps each ImageView scale type to its switch case index. */
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        // The array is sized to the scale types present at run time, so every ordinal is a valid
        // index.
        int[] cases = new int[ImageView.ScaleType.values().length];
        try {
            cases[ImageView.ScaleType.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ImageView.ScaleType.FIT_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ImageView.ScaleType.FIT_XY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ImageView.ScaleType.CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ImageView.ScaleType.CENTER_CROP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$widget$ImageView$ScaleType = cases;
    }
}
