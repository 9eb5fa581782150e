/*
 * Cell type that picks its layout, delegate and cell view from kind, handing the same
 * SelectionHand to whichever cell view it builds. Kinds 0 to 3 each have their own branch, and any
 * other value, negatives included, takes the default branch. hashCode returns the same id as
 * getLayoutId for each kind.
 */
package app.nearby;

import android.view.View;

import app.adapter.CellType;
import app.cells.ItemCellHolder;
import delegate.CellDelegate;
import app.graphics2.PoolAdapter;
import app.media.MediaPickerUtils;

import com.seldevex.android.base.SelectionHand;
import com.seldevex.libs.adapter.CellView;
import com.seldevex.v.ui.city.HotCityFragment;
import com.seldevex.v.ui.details.DayFlagsCellView;
import com.seldevex.v.ui.list.CreateTodoClassifyBottomDialog;
import com.seldevex.v.view.TripTipsRecordCellView;

public final class SelectionItemType extends CellType {
    public final SelectionHand hand;
    public final int kind;

    public SelectionItemType(SelectionHand selectionHand, int kind) {
        this.kind = kind;
        this.hand = selectionHand;
    }

    /**
     * Takes an extra first argument that is not stored; otherwise it matches the two-argument
     * constructor.
     */
    public SelectionItemType(Object obj, SelectionHand selectionHand, int kind) {
        this.kind = kind;
        this.hand = selectionHand;
    }

    @Override
    public final int getLayoutId() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return 2131560025;
            case 1:
                return 2131559287;
            case 2:
                return 2131559174;
            case 3:
                return 2131559170;
            default:
                return 2131560009;
        }
    }

    @Override
    public final CellDelegate createDelegate() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return new GlideImageEngine(4);
            case 1:
                return new MediaPickerUtils(20);
            case 2:
                // Kinds 2 and 3 use a delegate that returns true for every item.
                return item -> true;
            case 3:
                return item -> true;
            default:
                return new PoolAdapter(11);
        }
    }

    /**
     * Mirrors getLayoutId case by case; a new kind should get the same id in both switches to keep
     * hashCode equal to the layout id.
     */
    @Override
    public final int hashCode() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return 2131560025;
            case 1:
                return 2131559287;
            case 2:
                return 2131559174;
            case 3:
                return 2131559170;
            default:
                return 2131560009;
        }
    }

    @Override
    public final CellView createCellView(View view) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return new TripTipsRecordCellView(view, this.hand);
            case 1:
                return new ItemCellHolder(view, this.hand);
            case 2:
                return new HotCityFragment.CityCellView(view, this.hand);
            case 3:
                return new DayFlagsCellView(view, this.hand);
            default:
                return new CreateTodoClassifyBottomDialog.ColorItemCellView(view, this.hand);
        }
    }
}
