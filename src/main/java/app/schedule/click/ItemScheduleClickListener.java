/*
 * Forwards clicks on a schedule cell to the cell's dispatchItemClick with the item at its absolute
 * adapter position. A click that comes less than 200 milliseconds after the last accepted one is
 * dropped.
 */
package app.schedule.click;

import android.os.SystemClock;
import android.view.View;

import app.trip.data.CommonUtils;

import com.seldevex.datasource.vo.Schedule;
import com.seldevex.v.ui.cells.ItemScheduleCellView;

// 行程条目的点击监听，200毫秒内的重复点击被忽略
public final class ItemScheduleClickListener implements View.OnClickListener {
    
    /**
     * Set from SystemClock.elapsedRealtime only after a click is accepted; starting at 0 lets the
     * first click through whenever the compared value is at least 200.
     */
    public long lastClickTime = 0;

    public final ItemScheduleCellView cellView;

    public final int kind;

    public ItemScheduleClickListener(final ItemScheduleCellView cellView, final int kind) {
        super();
        this.kind = kind;
        this.cellView = cellView;
    }

    @Override public void onClick(final View view) {
        switch (kind) {
            case 0:
                // An accepted click at 10000 ms blocks one at 10150 ms, since 150 is under 200,
                // but lets one at 10250 ms through.
                if (CommonUtils.elapsedRealtime(view, 6, "v") - lastClickTime >= 200) {
                    final Schedule item = cellView.getItem(cellView.getAbsoluteAdapterPosition());
                    cellView.dispatchItemClick(view, cellView.getAbsoluteAdapterPosition(), item);
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                break;

            default:
                if (CommonUtils.elapsedRealtime(view, 6, "v") - lastClickTime >= 200) {
                    final Schedule item = cellView.getItem(cellView.getAbsoluteAdapterPosition());
                    cellView.dispatchItemClick(view, cellView.getAbsoluteAdapterPosition(), item);
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
        }
    }
}
