package app.map;

import java.util.List;
import kotlin.collections.EmptyList;

public final class PolylineOptions2 {
    public List m;
    public final int width;
    public int fillColor;
    public final boolean zIndex;
    public final int visible;
    public final boolean callback;
    public final CameraPadding form;
    public boolean autoRotation;

    // Each set bit of mask replaces the matching argument with its default value
    public PolylineOptions2(int width, int fillColor, int visible, boolean zIndex, CameraPadding callback, int mask) {
        // For example, mask 5 (bits 1 and 4) gives width 10 and visible 0, and the other arguments
        // pass through.
        width = (mask & 1) != 0 ? 10 : width;
        fillColor = (mask & 2) != 0 ? -7829368 : fillColor;
        visible = (mask & 4) != 0 ? 0 : visible;
        boolean autoRotation = false;
        zIndex = (mask & 16) != 0 ? false : zIndex;
        callback = (mask & 64) != 0 ? null : callback;

        EmptyList emptyList = EmptyList.INSTANCE;
        this.width = width;
        this.fillColor = fillColor;
        this.visible = visible;
        // The callback field is always false here. The CameraPadding argument is stored in form
        // instead.
        this.callback = false;
        this.zIndex = zIndex;
        this.m = emptyList;
        this.form = callback;
        this.autoRotation = autoRotation;
    }
}
