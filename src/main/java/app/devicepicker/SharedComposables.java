/*
 * Holds one static composable lambda, created at class load, that wraps the shared content from
 * ComposableContents under a fixed key.
 */
package app.devicepicker;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedComposables {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1537842148, false, ComposableContents.sharedContent);
}
