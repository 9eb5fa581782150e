/*
 * Provides the schedule destination cells, choosing layout, delegate and holder by kind. Kinds 0
 * and 1 share a layout and ScheduleDestinationCellView but differ in delegate, ErrorMapper(4)
 * versus ErrorMapper(5). Every other kind uses ItemCellHolder with MultiTypeHandler(17). Each
 * holder receives the same ScheduleDelegate helper, and hashCode returns the getLayoutId value for
 * each kind.
 */
package cells;

import app.cells.ItemCellHolder;
import app.location.ui.MultiTypeHandler;

import android.view.View;

import com.seldevex.libs.adapter.CellView;
import com.seldevex.v.ui.cells.ScheduleDestinationCellView;
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity;

import schedule.ScheduleDelegate;
import delegate.CellDelegate;
import app.adapter.CellType;

public final class DestinationCellFactory extends CellType {
    public final int kind;
    public final ScheduleDelegate helper;

    public DestinationCellFactory(ScheduleDelegate helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    /**
     * The activity argument is not kept; kind 2 sends every switch to its default branch, giving
     * the ItemCellHolder configuration.
     */
    public DestinationCellFactory(TripTipsHistoryListActivity fragment, ScheduleDelegate helper) {
        this.kind = 2;
        this.helper = helper;
    }

    @Override
    public final int getLayoutId() {
        switch (kind) {
            case 0:
                return 2131560014;
            case 1:
                return 2131560014;
            default:
                return 2131559214;
        }
    }

    @Override
    public final CellDelegate createDelegate() {
        switch (kind) {
            case 1:
                return new ErrorMapper(5);
            case 0:
                return new ErrorMapper(4);
            default:
                return new MultiTypeHandler(17);
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return 2131560014;
            case 1:
                return 2131560014;
            default:
                return 2131559214;
        }
    }

    @Override
    public final CellView createCellView(View view) {
        switch (kind) {
            case 0:
                return new ScheduleDestinationCellView(view, helper);
            case 1:
                return new ScheduleDestinationCellView(view, helper);
            default:
                return new ItemCellHolder(view, helper);
        }
    }
}
