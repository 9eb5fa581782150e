/*
 * A cell type for selection cells in the picker. createCellView builds each cell square, with both
 * sides set to the size given at construction, and attaches a click listener that receives the
 * cell itself.
 */
package picker;

import android.view.View;

import app.ui.dispatch.PickCellClickListener;

import com.seldevex.lib.picker.PickContainerView;
import com.seldevex.libs.adapter.CellView;

import delegate.CellDelegate;

import app.nearby.GlideImageEngine;

import app.adapter.CellType;

public final class PickSelectItem extends CellType {
    public final int size;
    public PickSelectItem(PickContainerView view, int size) {
        this.size = size;
    }

    @Override
    public int getLayoutId() {
        return 2131559191;
    }

    @Override
    public CellDelegate createDelegate() {
        return new GlideImageEngine(25);
    }

    @Override
    public CellView createCellView(View view) {
        var c = new PickContainerView.PickSelectCellView(view);
        // The view must already have layout params. These are changed in place, and width and
        // height both get the same size.
        c.itemView.getLayoutParams().width = size;
        c.itemView.getLayoutParams().height = size;
        // Each cell gets its own listener instance holding that cell.
        c.itemView.setOnClickListener(new PickCellClickListener(c));
        return c;
    }

    @Override
    public int hashCode() {
        return 2131559191;
    }
}
