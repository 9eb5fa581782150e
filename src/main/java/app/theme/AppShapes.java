package app.theme;

import app.ui.ComposeCallsKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapeDefaults;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.ui.unit.Dp;

/**
 * The small, medium and large shapes round their corners by 6, 12 and 16 dp.
 */
public abstract class AppShapes {

    // The mask 17 leaves the first and the last shape at their defaults.
    public static final Shapes defaultShapes = new Shapes(
            ShapeDefaults.INSTANCE.getExtraSmall(),
            ComposeCallsKt.RoundedCornerShape(6f),
            ComposeCallsKt.RoundedCornerShape(12f),
            ComposeCallsKt.RoundedCornerShape(16f),
            ShapeDefaults.INSTANCE.getExtraLarge()
    );

    // The theme's small and medium shapes, for code that shapes a single element.
    public static final CornerBasedShape small = defaultShapes.getSmall();
    public static final CornerBasedShape medium = defaultShapes.getMedium();
}
