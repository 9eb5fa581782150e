package app.graphics;

import android.graphics.PointF;

/** Shared drawing constants. Written from its caller, app.drawing.CompatPaint. */
public final class PaintConstants {
    /** The point (0, 0). */
    public static final PointF ORIGIN = new PointF(0f, 0f);

    private PaintConstants() {
    }
}
