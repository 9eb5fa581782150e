/*
 * Composable content for the calendar-with-mark popup, written as a two-argument function of a
 * Composer and a change bitmask. Type 0 draws the mood calendar from the popup's view model and
 * content config. Any other type wraps that same content in the app's Material theme by
 * remembering a type 0 instance as a composable lambda. Both types return Unit.
 */
package app.mood;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.mood.ui2.MoodCalendarScreen;
import app.theme.AppTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.seldevex.app.mood.dialog.SelectCalendarWithMarkPopup;
import com.seldevex.app.mood.vm.MoodCalendarViewModel;

public final class CalendarPopupContent implements Function2 {
    public final int type;
    public final SelectCalendarWithMarkPopup popup;

    public CalendarPopupContent(SelectCalendarWithMarkPopup selectCalendarWithMarkPopup, int i4) {
        this.type = i4;
        this.popup = selectCalendarWithMarkPopup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                // Composition is skipped only when the masked flags equal 2 and the composer
                // allows skipping. For example, flags 2 give 2 & 11 = 2, so a skipping composer
                // jumps to the group end; flags 3 give 3 and always recompose.
                if ((iIntValue2 & 11) != 2 || !composer2.getSkipping()) {
                    MoodCalendarScreen.INSTANCE.MoodCalendarContent(this.popup.getViewModel(), this.popup.getContentConfig(), composer2, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if ((iIntValue3 & 11) != 2 || !composer3.getSkipping()) {
                    AppTheme.INSTANCE.MaterialThemeContent(false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1566753374, true, new CalendarPopupContent(this.popup, 0), composer3, 54), composer3, 48, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
