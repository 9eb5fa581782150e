/*
 * A cell type for media cells in the picker grid. It supplies the layout id and builds a
 * MediaCellView tied to the given container and span count, with a fresh GlideImageEngine as the
 * delegate.
 */
package picker;

import android.view.View;

import com.seldevex.lib.picker.PickContainerView;
import com.seldevex.libs.adapter.CellView;

import delegate.CellDelegate;

import app.nearby.GlideImageEngine;

import app.adapter.CellType;

public final class PickMediaItem extends CellType {
    public final int spanCount;
    public final PickContainerView container;

    public PickMediaItem(PickContainerView container, int spanCount) {
        this.container = container;
        this.spanCount = spanCount;
    }

    @Override
    public int getLayoutId() {
        return 2131559192;
    }

    @Override
    public CellView createCellView(View view) {
        // MediaCellView is an inner class, so it needs the container instance as its enclosing
        // object.
        return container.new MediaCellView(view, spanCount);
    }

    @Override
    public CellDelegate createDelegate() {
        return new GlideImageEngine(26);
    }

    @Override
    public int hashCode() {
        // Returns the same constant as getLayoutId, so all instances hash equal.
        return 2131559192;
    }
}
