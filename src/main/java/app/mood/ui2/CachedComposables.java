/*
 * Holds one shared composable lambda, created once under a fixed key, that wraps the empty
 * composable content.
 */
package app.mood.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CachedComposables {

    public static final ComposableLambda cachedLambda = ComposableLambdaKt.composableLambdaInstance(-542431557, false, EmptyComposable.instance);
}
