/*
 * Holds four composable lambdas created once as static fields. Each wraps a shared content
 * instance under its own fixed key and is marked untracked.
 */
package app.devicepicker;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewComposables {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-1815314773, false, FirstPreviewContent.instance);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-592964510, false, SecondPreviewContent.instance);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(1585115762, false, ComposableContents.previewContent);
    /**
     * Wraps the single-divider body from DividerComposable.
     */
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-482653421, false, DividerComposable.instance);
}
