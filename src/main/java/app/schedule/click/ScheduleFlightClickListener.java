/*
 * Forwards clicks on a flight cell to dispatchItemClick with the binding adapter position and the
 * item there. Clicks less than 200 milliseconds after the last accepted one are ignored.
 */
package app.schedule.click;

import android.os.SystemClock;
import android.view.View;

import app.trip.data.CommonUtils;

import com.seldevex.v.ui.cells.ScheduleFlightCellView;
import com.seldevex.v.ui.details.ScheduleFlight;

// 航班条目的点击监听，200毫秒内的重复点击被忽略
public final class ScheduleFlightClickListener implements View.OnClickListener {
    
    /**
     * Updated only after a dispatch, so ignored clicks do not extend the 200 millisecond window.
     */
    public long lastClickTime = 0;

    public final ScheduleFlightCellView cellView;

    public final int kind;

    public ScheduleFlightClickListener(final ScheduleFlightCellView cellView, final int kind) {

        super();
        this.kind = kind;
        this.cellView = cellView;
    }

    @Override public void onClick(final View view) {
        // Case 0 and every other kind run the same check and dispatch, and differ only in their
        // local variables.
        switch (kind) {
            case 0:
                if (CommonUtils.elapsedRealtime(view, 6,
                        "v") - this.lastClickTime >= 200L) {
                    // getBindingAdapterPosition is read twice, once for the argument and once for
                    // the item lookup.
                    cellView.dispatchItemClick(view, cellView.getBindingAdapterPosition(),
                            cellView.getItem(cellView.getBindingAdapterPosition()));
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
            default:
                if (CommonUtils.elapsedRealtime(view, 6,
                        "v") - this.lastClickTime >= 200L) {
                    final int bindingAdapterPosition = cellView.getBindingAdapterPosition();
                    final ScheduleFlight item =
                            cellView.getItem(cellView.getBindingAdapterPosition());
                    cellView.dispatchItemClick(view, bindingAdapterPosition, item);
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
        }
    }
}
