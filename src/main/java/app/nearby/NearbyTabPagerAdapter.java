/*
 * ViewPager2 adapter with two tabs, each a nearby-address fragment built from the dialog's
 * location point and a category query. Page 0 uses a single keyword and the other page a
 * '|'-separated keyword list.
 */
package app.nearby;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.seldevex.map.core.LocationPoint;
import com.seldevex.v.view.NearbyAddressListWithTabBottomSheetDialog;

public final class NearbyTabPagerAdapter extends FragmentStateAdapter {
    public final NearbyAddressListWithTabBottomSheetDialog dialog;

    public NearbyTabPagerAdapter(NearbyAddressListWithTabBottomSheetDialog nearbyAddressListWithTabBottomSheetDialog, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.dialog = nearbyAddressListWithTabBottomSheetDialog;
    }

    @Override
    public final int getItemCount() {
        // Fixed count, so createFragment is asked only for positions 0 and 1.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return GlideImageEngine.newNearbyAddressFragment((LocationPoint) this.dialog.getLocationPoint(), "餐饮服务");
        }
        // Any position other than 0 gets this query.
        return GlideImageEngine.newNearbyAddressFragment((LocationPoint) this.dialog.getLocationPoint(), "购物中心|免税品店|家乐福|沃尔玛|华润|北京华联|上海华联|麦德龙|乐天玛特|特色商业街");
    }
}
