package app.map;

import android.graphics.PointF;

public final class AnchorOffset {
    public final PointF anchor;
    public final float zIndex;
    public boolean clearExisting;

    /** Every argument at its default. */
    public AnchorOffset() {
        this(0.0f, 7, false);
    }

    // Each set bit of mask replaces the matching argument with its default value
    public AnchorOffset(float inclination, int mask, boolean zIndex) {
        // Bit 2 forces zIndex to false and bit 4 forces inclination to 0.0. Other bits change
        // nothing.
        zIndex = (mask & 2) != 0 ? false : zIndex;
        inclination = (mask & 4) != 0 ? 0.0f : inclination;
        PointF rotationCenters = null;

        // The rotation field is always null after this constructor.
        this.anchor = rotationCenters;
        this.clearExisting = zIndex;
        this.zIndex = inclination;
    }
}
