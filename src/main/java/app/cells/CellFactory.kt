/*
 * Maps an integer cell type to three matching pieces: a delegate from createDelegate, a layout
 * resource from layoutId, and a cell view from createCellView, which wraps the inflated view. The
 * owner is untyped, and each type casts it to the one class that type expects, so pairing a type
 * with the wrong owner throws ClassCastException only when the cell view is created. Types 4
 * through 6 share one layout, and type 16 shares its layout with every unlisted type. Because
 * hashCode returns the layout id, factories with the same layout hash alike.
 */
package app.cells

import app.adapter.CellType
import android.view.View
import app.mood.ui.ItemFilter
import app.mood.ui.LocationAddressViewHolder
import app.nearby.GlideImageEngine
import app.media.MediaPickerUtils
import app.graphics2.PoolAdapter
import app.location.ui.MultiTypeHandler
import app.ui.widgets.AlwaysTruePredicate
import app.ui.listeners.ItineraryAddressViewHolder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.views.ColorRecyclerView
import com.seldevex.app.mood.MoodFragmentLocationSelect
import com.seldevex.app.mood.cells.NoteChildCellView
import com.seldevex.app.mood.dialog.DateListCellView
import com.seldevex.app.mood.dialog.MoodManagerLocationsDialog
import com.seldevex.app.galvedex.adapter.NoteHeaderCellView
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.ui.cells.MapViewDayCellView
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.DayFlagsCellView
import com.seldevex.v.ui.details.TripAllMapPreviewActivity
import com.seldevex.v.ui.details.TripTipsMapPreviewFragment
import com.seldevex.v.ui.details.template.ShareTemplateOneComponent
import com.seldevex.v.ui.details.template.ShareTemplateTwoComponent
import com.seldevex.v.ui.edit.ContentCellView
import com.seldevex.v.ui.edit.HotelMapViewFragment
import com.seldevex.v.ui.edit.PoiSearchFragment
import com.seldevex.v.ui.export.ExportFileListActivity
import com.seldevex.v.ui.list.cells.ItemCheckCellView
import com.seldevex.v.ui.location.LocationSelectFragment
import com.seldevex.v.ui.popup.PopupRouteWay
import com.seldevex.v.ui.popup.PopupRouteWay2
import com.seldevex.v.utils.ObservableList
import delegate.CellDelegate
import cells.HttpStackHolder
import android.text.SpannableStringBuilder

class CellFactory(val owner: Any?, val type: Int) : CellType() {

    override fun createDelegate(): CellDelegate {
        // Any type not listed here, including negative values, falls to the else branch, as it
        // does in layoutId and createCellView.
        return when (type) {
            0 -> GlideImageEngine(13)
            1 -> ItemFilter(2)
            2 -> ItemFilter(4)
            3 -> MediaPickerUtils(18)
            // Types 4, 5 and 6 get a delegate built from a lambda that returns true
            // unconditionally. They differ only in which owner class createCellView expects.
            4 -> CellDelegate { true }
            5 -> CellDelegate { true }
            6 -> CellDelegate { true }
            7 -> HttpStackHolder(13)
            8 -> HttpStackHolder(14)
            9 -> HttpStackHolder(24)
            10 -> HttpStackHolder(26)
            11 -> PoolAdapter(4)
            12 -> PoolAdapter(23)
            13 -> PoolAdapter(27)
            14 -> MultiTypeHandler(0)
            15 -> MultiTypeHandler(14)
            16 -> AlwaysTruePredicate(0)
            else -> AlwaysTruePredicate(1)
        }
    }

    // Layout resource id of the cell for each type
    override val layoutId: Int get() {
        // Keep this table in step with createCellView: each type's layout must contain the views
        // that its cell view looks up.
        return when (type) {
            0 -> 2131558663
            1 -> 2131559184
            2 -> 2131559325
            3 -> 2131559319
            4 -> 2131559172
            5 -> 2131559172
            6 -> 2131559172
            7 -> 2131559994
            8 -> 2131559996
            9 -> 2131559170
            10 -> 2131559193
            11 -> 2131558807
            12 -> 2131559206
            13 -> 2131559162
            14 -> 2131559235
            15 -> 2131559223
            16 -> 2131559913
            else -> 2131559913
        }
    }

    override fun createCellView(view: View): CellView<*> {
        return when (type) {
            0 -> {
                // Type 0 uses the color-list constructor of ItemCellHolder, so the owner must be
                // the ColorRecyclerView itself rather than a fragment.
                ItemCellHolder(owner as ColorRecyclerView, view)
            }

            1 -> {
                // Here the owner is the SpannableStringBuilder itself and not a container holding
                // one.
                NoteChildCellView(view, owner as SpannableStringBuilder)
            }

            2 -> {
                // After the cast on the next argument, owner is smart-cast, so selectionHand can
                // be read without casting again. Its value is cast unchecked to
                // SelectionHand<Any?>. The trailing 0 distinguishes this use from type 14, which
                // passes 1.
                LocationAddressViewHolder(
                    view,
                    (owner as MoodFragmentLocationSelect).selectedLocation,
                    owner.selectionHand.value as SelectionHand<Any?>,
                    0
                )
            }

            3 -> {
                // The dialog's selectionHand is shared by every cell this factory builds for it,
                // so selection state lives in the owner and not in the cells.
                DateListCellView(view, (owner as MoodManagerLocationsDialog).selectionHand)
            }

            4 -> {
                // Types 4, 5 and 6 build the same cell view class and differ only in the owner
                // type that supplies the selection hand.
                MapViewDayCellView(view, (owner as CreateOrEditTripTipsFragment).selectionHand)
            }

            5 -> {
                MapViewDayCellView(view, (owner as TripAllMapPreviewActivity).selectionHand)
            }

            6 -> {
                MapViewDayCellView(view, (owner as TripTipsMapPreviewFragment).selectionHand)
            }

            7 -> {
                (owner as ShareTemplateOneComponent).ShareCellView(view)
            }

            8 -> {
                (owner as ShareTemplateTwoComponent).ShareCellView(view)
            }

            9 -> {
                // This cell reads its selection state from the fragment's selectionHand, in the
                // same way as types 3 to 6.
                DayFlagsCellView(view, (owner as HotelMapViewFragment).selectionHand)
            }

            10 -> {
                // Both contentMap and contentList come from the same PoiSearchFragment; the second
                // is read through the smart cast from the first.
                ContentCellView(
                    view,
                    (owner as PoiSearchFragment).contentMap,
                    owner.contentList
                )
            }

            // This is also an inner-class construction, so the activity must be the owner.
            11 -> {
                (owner as ExportFileListActivity).ExportFileCellView(view)
            }

            12 -> {
                // Here the owner must be a FragmentManager rather than a fragment or activity.
                NoteHeaderCellView(view, owner as FragmentManager)
            }

            13 -> {
                // The generic argument is erased at runtime, so only the ObservableList type
                // itself is checked by this cast.
                ItemCheckCellView(view, owner as ObservableList<Any>)
            }

            14 -> {
                // This mirrors type 2 but reads selectedPoint and uses selectionHand directly,
                // without unwrapping a value. The trailing argument here is 1.
                LocationAddressViewHolder(
                    view,
                    (owner as LocationSelectFragment).selectedPoint,
                    owner.selectionHand,
                    1
                )
            }

            15 -> {
                // Any Fragment subclass is accepted as the owner for this type.
                ItineraryAddressViewHolder(view, owner as Fragment)
            }

            16 -> {
                // RouteWayCellView is nested in PopupRouteWay, and the popup's selectedRoute is
                // passed in.
                PopupRouteWay.RouteWayCellView(view, (owner as PopupRouteWay).selectedRoute)
            }

            else -> {
                // Every type above 16, and any negative type, expects a PopupRouteWay2 owner.
                PopupRouteWay2.RouteWayCellView(view, (owner as PopupRouteWay2).selectedRoute)
            }
        }
    }

    /**
     * Two factories with the same layout id produce the same hash, for example types 4, 5 and 6.
     */
    override fun hashCode(): Int {
        return layoutId
    }
}
