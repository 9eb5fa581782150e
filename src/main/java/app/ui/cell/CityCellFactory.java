/*
 * Supplies the cell setup for city items in a list adapter, with type choosing the cell view
 * class. Both types share the same layout id and the same delegate, which accepts any City
 * instance.
 */
package app.ui.cell;

import android.view.View;

import delegate.CellDelegate;

import com.seldevex.libs.adapter.CellView;
import com.seldevex.v.ui.CityCellView;
import com.seldevex.v.ui.city.CityCellView2;
import com.seldevex.v.ui.city.OtherCityFragment;

import app.adapter.CellType;

public final class CityCellFactory extends CellType {
    public final int type;
    public final OtherCityFragment fragment;

    public CityCellFactory(OtherCityFragment otherCityFragment, int i) {
        super();
        this.type = i;
        this.fragment = otherCityFragment;
    }

    @Override
    public final int getLayoutId() {
        switch (this.type) {
            case 0:
                return 2131559168;
            default:
                return 2131559168;
        }
    }

    @Override
    public final CellDelegate createDelegate() {
        switch (this.type) {
            case 0:
                return item -> item instanceof com.seldevex.android.base.data.City;
            default:
                return item -> item instanceof com.seldevex.android.base.data.City;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                // The hash is the layout constant for every type, so the two variants hash alike.
                return 2131559168;
            default:
                return 2131559168;
        }
    }

    @Override
    public final CellView createCellView(View view) {
        switch (this.type) {
            case 0:
                // Type 0 builds a CityCellView and any other type a CityCellView2, each given the
                // fragment's getSelectionHand() result.
                return new CityCellView(view, this.fragment.getSelectionHand());
            default:
                return new CityCellView2(view, this.fragment.getSelectionHand());
        }
    }
}
