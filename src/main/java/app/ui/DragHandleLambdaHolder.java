/*
 * Wraps the shared DragHandleContent, once at class load, in a ComposableLambda with a fixed key
 * and tracking turned off.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DragHandleLambdaHolder {
    public static final ComposableLambda dragHandleLambda = ComposableLambdaKt.composableLambdaInstance(694801178, false, DragHandleContent.instance);
}
