/*
 * Handles clicks on a destination cell that sits in a slide layout, accepting a click only when it
 * comes at least 200 milliseconds after the previous accepted one. For kind 0, kind 1 and any
 * value other than 2, a click on an opened slide layout only closes it; otherwise the item at the
 * binding adapter position is dispatched. Kind 2 closes the layout and dispatches in the same
 * click.
 */
package app.schedule.click;

import android.os.SystemClock;
import android.view.View;

import app.trip.data.CommonUtils;

import com.seldevex.v.ui.cells.ScheduleDestinationCellView;

// 目的地条目的点击监听
public final class ScheduleDestinationClickListener implements View.OnClickListener {
    
    // 点击时间
    public long lastClickTime = 0;
    
    // 单元视图
    public final ScheduleDestinationCellView cellView;
    
    // 点击事件的类型
    public final int kind;
    
    // 构造函数
    public ScheduleDestinationClickListener(final ScheduleDestinationCellView view,
                                            final int kind) {
        // 调用父类构造函数
        super();
        // 设置单元格视图
        this.cellView = view;
        // 设置类型
        this.kind = kind;
    }
    
    /**
     * lastClickTime is updated whether the click closed the layout or dispatched, so a dispatch
     * within 200 milliseconds of a close is dropped.
     */
    @Override
    public void onClick(final View view) {
        // kind is fixed at construction, so a given listener instance takes the same branch on
        // every click.
        switch (kind) {
            // At 5000 ms with the layout open, a click closes it and records 5000; a click at 5100
            // is dropped, and one at 5300, if the layout then reports not opened, dispatches the
            // item.
            case 0:
                final String TAG = "v";
                // 检查是否在允许的点击时间内
                if (CommonUtils.elapsedRealtime(view, 6,
                        TAG) - this.lastClickTime >= 200L) {
                    // 滑动布局已展开时先关闭
                    if (cellView.getBinding().slideLayout.opened) {
                        // Closing uses up the click, and the item is not dispatched until a later
                        // click arrives while the layout is shut.
                        cellView.getBinding().slideLayout.close();
                    } else {
                        // 获取目的地
                        final int absoluteAdapterPosition = cellView.getBindingAdapterPosition();
                        // The local holds the binding adapter position, and the item is read at
                        // that same position.
                        final Object destination =
                                cellView.getItem(cellView.getBindingAdapterPosition());
                        // 触发点击事件
                        cellView.dispatchItemClick(view, absoluteAdapterPosition, destination);
                    }
                    // 记录点击时间
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
            case 1:
                final String TAG3 = "v";
                // 检查是否在允许的点击时间内
                if (CommonUtils.elapsedRealtime(view, 6,
                        TAG3) - this.lastClickTime >= 200L) {
                    // 滑动布局已展开时先关闭
                    if (cellView.getBinding().slideLayout.opened) {
                        cellView.getBinding().slideLayout.close();
                    } else {
                        // 获取目的地
                        final int bindingAdapterPosition = cellView.getBindingAdapterPosition();
                        final Object destination =
                                cellView.getItem(cellView.getBindingAdapterPosition());
                        // 触发点击事件
                        cellView.dispatchItemClick(view, bindingAdapterPosition, destination);
                    }
                    // 记录点击时间
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
            // Unlike the other kinds, close is called even when the layout is not opened, and
            // dispatch follows in the same click.
            case 2:
                final String TAG5 = "v";
                // 检查是否在允许的点击时间内
                if (CommonUtils.elapsedRealtime(view, 6,
                        TAG5) - this.lastClickTime >= 200L) {
                    // 关闭滑动布局
                    cellView.getBinding().slideLayout.close();
                    // 获取目的地
                    final int bindingAdapterPosition2 = cellView.getBindingAdapterPosition();
                    final Object destination2 =
                            cellView.getItem(cellView.getBindingAdapterPosition());
                    // 触发点击事件
                    cellView.dispatchItemClick(view, bindingAdapterPosition2, destination2);
                    // 记录点击时间
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
            // Any kind other than 0, 1 and 2 takes this branch, which acts the same as kinds 0 and
            // 1.
            default:
                final String TAG2 = "v";
                // 检查是否在允许的点击时间内
                if (CommonUtils.elapsedRealtime(view, 6,
                        TAG2) - this.lastClickTime >= 200L) {
                    // 滑动布局已展开时先关闭
                    if (cellView.getBinding().slideLayout.opened) {
                        cellView.getBinding().slideLayout.close();
                    } else {
                        // 获取目的地
                        final int bindingAdapterPosition3 = cellView.getBindingAdapterPosition();
                        final Object destination3 =
                                cellView.getItem(cellView.getBindingAdapterPosition());
                        // 触发点击事件
                        cellView.dispatchItemClick(view, bindingAdapterPosition3, destination3);
                    }
                    // 记录点击时间
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
        }
    }
}
