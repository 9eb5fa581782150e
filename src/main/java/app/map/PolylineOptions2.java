/*
 * Holds settings for drawing a map polyline: width, color, z-index, a clear flag and padding,
 * while dotted, gradient and colors are given fixed starting values.
 */
package app.map;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PolylineOptions2 {
    public List<Integer> colors;
    public final float width;
    public int color;
    public boolean clearExisting;
    public final float zIndex;
    public final boolean dotted;
    public final CameraPadding padding;
    public boolean gradient;

    /**
     * Mask 127 sets every bit, giving width 10, color -7829368, zIndex 0, clearExisting false and
     * padding null.
     */
    public PolylineOptions2() {
        this(0, 0, 0, false, null, 127);
    }

    /**
     * Mask 64 only nulls the padding; the other four arguments are kept.
     */
    public PolylineOptions2(int width, int fillColor, int visible, boolean zIndex) {
        this(width, fillColor, visible, zIndex, null, 64);
    }

    // Each set bit of mask replaces the matching argument with its default value
    public PolylineOptions2(int width, int fillColor, int visible, boolean zIndex, CameraPadding callback, int mask) {
        // Bits 1, 2, 4, 16 and 64 default width, fillColor, visible, zIndex and callback; bits 8
        // and 32 select nothing.
        width = (mask & 1) != 0 ? 10 : width;
        fillColor = (mask & 2) != 0 ? -7829368 : fillColor;
        visible = (mask & 4) != 0 ? 0 : visible;
        boolean autoRotation = false;
        zIndex = (mask & 16) != 0 ? false : zIndex;
        callback = (mask & 64) != 0 ? null : callback;

        List<Integer> emptyList = CollectionsKt.emptyList();
        this.width = width;
        this.color = fillColor;
        // The int visible argument fills the float zIndex field, and the boolean zIndex argument
        // fills clearExisting.
        this.zIndex = visible;
        // Dotted, gradient and colors never come from arguments: they start as false, false and an
        // empty list.
        this.dotted = false;
        this.clearExisting = zIndex;
        this.colors = emptyList;
        this.padding = callback;
        this.gradient = autoRotation;
    }
}
