/*
 * Forwards clicks on a train cell to dispatchItemClick with the binding adapter position and the
 * item there. Clicks within 200 milliseconds of the last accepted one are dropped.
 */
package app.schedule.click;

import android.os.SystemClock;
import android.view.View;

import app.trip.data.CommonUtils;

import com.seldevex.v.ui.cells.ScheduleTrainCellView;
import com.seldevex.v.ui.details.ScheduleTrain;

// 火车条目的点击监听，200毫秒内的重复点击被忽略
public final class ScheduleTrainClickListener implements View.OnClickListener {
    
    /**
     * Holds the SystemClock.elapsedRealtime of the last dispatched click, and stays 0 until the
     * first one.
     */
    public long lastClickTime = 0;

    public final ScheduleTrainCellView cellView;

    public final int kind;

    public ScheduleTrainClickListener(final ScheduleTrainCellView cellView, final int kind) {

        super();
        this.kind = kind;
        this.cellView = cellView;
    }

    @Override public final void onClick(final View view) {
        // Kind 0 and any other kind give the same result; the default branch only casts the item
        // to ScheduleTrain first.
        switch (kind) {
            case 0:
                if (CommonUtils.elapsedRealtime(view, 6,
                        "v") - this.lastClickTime >= 200L) {
                    this.cellView.dispatchItemClick(view, this.cellView.getBindingAdapterPosition(),
                            this.cellView.getItem(this.cellView.getBindingAdapterPosition()));
                    // Recorded after dispatchItemClick returns, so the next window starts when the
                    // dispatch finishes.
                    this.lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
            default:
                if (CommonUtils.elapsedRealtime(view, 6,
                        "v") - this.lastClickTime >= 200L) {
                    final ScheduleTrain train =
                            (ScheduleTrain) this.cellView.getItem(this.cellView.getBindingAdapterPosition());
                    this.cellView.dispatchItemClick(view, this.cellView.getBindingAdapterPosition(), train);
                    this.lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
        }
    }
}
