/*
 * Holds one shared composable lambda instance wrapping IconPainterLambda, reused by every caller.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconLambdas {
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(-1308338347, false, IconPainterLambda.INSTANCE);
}
