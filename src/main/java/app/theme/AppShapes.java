package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.ui.unit.Dp;

/**
 * The small, medium and large shapes round their corners by 6, 12 and 16 dp.
 */
public abstract class AppShapes {

    // The mask 17 leaves the first and the last shape at their defaults.
    public static final Shapes defaultShapes = new Shapes(
            null,
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(6)),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(12)),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16)),
            null,
            17,
            null
    );
}
