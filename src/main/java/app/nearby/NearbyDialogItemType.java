/*
 * List cell type for nearby-address rows, with kind choosing the side. Kind 0 builds the
 * bottom-sheet dialog's cell view and a GlideImageEngine(5) delegate, and any other kind builds
 * the list fragment's cell view and a GlideImageEngine(7). Both share one layout, and each cell
 * view gets the same location point.
 */
package app.nearby;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapter.CellType;
import delegate.CellDelegate;

import com.seldevex.libs.adapter.CellView;
import com.seldevex.map.core.LocationPoint;
import com.seldevex.v.view.NearbyAddressListBottomSheetDialog;
import com.seldevex.v.view.NearbyAddressListFragment;

public final class NearbyDialogItemType extends CellType {
    public final LocationPoint point;
    public final int kind;

    /**
     * The fragment argument is not kept.
     */
    public NearbyDialogItemType(Fragment fragment, LocationPoint locationPoint, int kind) {
        this.kind = kind;
        this.point = locationPoint;
    }

    @Override
    public final int getLayoutId() {
        return 2131559367;
    }

    @Override
    public final CellDelegate createDelegate() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return new GlideImageEngine(5);
            default:
                return new GlideImageEngine(7);
        }
    }

    /**
     * Returns the layout id for every kind, so items of either kind hash equal.
     */
    @Override
    public final int hashCode() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return 2131559367;
            default:
                return 2131559367;
        }
    }

    @Override
    public final CellView createCellView(View view) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return new NearbyAddressListBottomSheetDialog.NearByAddressCellView(view, this.point);
            default:
                return new NearbyAddressListFragment.NearByAddressCellView(view, this.point);
        }
    }
}
