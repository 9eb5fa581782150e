/*
 * Holds one composable lambda, built once when the class loads, that wraps
 * ComposeSlotLambda.instance under a fixed key.
 */
package app.mood.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolder {

    public static final ComposableLambda lambda;

    static {
        lambda = ComposableLambdaKt.composableLambdaInstance(-1014108389, false, ComposeSlotLambda.instance);
    }
}
