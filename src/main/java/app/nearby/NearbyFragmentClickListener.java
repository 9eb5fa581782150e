/*
 * Same 200 ms click debounce as NearbyDialogClickListener, but for the list fragment's
 * nearby-address cell. An accepted click calls dispatchItemClick with the cell's current layout
 * position and its item, and both kind branches behave identically.
 */
package app.nearby;

import android.os.SystemClock;
import android.view.View;

import app.trip.data.CommonUtils;

import com.seldevex.v.view.NearbyAddressListFragment;

public final class NearbyFragmentClickListener implements View.OnClickListener {
    public final NearbyAddressListFragment.NearByAddressCellView cell;
    /**
     * Holds the time of the last forwarded click; it begins at 0, and ignored clicks leave it
     * unchanged.
     */
    public long lastClickTime;
    public final int kind;

    public NearbyFragmentClickListener(NearbyAddressListFragment.NearByAddressCellView nearByAddressCellView, int kind) {
        this.kind = kind;
        this.cell = nearByAddressCellView;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                NearbyAddressListFragment.NearByAddressCellView cellView = this.cell;
                long now = CommonUtils.elapsedRealtime(it, 6, "v");
                // Ignore clicks that come within 200 ms of the last handled one
                if (now - this.lastClickTime >= 200) {
                    // Position is read at click time, so the item passed is the one the cell shows
                    // in the current layout.
                    cellView.dispatchItemClick(it, cellView.getLayoutPosition(), cellView.getItem(cellView.getLayoutPosition()));
                    this.lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
            }
            default: {
                NearbyAddressListFragment.NearByAddressCellView cellView = this.cell;
                long now = CommonUtils.elapsedRealtime(it, 6, "v");
                if (now - this.lastClickTime >= 200) {
                    cellView.dispatchItemClick(it, cellView.getLayoutPosition(), cellView.getItem(cellView.getLayoutPosition()));
                    this.lastClickTime = SystemClock.elapsedRealtime();
                }
                break;
            }
        }
    }
}
