/*
 * A composable lambda that draws nothing. It only skips its group when the composer allows
 * skipping and the changed flags masked with 11 equal 2.
 */
package app.mood.ui2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EmptyComposable implements Function2 {
    public static final EmptyComposable instance = new EmptyComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
