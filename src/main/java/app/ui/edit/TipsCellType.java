/*
 * Describes one of two list cell kinds for the tips editor: kind 0 is the editable item row and
 * any other kind is the add row. It gives each kind its own layout, cell view and delegate, and
 * uses the layout id as its hash.
 */
package app.ui.edit;

import android.view.View;

import com.seldevex.libs.adapter.CellView;
import com.seldevex.v.ui.edit.DaysCellView;
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment;

import delegate.CellDelegate;
import app.adapter.CellType;
import cells.HttpStackHolder;
import app.data.room.TodoAdapters;

public final class TipsCellType extends CellType {
    public final int kind;
    public final EditTipsDestRecordFragment fragment;

    public TipsCellType(EditTipsDestRecordFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final int getLayoutId() {
        switch (kind) {
            case 0: {
                // kind is not range-checked: any value other than 0 falls to the default branch.
                return 2131559176; // layout.list_cell_tips_item_edit
            }

            default: {
                return 2131559170; // layout.list_cell_tips_item_add
            }
        }
    }

    @Override
    public final CellView createCellView(View view) {
        switch (kind) {
            case 0: {
                EditTipsDestRecordFragment owner;
                // Reads the fragment's lazy config with getValue, which builds it if this is its
                // first use, and passes it to the inner item cell view.
                return (owner = fragment).new ItemCellView(view, (TodoAdapters) owner.getLazyConfig().getValue());
            }
            default: {
                // The add row gets the fragment's current days value when the cell view is
                // created.
                return new DaysCellView(view, fragment.getDays());
            }
        }
    }

    @Override
    public final CellDelegate createDelegate() {
        switch (kind) {
            case 0: {
                // Each kind gets its own HttpStackHolder, created with a different int argument.
                return new HttpStackHolder(21);
            }
            default: {
                return new HttpStackHolder(22);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Returns the same value as getLayoutId, so two instances of the same kind hash alike
        // whichever fragment they hold.
        switch (kind) {
            case 0: {
                return 2131559176; // layout.list_cell_tips_item_edit
            }

            default: {
                return 2131559170; // layout.list_cell_tips_item_add
            }
        }
    }
}
