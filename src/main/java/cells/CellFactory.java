/*
 * One class covers 29 numbered cell kinds plus a fallback, selected by the int type given at
 * construction. Each overridden method switches on type to supply a layout id, a delegate that
 * tests each item, a hash code, and the CellView that wraps an inflated view. Several kinds share
 * a layout, such as 2 and 3, or 16 and 17, but may still differ in delegate or holder. A type
 * outside 0 to 28 takes the default branch of every switch, so it is configured consistently as
 * the MainTipsCellView kind. Adding a kind means extending all four switches in step.
 */
package cells;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.cells.ItemCellHolder;
import app.graphics2.PoolAdapter;
import app.location.ui.MultiTypeHandler;
import app.map.menu.MapPopupCellView;
import app.galvedex.cells.TravelNotePreviewCellView;
import app.galvedex.cells.UIElementCellView;
import app.ui.cell.UIElementClickListener;
import com.seldevex.v.ui.details.ScheduleHotel;

import com.google.android.material.button.MaterialButton;
import com.seldevex.app.galvedex.FragmentTravelNoteHome;
import com.seldevex.app.galvedex.FragmentTravelNoteList;
import com.seldevex.app.galvedex.adapter.PreviewNoteHeaderCellView;
import com.seldevex.app.widget.TripPlanCellView;
import com.seldevex.libs.adapter.CellView;
import com.seldevex.v.ui.cells.HeaderFeedItemCellView;
import com.seldevex.v.ui.cells.ItineraryFlightCellView;
import com.seldevex.v.ui.cells.ItineraryTrainCellView;
import com.seldevex.v.ui.cells.MainTipsCellView;
import com.seldevex.v.ui.cells.ScheduleFlightCellView;
import com.seldevex.v.ui.cells.ScheduleHotelCellView;
import com.seldevex.v.ui.cells.ScheduleTrainCellView;
import com.seldevex.v.ui.cells.SummaryFeedItemCellView;
import com.seldevex.v.ui.cells.TitleFeedItemCellView;
import com.seldevex.v.ui.details.adapters.PlanWeatherCellView;
import com.seldevex.v.ui.details.adapters.TripDetailsHeaderCellView;
import com.seldevex.v.ui.edit.HotelPoiSearchFragment;
import com.seldevex.v.ui.edit.cells.FlightItemCellView;
import com.seldevex.v.ui.edit.cells.TrainItemCellView;
import com.seldevex.v.ui.list.TodoCheckListHomeActivity;
import com.seldevex.v.ui.list.cells.ItemCheckCellView2;

import delegate.CellDelegate;
import app.adapter.CellType;

public final class CellFactory extends CellType {
    /**
     * Selects the branch in every switch: 0 to 28 have their own cases, and any other value uses
     * the default branches.
     */
    public final int type;

    public CellFactory(int type) {
        this.type = type;
    }

    /**
     * The owner argument is not stored, so the result depends only on type, exactly as with the
     * one-argument constructor.
     */
    public CellFactory(Object owner, int type) {
        this.type = type;
    }

    /**
     * Kinds that share a value here render with the same layout, for example 4 and 5 both
     * returning 2131560017.
     */
    @Override
    public final int getLayoutId() {
        switch (type) {
            case 0:
                return 2131560018;
            case 1:
                return 2131559222;
            case 2:
                return 2131560015;
            case 3:
                return 2131560015;
            case 4:
                return 2131560017;
            case 5:
                return 2131560017;
            case 6:
                return 2131559217;
            case 7:
                return 2131559217;
            case 8:
                return 2131560013;
            case 9:
                return 2131560013;
            case 10:
                return 2131559216;
            case 11:
                return 2131559218;
            case 12:
                return 2131559213;
            case 13:
                return 2131560012;
            case 14:
                return 2131560011;
            case 15:
                return 2131559193;
            case 16:
                return 2131559177;
            case 17:
                return 2131559177;
            case 18:
                return 2131559162;
            case 19:
                return 2131559161;
            case 20:
                return 2131559211;
            case 21:
                return 2131559203;
            case 22:
                return 2131559204;
            case 23:
                return 2131559210;
            case 24:
                return 2131559208;
            case 25:
                return 2131559205;
            case 26:
                return 2131560021;
            case 27:
                return 2131559224;
            case 28:
                return 2131559228;
            default:
                return 2131559243;
        }
    }

    /**
     * Kinds 0 and 1 accept every item, and 2 and 3 accept only ScheduleHotel instances. Kinds 4 to
     * 15 get an ErrorMapper, 16 to 25 a PoolAdapter, and 26 onward a MultiTypeHandler. A new
     * instance is returned on each call.
     */
    @Override
    public final CellDelegate createDelegate() {

        switch (type) {
            case 0:
                return item -> true;
            case 1:
                return item -> true;
            case 2:
                return item -> item instanceof ScheduleHotel;
            case 3:
                return item -> item instanceof ScheduleHotel;
            case 4:
                // The ErrorMapper argument does not follow the type number: type 8 passes 6, type
                // 13 passes 20 and type 15 passes 25. So kinds that share a layout, such as 4 and
                // 5, still get different delegates.
                return new ErrorMapper(0);
            case 5:
                return new ErrorMapper(1);
            case 6:
                return new ErrorMapper(2);
            case 7:
                return new ErrorMapper(3);
            case 8:
                return new ErrorMapper(6);
            case 9:
                return new ErrorMapper(7);
            case 10:
                return new ErrorMapper(8);
            case 11:
                return new ErrorMapper(9);
            case 12:
                return new ErrorMapper(10);
            case 13:
                return new ErrorMapper(20);
            case 14:
                return new ErrorMapper(23);
            case 15:
                return new ErrorMapper(25);
            case 16:
                // The PoolAdapter arguments likewise skip values, for example type 18 passes 12
                // and type 19 passes 14, so keep each pairing as written.
                return new PoolAdapter(8);
            case 17:
                return new PoolAdapter(9);
            case 18:
                return new PoolAdapter(12);
            case 19:
                return new PoolAdapter(14);
            case 20:
                return new PoolAdapter(20);
            case 21:
                return new PoolAdapter(21);
            case 22:
                return new PoolAdapter(22);
            case 23:
                return new PoolAdapter(24);
            case 24:
                return new PoolAdapter(25);
            case 25:
                return new PoolAdapter(26);
            case 26:
                return new MultiTypeHandler(5);
            case 27:
                return new MultiTypeHandler(10);
            case 28:
                return new MultiTypeHandler(12);
            default:
                return new MultiTypeHandler(13);
        }
    }

    /**
     * Returns, for every type, the same value as getLayoutId; factories with a shared layout, such
     * as types 2 and 3, therefore hash equal. A new kind must get the identical value in both
     * switches.
     */
    @Override
    public final int hashCode() {
        switch (type) {
            case 0:
                return 2131560018;
            case 1:
                return 2131559222;
            case 2:
                return 2131560015;
            case 3:
                return 2131560015;
            case 4:
                return 2131560017;
            case 5:
                return 2131560017;
            case 6:
                return 2131559217;
            case 7:
                return 2131559217;
            case 8:
                return 2131560013;
            case 9:
                return 2131560013;
            case 10:
                return 2131559216;
            case 11:
                return 2131559218;
            case 12:
                return 2131559213;
            case 13:
                return 2131560012;
            case 14:
                return 2131560011;
            case 15:
                return 2131559193;
            case 16:
                return 2131559177;
            case 17:
                return 2131559177;
            case 18:
                return 2131559162;
            case 19:
                return 2131559161;
            case 20:
                return 2131559211;
            case 21:
                return 2131559203;
            case 22:
                return 2131559204;
            case 23:
                return 2131559210;
            case 24:
                return 2131559208;
            case 25:
                return 2131559205;
            case 26:
                return 2131560021;
            case 27:
                return 2131559224;
            case 28:
                return 2131559228;
            default:
                return 2131559243;
        }
    }

    /**
     * Most kinds wrap the view directly. MapPopupCellView gets 2 for type 20 and 3 for type 23.
     * Kind 21 also wires a click listener before returning.
     */
    @Override
    public final CellView createCellView(View view) {

        switch (type) {
            case 0:
                return new PlanWeatherCellView(view);
            case 1:
                return new PlanWeatherCellView.WeatherCellView(view);
            case 2:
                return new ScheduleHotelCellView(view);
            case 3:
                return new ScheduleHotelCellView(view);
            case 4:
                return new ScheduleTrainCellView(view);
            case 5:
                return new ScheduleTrainCellView(view);
            case 6:
                return new SummaryFeedItemCellView(view);
            case 7:
                return new SummaryFeedItemCellView(view);
            case 8:
                return new ScheduleFlightCellView(view);
            case 9:
                return new ScheduleFlightCellView(view);
            case 10:
                return new HeaderFeedItemCellView(view);
            case 11:
                return new TitleFeedItemCellView(view);
            case 12:
                return new TripDetailsHeaderCellView(view);
            case 13:
                return new TrainItemCellView(view);
            case 14:
                return new FlightItemCellView(view);
            case 15:
                return new HotelPoiSearchFragment.ContentCellView(view);
            case 16:
                return new FragmentTravelNoteHome.TravelNoteCellView(view);
            case 17:
                return new FragmentTravelNoteList.TravelNoteCellView(view);
            case 18:
                return new ItemCheckCellView2(view);
            case 19:
                return new TodoCheckListHomeActivity.ItemPageCellView(view);
            case 20:
                return new MapPopupCellView(view, 2);
            case 21: {
                UIElementCellView cellView = new UIElementCellView(view);
                // bind the popup's button and fail like a view binding when it is absent
                View button = (MaterialButton) ViewBindings.findChildViewById(view, 2131361993);
                if (button == null) {
                    // The message takes the resource's name from the view's own Resources, so the
                    // exception shows which child was missing instead of a bare id.
                    String resourceName = view.getResources().getResourceName(2131361993);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The cast requires the inflated root to be a LinearLayoutCompat; any other root
                // throws ClassCastException before the listener is set.
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                // The listener holds the cellView created above, so button clicks reach this
                // holder rather than a new one.
                button.setOnClickListener(new UIElementClickListener(cellView));
                return cellView;
            }
            case 22:
                return new ItemCellHolder(view);
            case 23:
                return new MapPopupCellView(view, 3);
            case 24:
                return new TravelNotePreviewCellView(view);
            case 25:
                return new PreviewNoteHeaderCellView(view);
            case 26:
                return new TripPlanCellView(view);
            case 27:
                return new ItineraryFlightCellView(view);
            case 28:
                return new ItineraryTrainCellView(view);
            default:
                // Any type outside 0 to 28 ends here, matching the default layout id and
                // MultiTypeHandler(13) delegate.
                return new MainTipsCellView(view);
        }
    }
}
