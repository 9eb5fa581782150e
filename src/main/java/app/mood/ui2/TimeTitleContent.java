/*
 * A composable lambda that shows the date header for a stored time. It skips when the changed
 * flags masked with 11 equal 2 and the composer can skip, and it passes 0 as the header's flags.
 */
package app.mood.ui2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TimeTitleContent implements Function2 {
    public final long time;

    public TimeTitleContent(long j) {
        this.time = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MoodDiaryScreensKt.DateHeaderText(this.time, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
