/*
 * Maps one integer type, fixed at construction, to three per-row results: an int from getLayoutId,
 * a new delegate from createDelegate, and a new cell view wrapped around a given View from
 * createCellView. The switches are parallel: type n picks case n in each, and any type outside 0
 * to 28, including negative types, falls to the default branch of all of them. hashCode returns
 * exactly the same value as getLayoutId for every type. Adding a type means adding a matching case
 * to all four switches.
 */
package app.ui.dispatch;

import android.view.View;

import com.seldevex.app.mood.FragmentMoodMysteryBoxes;
import com.seldevex.app.mood.cells.BottomMapContentCellView;
import com.seldevex.app.mood.cells.ImageChatItemCellView;
import com.seldevex.app.mood.cells.ImageItemCellView2;
import com.seldevex.app.mood.cells.MoodHotSearchCellView;
import com.seldevex.app.mood.cells.MoodSearchHistoryCellView;
import com.seldevex.app.mood.cells.MoodSearchResultCellView;
import com.seldevex.app.mood.cells.NoteChat2AddressListCellView;
import com.seldevex.app.mood.cells.NoteWithoutImageChildCellView;
import com.seldevex.app.mood.dialog.LocationsCellView;
import com.seldevex.libs.adapter.CellView;
import com.seldevex.v.ui.CityCellView;
import com.seldevex.v.ui.CityPickerActivity;
import com.seldevex.v.ui.backup.DataBackupActivity;
import com.seldevex.v.ui.city.TripCitySelectFragment;
import com.seldevex.v.ui.details.adapters.TripDetailsHeaderCellView;
import com.seldevex.v.ui.details.cells.PreviewTitleCellView;
import com.seldevex.v.ui.edit.cells.WeatherCellView;
import com.seldevex.v.ui.road.cells.RoadBookPoiCellView;
import com.seldevex.v.ui.vip.cells.VipPackageCellView;
import com.seldevex.v.ui.vip.cells.VipPackagePermissionsCellView;
import com.seldevex.v.view.AirportSelectBottomSheet;
import com.seldevex.v.view.ContentCellView;
import com.seldevex.v.view.SelectDayBottomSheetDialog;

import delegate.CellDelegate;
import app.adapter.CellType;
import app.map.menu.MapPopupCellView;

public final class CellViewFactory extends CellType {
    /**
     * Selects the case in every switch below; only values 0 to 28 have explicit cases.
     */
    public final int type;

    public CellViewFactory(int type) {
        this.type = type;
    }

    public CellViewFactory(Object owner, int type) {
        this.type = type;
    }

    /**
     * Several types share one value here: 0 and 1; 5, 6 and 24; 7 and 26; 12 and 13; 17 and 18.
     * All other results differ from one another.
     */
    @Override
    public final int getLayoutId() {
        switch (type) {
            // Types that share a value still differ elsewhere. Type 0 yields InputFilter(12) and
            // MenuItemViewHolder with 0, while type 1 yields InputFilter(13) and
            // MenuItemViewHolder with 1.
            case  0:
            case  1:
                return 2131559289;
            case  2:
                return 2131559219;
            case  3:
                return 2131559220;
            case  4:
                return 2131559193;
            // Types 5, 6 and 24 return the same value here but pair with
            // OnSeekBarChangeListener(1), OnSeekBarChangeListener(2) and MSwitchCompat(3)
            // respectively.
            case  5:
            case  6:
                return 2131559159;
            case  7:
                return 2131559169;
            case  8:
                return 2131559173;
            case  9:
                return 2131559178;
            case 10:
                return 2131559175;
            case 11:
                return 2131559189;
            case 12:
            case 13:
                return 2131559329;
            case 14:
                return 2131559330;
            case 15:
                return 2131559317;
            case 16:
                return 2131559179;
            case 17:
            case 18:
                return 2131559165;
            case 19:
                return 2131559163;
            case 20:
                return 2131559320;
            case 21:
                return 2131559200;
            case 22:
                return 2131558807;
            case 23:
                return 2131559291;
            case 24:
                return 2131559159;
            case 25:
                return 2131559168;
            case 26:
                return 2131559169;
            case 27:
                return 2131559221;
            case 28:
                return 2131560024;
            // Any unlisted type, including a negative one, lands here.
            default:
                return 2131559213;
        }
    }

    /**
     * Each call builds a new delegate from a per-type constant. The same class is reused across
     * neighbouring types with different constants; for example, types 9 to 16 all give
     * FilterOperator, with arguments 0, 1, 3, 5, 6, 7, 8 and 9.
     */
    @Override
    public final CellDelegate createDelegate() {
        switch (type) {
            case  0:
                return new InputFilter(12);
            case  1:
                return new InputFilter(13);
            case  2:
                return new InputFilter(14);
            case  3:
                return new InputFilter(15);
            case  4:
                return new OnSeekBarChangeListener(0);
            case  5:
                return new OnSeekBarChangeListener(1);
            case  6:
                return new OnSeekBarChangeListener(2);
            case  7:
                return new OnSeekBarChangeListener(3);
            case  8:
                return new OnSeekBarChangeListener(9);
            case  9:
                return new FilterOperator(0);
            case 10:
                return new FilterOperator(1);
            case 11:
                return new FilterOperator(3);
            case 12:
                return new FilterOperator(5);
            case 13:
                return new FilterOperator(6);
            case 14:
                return new FilterOperator(7);
            case 15:
                return new FilterOperator(8);
            case 16:
                return new FilterOperator(9);
            case 17:
                return new ImageCellDelegate(0);
            case 18:
                return new ImageCellDelegate(1);
            case 19:
                return new ImageCellDelegate(2);
            case 20:
                return new TransformationMethod(19);
            case 21:
                return new TransformationMethod(21);
            case 22:
                // Type 22 is the only one whose delegate takes no argument.
                return new DoWhereYouLikeDemo();
            case 23:
                return new TransformationMethod(27);
            case 24:
                return new MSwitchCompat(3);
            case 25:
                return new MSwitchCompat(4);
            case 26:
                return new MSwitchCompat(13);
            case 27:
                return new MSwitchCompat(14);
            case 28:
                return new MSwitchCompat(17);
            // The default pairs MSwitchCompat(25) with TripDetailsHeaderCellView and the default
            // value of getLayoutId.
            default:
                return new MSwitchCompat(25);
        }
    }

    /**
     * Mirrors getLayoutId case by case, so instances with types 5 and 24, for example, hash alike.
     * Both switches must stay identical when either is edited.
     */
    @Override
    public final int hashCode() {
        switch (type) {
            case  0:
            case  1:
                return 2131559289;
            case  2:
                return 2131559219;
            case  3:
                return 2131559220;
            case  4:
                return 2131559193;
            case  5:
            case  6:
                return 2131559159;
            case  7:
                return 2131559169;
            case  8:
                return 2131559173;
            case  9:
                return 2131559178;
            case 10:
                return 2131559175;
            case 11:
                return 2131559189;
            case 12:
            case 13:
                return 2131559329;
            case 14:
                return 2131559330;
            case 15:
                return 2131559317;
            case 16:
                return 2131559179;
            case 17:
            case 18:
                return 2131559165;
            case 19:
                return 2131559163;
            case 20:
                return 2131559320;
            case 21:
                return 2131559200;
            case 22:
                return 2131558807;
            case 23:
                return 2131559291;
            case 24:
                return 2131559159;
            case 25:
                return 2131559168;
            case 26:
                return 2131559169;
            case 27:
                return 2131559221;
            case 28:
                return 2131560024;
            default:
                return 2131559213;
        }
    }

    /**
     * Wraps the given View in a new cell view on each call. Most cases take the View alone, but
     * MenuItemViewHolder and MapPopupCellView also take an int, and CityCellView takes null as its
     * second argument.
     */
    @Override
    public final CellView createCellView(View view) {
        switch (type) {
            case 0:
                return new MenuItemViewHolder(view, 0);
            case 1:
                return new MenuItemViewHolder(view, 1);
            case 2:
                return new VipPackageCellView(view);
            case 3:
                return new VipPackagePermissionsCellView(view);
            case 4:
                return new ContentCellView(view);
            case 5:
                return new AirportSelectBottomSheet.CityCellView2(view);
            case 6:
                return new AirportSelectBottomSheet.CityCellView(view);
            case 7:
                return new AirportSelectBottomSheet.OtherCityCellView(view);
            case 8:
                return new SelectDayBottomSheetDialog.DaytemCellView(view);
            case 9:
                return new BottomMapContentCellView(view);
            case 10:
                return new FragmentMoodMysteryBoxes.ImageItemCellView(view);
            case 11:
                return new NoteWithoutImageChildCellView(view);
            // Types 12 and 13 build the same class and share a layout value; they differ only in
            // delegate, FilterOperator(5) versus FilterOperator(6).
            case 12:
                return new MoodSearchHistoryCellView(view);
            case 13:
                return new MoodSearchHistoryCellView(view);
            case 14:
                return new MoodSearchResultCellView(view);
            case 15:
                return new MoodHotSearchCellView(view);
            case 16:
                return new NoteChat2AddressListCellView(view);
            // Types 17 and 18 likewise share class and layout value, differing only by
            // ImageCellDelegate(0) versus ImageCellDelegate(1).
            case 17:
                return new ImageItemCellView2(view);
            case 18:
                return new ImageItemCellView2(view);
            case 19:
                return new ImageChatItemCellView(view);
            case 20:
                return new LocationsCellView(view);
            case 21:
                return new CityPickerActivity.SelectCityCellView(view);
            case 22:
                return new DataBackupActivity.ExportFileCellView(view);
            case 23:
                return new MapPopupCellView(view, 1);
            // Type 24 uses a SelectCityCellView nested in a different outer class from the one
            // used by type 21.
            case 24:
                return new TripCitySelectFragment.SelectCityCellView(view);
            case 25:
                return new CityCellView(view, null);
            case 26:
                return new RoadBookPoiCellView(view);
            case 27:
                return new WeatherCellView(view);
            case 28:
                return new PreviewTitleCellView(view);
            default:
                return new TripDetailsHeaderCellView(view);
        }
    }

}
