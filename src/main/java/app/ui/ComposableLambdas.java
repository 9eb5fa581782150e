/*
 * Shared ComposableLambda instances, each created once when the class loads with a fixed key and
 * tracking turned off. They wrap RowScopeNoOp values or the two PainterContent singletons. lambda1
 * and lambda4 serve as icon content for StatusBarBackButton and BackIconButton.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(-2067515060, false, RowScopeNoOp.Companion.getNOOP());
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1642423384, false, PainterContent.zeroKind);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(225708755, false, RowScopeNoOp.Companion.getNOOP_1());
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(2082344469, false, RowScopeNoOp.Companion.getNOOP_2());
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-781491911, false, PainterContent.oneKind);
}
