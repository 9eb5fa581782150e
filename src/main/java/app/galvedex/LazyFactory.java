/*
 * Single Function0 type whose kind, fixed at construction, selects what invoke produces:
 * repositories, stores, a drawable, a shared flow, a number or small int arrays. Apart from kind
 * 6, each call builds a new object. Any kind outside 0 to 15 falls back to the same drawable as
 * kind 2.
 */
package app.galvedex;

import util.AppContext;
import app.trip.data.TravelNoteRepository;
import app.trip.data.TripPlanRepository;
import app.trip.data.TripRepository;
import com.seldevex.datasource.repos.TripTipsRepository;
import app.textlayout.SpanClickMethod;
import app.popup2.PreferenceStore;
import com.seldevex.android.base.SelectionHand;
import com.seldevex.app.widget.TripPlanWidgetConfigureActivity;
import com.seldevex.datasource.vo.Schedule;
import com.seldevex.v.ui.schedule.ScheduleDetailsScreen;
import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Function0 {
    public final int kind;

    public LazyFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new TravelNoteRepository();
            case 1:
                return new SelectionHand();
            case 2:
                return AppContext.getDrawable(2131231294);
            case 3:
                return new TripPlanRepository();
            case 4:
                int i = TripPlanWidgetConfigureActivity.UNSET_VALUE;
                return new TripPlanRepository();
            case 5:
                return new TripPlanRepository();
            case 6:
                // Lazily created shared instance
                if (SpanClickMethod.instance == null) {
                    SpanClickMethod.instance = new SpanClickMethod();
                }
                return SpanClickMethod.instance;
            case 7:
                return new PreferenceStore();
            case 8:
                return new TripRepository();
            case 9:
                return new TripTipsRepository();
            case 10:
                return new TripPlanRepository();
            case 11:
                // No replay and no extra buffer, with SUSPEND on overflow: an emitter waits until
                // every current subscriber has taken the value.
                return kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
            case 12:
                // Integer division rounds down, so a width of 1081 gives 540, returned boxed as an
                // Integer.
                return AppContext.getScreenWidth() / 2;
            case 13:
                return new Schedule();
            case 14:
                // A new array on each call means a caller can change its copy without affecting
                // the next caller.
                return new int[]{1, 2, 3, 4};
            case 15:
                return new int[]{0, 1, 2};
            default:
                return AppContext.getDrawable(2131231294);
        }
    }
}
