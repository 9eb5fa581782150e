/*
 * Forwards clicks on a hotel cell to dispatchItemClick with the binding adapter position and the
 * ScheduleHotel at that position. The 200 millisecond window is measured from the last accepted
 * click.
 */
package app.schedule.click;

import android.os.SystemClock;
import android.view.View;

import app.trip.data.CommonUtils;

import com.seldevex.v.ui.cells.ScheduleHotelCellView;
import com.seldevex.v.ui.details.ScheduleHotel;

// 酒店条目的点击监听，200毫秒内的重复点击被忽略
public final class ScheduleHotelClickListener implements View.OnClickListener {
    
    /**
     * Starts at 0 and is set from SystemClock.elapsedRealtime after each dispatch; dropped clicks
     * leave it unchanged.
     */
    public long lastClickTime = 0;

    public final ScheduleHotelCellView cellView;

    public final int kind;

    public ScheduleHotelClickListener(final ScheduleHotelCellView cellView, final int kind) {

        super();
        this.kind = kind;
        this.cellView = cellView;
    }

    @Override public void onClick(final View view) {
        // Kind 0, kind 1 and any other value all run the same steps, so kind does not change what
        // a click does.
        switch (kind) {
            case 0:
                // With a dispatch recorded at 8000 ms, a compared time of 8199 gives 199 and is
                // dropped, while 8200 gives exactly 200 and passes, because the test includes the
                // limit.
                if (CommonUtils.elapsedRealtime(view, 6,
                        "v") - this.lastClickTime >= 200L) {
                    // The position is read before the item, so both refer to the same row unless
                    // the adapter changes between the two reads.
                    final int adapterPosition = cellView.getBindingAdapterPosition();
                    final ScheduleHotel item = cellView.getItem(cellView.getBindingAdapterPosition());
                    cellView.dispatchItemClick(view, adapterPosition, item);
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                break;

            case 1:
                if (CommonUtils.elapsedRealtime(view, 6,
                        "v") - this.lastClickTime >= 200L) {
                    final int adapterPosition = cellView.getBindingAdapterPosition();
                    final ScheduleHotel item = cellView.getItem(cellView.getBindingAdapterPosition());
                    cellView.dispatchItemClick(view, adapterPosition, item);
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                break;

            default:
                if (CommonUtils.elapsedRealtime(view, 6,
                        "v") - this.lastClickTime >= 200L) {
                    final int adapterPosition = cellView.getBindingAdapterPosition();
                    final ScheduleHotel item = cellView.getItem(cellView.getBindingAdapterPosition());
                    cellView.dispatchItemClick(view, adapterPosition, item);
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
        }
    }
}
