/*
 * Runs one of many unrelated zero-argument actions, picked by kind, against a single untyped
 * target that each branch casts to the type it expects. Some branches build a view binding by
 * looking up required children, and throw with the name of the first absent id. Others compute a
 * value, such as a page index, a color, a height or an intent extra. The rest start side effects,
 * such as location requests, searches or dismissals, and return Unit. Nothing is cached, so each
 * call repeats its lookups or creates a fresh object.
 */
package app.ui.cell

import android.os.Build
import android.os.Parcelable
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.foundation.pager.PagerState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.sylavia.map.sdk.AppMapView
import com.seldevex.android.base.media.AndroidMediaManager
import com.seldevex.android.base.views.ClearEditText
import com.seldevex.app.mood.screen.MoodScreenContainerFragment
import com.seldevex.app.mood.screen.Route
import com.seldevex.app.galvedex.adapter.NoteHeaderCellView
import com.seldevex.app.galvedex.adapter.PreviewNoteHeaderCellView
import com.seldevex.datasource.local.TripNoteDataSource
import com.seldevex.v.R
import com.seldevex.v.databinding.ActivityAllTravelDetailsOfMapviewLayoutBinding
import com.seldevex.v.databinding.FragmentTripPlanTrainRecordBinding
import com.seldevex.v.databinding.FragmentTripSelectCityLayoutBinding
import com.seldevex.v.databinding.PopupSuggestionsPoiLayoutBinding
import com.seldevex.v.ui.city.TripCitySelectFragment
import com.seldevex.v.ui.details.ShareTipsOrPlanPreviewPopup
import com.seldevex.v.ui.details.TripAllMapPreviewActivity
import com.seldevex.v.ui.details.adapters.TripDetailsHeaderCellView
import com.seldevex.v.ui.details.template.ShareTemplateOneComponent
import com.seldevex.v.ui.details.template.ShareTemplateTwoComponent
import com.seldevex.v.ui.edit.CreateTripTrainFragment
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment
import com.seldevex.v.ui.edit.HotelPoiSearchFragment
import com.seldevex.v.ui.edit.PoiSearchFragment
import com.seldevex.v.ui.list.TodoCheckListHomeActivity
import com.seldevex.v.ui.location.LocationSelectFragment
import com.seldevex.v.ui.main.cells.ItineraryRecentCellView
import com.seldevex.v.ui.main.vm.BookmarkViewModel
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import com.seldevex.v.ui.popup.SuggestionsPoiBottomPopup
import com.seldevex.v.ui.popup.UpgradeDialog
import app.base.livedata.LiveDataObserverWrapper
import app.ui.edit.FlightRecordCallback
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.ui.edit.ResultHandlerFunction
import app.ui.edit.TrainFragmentCallback
import app.location3.requestSingleLocation
import app.textlayout.SpanBuildConfig
import util.AppContext
import app.share.QqGroupLauncher
import dimens.Dimens as AppUtils
import kotlin.reflect.KType

/**
 * The target and kind must match: a target of another type makes the branch's cast throw
 * ClassCastException. The result's type depends on kind, so callers must cast it back.
 */
internal class ViewFactory(private val target: Any?, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // A kind with no branch reaches the else and throws IllegalArgumentException, with the
        // kind in the message.
        return when (kind) {
            0 -> {
                val fragment = target as TripCitySelectFragment
                // Inflates the layout with no parent and without attaching it, then checks each
                // required child in turn.
                val view = fragment.layoutInflater.inflate(2131558846, null, false)
                // id always holds the child currently being sought, so a failed lookup makes the
                // exception below name exactly that missing view.
                var id = 2131362020
                val tvCity = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362020)
                if (tvCity != null) {
                    id = 2131362266
                    val cityLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362266)
                    if (cityLayout != null) {
                        id = 2131362879
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362879)
                        if (recyclerView != null) {
                            id = 2131363230
                            // The edit text and the second text view are only checked for
                            // presence; neither is passed to the binding.
                            if (ViewBindings.findChildViewById<ClearEditText>(view, 2131363230) != null) {
                                id = 2131363316
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363316) != null) {
                                    id = 2131363317
                                    val secondRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363317)
                                    if (secondRecyclerView != null) {
                                        // The inflated root must itself be a LinearLayoutCompat,
                                        // or this cast throws.
                                        val root = view as LinearLayoutCompat
                                        return FragmentTripSelectCityLayoutBinding(root, tvCity, cityLayout,
                                            recyclerView, secondRecyclerView)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the last
                // recorded id into a readable name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            1 -> {
                val self = target as PagerState
                // Reads the page when invoked rather than when built, so each call reflects the
                // pager's current position.
                return self.currentPage
            }
            2 -> {
                val fragment = target as MoodScreenContainerFragment
                // Reads the activity's launch intent, which works only while the fragment is
                // attached.
                val intent = fragment.requireActivity().intent
                // API 33 added the typed overload. Older releases use the untyped call, where a
                // Parcelable of another type becomes null through the safe cast. A missing extra
                // gives null in both paths.
                return if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("route", Route::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("route") as? Route
                }
            }
            3 -> {
                val self = target as ShareTipsOrPlanPreviewPopup
                // A null listData counts as empty. From 0 to 3 items the second template is built,
                // and from 4 on the first; e.g. 3 items gives ShareTemplateTwoComponent, 4 gives
                // ShareTemplateOneComponent. Each call creates a new view.
                return if (self.listData.orEmpty().size <= 3) ShareTemplateTwoComponent(self.context, null, 0) else ShareTemplateOneComponent(self.context, null, 0)
            }
            4 -> {
                val activity = target as TripAllMapPreviewActivity
                val view = activity.layoutInflater.inflate(2131558428, null, false)
                // Casting before any lookup means a root that is not a FrameLayout throws
                // ClassCastException rather than the missing-view error.
                val layout = view as FrameLayout
                // Same pattern as kind 0: id follows the lookup in progress, so the error message
                // can name it.
                var id = 2131362631
                val mapView = ViewBindings.findChildViewById<AppMapView>(view, 2131362631)
                if (mapView != null) {
                    id = 2131362873
                    val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362873)
                    if (textView != null) {
                        id = 2131363103
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363103)
                        if (toolbar != null) {
                            id = 2131363185
                            val secondTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363185)
                            if (secondTextView != null) {
                                id = 2131363250
                                val thirdTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363250)
                                if (thirdTextView != null) {
                                    id = 2131363321
                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363321)
                                    if (recyclerView != null) {
                                        return ActivityAllTravelDetailsOfMapviewLayoutBinding(layout, mapView,
                                            textView, toolbar, secondTextView, thirdTextView, recyclerView)
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first required child that was not found.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            5 -> {
                val holder = target as TripDetailsHeaderCellView
                // Resolves the color against the row's own context, so it follows that view's
                // theme; kinds 13 and 14 do the same for two other header rows.
                return ContextCompat.getColor(holder.itemView.context, 2131100890)
            }
            6 -> {
                val fragment = target as CreateTripTrainFragment
                // Throws ClassCastException if the fragment's binding is of another type.
                val vb = fragment.binding as FragmentTripPlanTrainRecordBinding
                // The hint is set before the location request starts, so the field shows it from
                // the moment the request begins.
                vb.tvLocation.hint = "当前位置获取中..."
                requestSingleLocation(TrainFragmentCallback(fragment, 1))
                // Side-effect kinds return Unit, so every branch still yields a value for the Any?
                // result.
                return Unit
            }
            7 -> {
                val fragment = target as EditTipsDestRecordFragment
                // Usable height in pixels: the screen height minus the status bar, the navigation
                // bar and a dimension resource. Only the dimension is truncated to Int before the
                // subtraction; e.g. 2400 - 80 - 120 - 300 (from 300.7) = 1900.
                return AppContext.getScreenHeight() - AppContext.getStatusBarHeight() - AppContext.getNavigationBarHeight() - fragment.resources.getDimension(2131166107)
                    .toInt()
            }
            8 -> {
                val fragment = target as EditTravelFlightRecordFragment
                // Same request as kind 6, but with FlightRecordCallback and no hint change.
                requestSingleLocation(FlightRecordCallback(fragment, 4))
                return Unit
            }
            9 -> {
                val fragment = target as HotelPoiSearchFragment
                // A null category becomes an empty string, as does a null keyword, so loadPois
                // always gets non-null text. Both values are the ones current at call time.
                val category = fragment.poiSearchViewModel.category.value ?: ""
                fragment.loadPois(category, fragment.poiSearchViewModel.keyword.value.orEmpty())
                return Unit
            }
            10 -> {
                val bottomSheetDialogFragment = target as BottomSheetDialogFragment
                // Any BottomSheetDialogFragment subclass can be the target here.
                bottomSheetDialogFragment.dismiss()
                return Unit
            }
            11 -> {
                val fragment = target as PoiSearchFragment
                // Same as kind 9: a fresh search, whose results go to the fragment's observer.
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.poiSearchViewModel.search(fragment.poiSearchViewModel.keyword.value.orEmpty()) }
                return Unit
            }
            12 -> {
                val activity = target as TodoCheckListHomeActivity
                // Re-runs the activity's own loader each time this is invoked.
                activity.loadItems()
                return Unit
            }
            13 -> {
                val holder = target as NoteHeaderCellView
                return ContextCompat.getColor(holder.itemView.context, 2131100890)
            }
            14 -> {
                val holder = target as PreviewNoteHeaderCellView
                return ContextCompat.getColor(holder.itemView.context, 2131100890)
            }
            15 -> {
                val fragment = target as LocationSelectFragment
                // Re-applies the stored selectedPoint, read at call time.
                fragment.updateLocation(fragment.selectedPoint)
                return Unit
            }
            16 -> {
                val holder = target as ItineraryRecentCellView
                // Builds the helper and calls it at once; nothing is kept between calls.
                ItineraryMapLoaded(holder)()
                return Unit
            }
            17 -> {
                val self = target as TripNoteDataSource
                // Creates a new media manager on each call, bound to the data source's context.
                return AndroidMediaManager(self.context)
            }
            18 -> {
                val self = target as BookmarkViewModel
                // 10 dp converted to pixels by dpToPx.
                val size = AppUtils.dpToPx(10)
                // Uses the Application rather than an activity context, so the config is not bound
                // to any screen.
                return SpanBuildConfig(self.getApplication<android.app.Application>(), size, 2131167837)
            }
            19 -> {
                val activity = target as TripPlanHistoryListActivity
                // findViewById returns null when the stub is absent, for example after the stub
                // has been inflated and replaced, and that null is passed straight through. Kind
                // 20 does the same for the tips history screen.
                return activity.findViewById<ViewStub>(R.id.vs_empty_view)
            }
            20 -> {
                val activity = target as TripTipsHistoryListActivity
                return activity.findViewById<ViewStub>(R.id.vs_empty_view)
            }
            21 -> {
                val popup = target as SuggestionsPoiBottomPopup
                // Unlike kinds 0 and 4, nothing is inflated here: the popup's existing content
                // view is searched, so it must already be set.
                val contentView = popup.contentView
                // id tracks the lookup in progress, so the error can name the missing child.
                var id = 2131362009
                val button = ViewBindings.findChildViewById<FloatingActionButton>(contentView, 2131362009)
                if (button != null) {
                    id = 2131362899
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(contentView, 2131362899)
                    if (recyclerView != null) {
                        // The content root must be a FrameLayout, or this cast throws.
                        val layout = contentView as android.widget.FrameLayout
                        return PopupSuggestionsPoiLayoutBinding(layout, button, recyclerView)
                    }
                }
                // Reached only when one of the two required children is absent.
                throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))
            }
            22 -> {
                val fragment = target as UpgradeDialog
                // requireContext throws if the dialog is not attached; the context it returns goes
                // to the group launcher.
                val ctx = fragment.requireContext()
                QqGroupLauncher.joinQqGroup(ctx)
                return Unit
            }
            // Kind 23 and the kinds above 24 were copies of kotlinx.serialization internals (the
            // polymorphic serializer's descriptor), which the library runs itself; the app makes no such kind.
            24 -> {
                // The element type is not checked by this cast, and an empty list makes self[0]
                // throw IndexOutOfBoundsException. The returned classifier may itself be null.
                val self = target as ArrayList<KType>
                return self[0].classifier
            }
            else -> throw IllegalArgumentException("kind $kind")
        }

    }
}
