/*
 * Describes one of two preview list cells, chosen by variant: 0 gives the map cell and any other
 * value gives the place cell. The layout id, item matcher, hash code and cell view all switch on
 * that same variant, so one instance always pairs a layout with its matching item type and view
 * class.
 */
package app.callbacks;

import android.view.View;

import app.adapter.CellType;
import delegate.CellDelegate;
import app.travel.schedule.*;
import com.seldevex.libs.adapter.CellView;
import com.seldevex.v.R;
import com.seldevex.v.databinding.FragmentTriptipsDetailsPreviewLayoutBinding;
import com.seldevex.v.ui.details.TripTipsDetailsPreviewFragment;
import com.seldevex.v.ui.details.cells.PreviewMapviewCellView;
import com.seldevex.v.ui.details.cells.PreviewPlaceCellView;
import com.seldevex.v.ui.details.vm.TriptipsPreviewViewModel;

public final class PreviewCellFactory extends CellType {

    public final int variant;
    public final TripTipsDetailsPreviewFragment fragment;

    public PreviewCellFactory(TripTipsDetailsPreviewFragment fragment, int variant) {
        super();
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final int getLayoutId() {
        switch (variant) {
            case 0:
                return R.layout.fragment_triptips_details_preview_mapview_cell;
            default:
                return R.layout.fragment_triptips_details_preview_place_cell;
        }
    }

    @Override
    public final CellDelegate createDelegate() {
        switch (variant) {
            case 0:
                // Map cells match only MapItem instances, and a null item never matches because
                // instanceof is false for null.
                return item -> item instanceof MapItem;
            default:
                return item -> item instanceof PlaceItem;
        }
    }

    /**
     * Returns the layout id, so the hash has only two possible values and matches getLayoutId for
     * the same variant.
     */
    @Override
    public final int hashCode() {
        switch (variant) {
            case 0:
                return R.layout.fragment_triptips_details_preview_mapview_cell;
            default:
                return R.layout.fragment_triptips_details_preview_place_cell;
        }
    }

    @Override
    public final CellView createCellView(View view) {
        switch (variant) {
            case 0:
                // Reads scrollView from the fragment's binding, which must be non-null when cells
                // are created.
                return new PreviewMapviewCellView(view, ((FragmentTriptipsDetailsPreviewLayoutBinding) fragment.getBinding()).scrollView);
            default:
                // Passes the view model obtained through the fragment's viewModel.getValue().
                return new PreviewPlaceCellView(view, (TriptipsPreviewViewModel) fragment.viewModel.getValue());
        }
    }
}
