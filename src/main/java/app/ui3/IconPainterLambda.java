/*
 * Draws the icon_memory drawable as an icon tinted with brandPeach. The single INSTANCE is what
 * IconLambdas wraps.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.theme.AppColors;
import app.ui.IconComposables;

import com.seldevex.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconPainterLambda implements Function2 {
    public static final IconPainterLambda INSTANCE = new IconPainterLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Returns without drawing when Compose marks the inputs as unchanged and the composer is
        // skipping. On such recompositions the painter is not looked up again.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.icon_memory, composer, 0);
        long color = AppColors.brandPeach;
        IconComposables.PainterIcon(painter, null, null, color, composer, 8, 10);
        return Unit.INSTANCE;
    }

}
