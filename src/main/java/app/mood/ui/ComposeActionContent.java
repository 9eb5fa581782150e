package app.mood.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui.dispatch.MenuItem2;
import com.seldevex.v.ui.details.TripTipsMapPreviewFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument actions, written from their callers; {@code kind} picks one. Kind 3 (MarkSheetContent's menu
 * item text, a composable in its compiled form: composer, changed flags): the entry's title, marked while the
 * selected state holds it. Kind 4 (PopupRouteWay's selection listener: route name, route index): the picked
 * route becomes the preview fragment's tab.
 */
public final class ComposeActionContent implements Function2 {
    public final Object target;
    public final Object extra;
    public final int kind;

    public ComposeActionContent(Object target, Object extra, int kind) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        if (kind == 3) {
            Composer composer = (Composer) p1;
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                MenuEntryTextKt.MenuEntryText((MutableState) target, (MenuItem2) extra, composer, 0);
            }
        } else {
            TripTipsMapPreviewFragment fragment = (TripTipsMapPreviewFragment) target;
            fragment.setTabIndex(((Number) p2).intValue());
        }
        return Unit.INSTANCE;
    }
}
