/*
 * Describes two kinds of list cell for the EditLocationPositionPopupMenu it holds: type 0 gets one
 * layout, delegate and cell view, and every other type shares a second set. The layout resource id
 * doubles as the hash code, and both cell views get the menu, the non-zero one only through its
 * POI selection handler.
 */
package app.map.menu;

import android.view.View;

import delegate.CellDelegate;
import com.seldevex.libs.adapter.CellView;
import com.seldevex.v.menu.EditLocationPositionPopupMenu;
import com.seldevex.v.ui.road.cells.RoadPointIndexCellView;
import app.adapter.CellType;
import app.media.MediaPickerUtils;

public final class LocationPositionCells extends CellType {
    public final int type;
    public final EditLocationPositionPopupMenu menu;

    public LocationPositionCells(EditLocationPositionPopupMenu editLocationPositionPopupMenu, int type) {
        this.type = type;
        this.menu = editLocationPositionPopupMenu;
    }

    @Override
    public final int getLayoutId() {
        switch (this.type) {
            case 0:
                return 2131559171;
            default:
                return 2131559258;
        }
    }

    @Override
    public final CellDelegate createDelegate() {
        switch (this.type) {
            case 0:
                return new MediaPickerUtils(16);
            default:
                return new MediaPickerUtils(17);
        }
    }

    @Override
    public final int hashCode() {
        // Equal to getLayoutId, so all type-0 cells hash alike and every other type shares one
        // second value.
        switch (this.type) {
            case 0:
                return 2131559171;
            default:
                return 2131559258;
        }
    }

    @Override
    public final CellView createCellView(View view) {
        switch (this.type) {
            case 0:
                return new MapPopupCellView(this.menu, view);
            default:
                return new RoadPointIndexCellView(view, this.menu.getPoiSelectionHand());
        }
    }
}
