/*
 * Packs a target object, an argument and an integer kind into one no-argument function, so one
 * class can serve as many different callbacks. The constructors only store the three values.
 * Later, invoke switches on kind, casts target and argument to the types that branch expects, and
 * does the work. That work covers building serialization descriptors and JSON name maps,
 * forwarding to click and selection handlers, launching coroutines in view-model or lifecycle
 * scopes, navigating, exporting notes, and drawing markers and routes on map views. Nothing is
 * checked at construction, so a mismatched target or argument fails only when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mood.callbacks

import app.callbacks.RouteColors
import android.content.res.ColorStateList
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.sylavia.map.sdk.AppMapView
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.screen.MoodScreenContainerFragment
import com.seldevex.app.mood.share.MoodFragmentShareScreenContainer
import com.seldevex.app.mood.vm.DiaryNoteViewModel
import com.seldevex.app.mood.vm.MonthDayVO
import com.seldevex.app.mood.vm.MoodDiaryDetailsViewModel
import com.seldevex.app.mood.vm.NoteDetailsViewModel
import com.seldevex.app.galvedex.FragmentTravelNoteList
import com.seldevex.app.galvedex.vm.TravelNoteViewModel
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.datasource.local.entities.TravelNoteEntity
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.UIMarker
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentCreateEdtiTripTipsLayoutBinding
import com.seldevex.v.databinding.FragmentFlightMapviewLayoutBinding
import com.seldevex.v.databinding.FragmentTrainMapviewLayoutBinding
import com.seldevex.v.databinding.MapMarkerLayout2Binding
import com.seldevex.v.ui.backup.AppDatabackupViewModel
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.FeedItemBean
import com.seldevex.v.ui.details.TripTipsFeedsFragment
import com.seldevex.v.ui.details.cells.PreviewMapviewCellView
import com.seldevex.v.ui.edit.FlightMapViewFragment
import com.seldevex.v.ui.edit.TrainMapViewFragment
import app.mood.ui2.MapCallback
import app.mood.ui2.DiaryNoteActionHandler
import app.ui.actions.LambdaDispatcher
import app.devicepicker.ApplyMarksAction
import app.export.ui.ExportPermissionRequest
import app.mood.ui2.FootMarkYearSelect
import app.devicepicker.SelectionCallback
import app.textlayout.DateUtils2
import app.textlayout.DateUtils2 as DateFormats
import app.export.ui.showExportDialog
import app.export.ui.ExportData
import app.export.model.ExportMeta
import app.popup2.TravelNoteListHandler
import app.base.livedata.LiveDataObserverWrapper
import app.galvedex.NoteExportLoader
import app.mood.flow.launchNoteSave
import app.mood.flow.MoodDiaryVo
import app.mood.flow.TitleCount
import app.mood.flow.DiaryNote
import app.travel.schedule.MapItem
import app.ui.backup.restoreBackupTask
import app.ui.backup.BackupItemClickHandler
import app.map.AnchorOffset
import app.map.PolylineOptions2
import app.ui.mapcell.RoutePreviewLoader
import app.map.drawRoutes
import util.AppContext
import app.callbacks.FeedTypeEnum as FeedType
import picker.PictureSelectHelper
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale
import kotlinx.serialization.json.internal.namingStrategy

/**
 * Implements Function0 so an instance can be passed wherever a () -> Any? is expected. Kinds 0
 * through 28 select explicit branches, and every other kind falls through to the travel-note
 * export branch.
 */
class DispatchingLambda(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    /**
     * Builds a kind-8 callback with the fragment as target and data as argument; the second
     * parameter does not affect the kind.
     */
    constructor(fragment: NotesFragmentA, unusedKind: Int, data: Any?) : this(fragment, data, 8)

    /**
     * Builds a kind-5 callback: the reorderable state becomes the target and the key becomes the
     * argument, which is the reverse of the parameter order.
     */
    constructor(key: String, holder: sh.calvin.reorderable.ReorderableLazyCollectionState<*>) : this(holder, key, 5)

    /**
     * Each branch uses unchecked casts, so a target or argument of the wrong type, or a null where
     * a non-null type is cast, throws ClassCastException or NullPointerException here rather than
     * at construction. Branches that only cause side effects return Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 builds an enum serial descriptor: argument is the serial name and target
                // is the array of constants, so the element count equals the array length.
                val annotations = target as Array<out Enum<*>>
                val serialDescriptor = kotlinx.serialization.internal.EnumDescriptor(argument as String, annotations.size)
                for (enumConstant in annotations) {
                    // Each constant is registered under its Kotlin name and marked as not
                    // optional, so an array of three constants gives elements 0, 1 and 2 in
                    // declaration order.
                    serialDescriptor.addElement(enumConstant.name, false)
                }
                return serialDescriptor
            }

            1 -> {
                // Kind 1 hands the current selection to the action and then empties the state
                // list.
                val contentDispatcher = target as ApplyMarksAction
                val state = argument as SnapshotStateList<*>
                // toList makes a separate copy, so the list the action receives is not emptied by
                // the clear on the next line.
                contentDispatcher.invoke(state.toList())
                state.clear()
                return Unit
            }

            2 -> {
                // Kind 2 builds a map from every accepted JSON name to its element index for the
                // descriptor in target, under the Json settings in argument.
                val serialDescriptor2 = target as kotlinx.serialization.descriptors.SerialDescriptor
                val json = argument as kotlinx.serialization.json.Json
                val linkedHashMap = LinkedHashMap<String, Int>()
                // Lowercasing applies only when the Json instance decodes enums case-insensitively
                // and the descriptor really is an enum.
                val isCaseInsensitiveEnum =
                    json.configuration.decodeEnumsCaseInsensitive && serialDescriptor2.kind == kotlinx.serialization.descriptors.SerialKind.ENUM
                // Null when the Json configuration has no naming strategy for this descriptor; in
                // that case, and without case-insensitive enums, only JsonNames aliases enter the
                // map.
                val strategyForClasses = serialDescriptor2.namingStrategy(json)
                val elementsCount = serialDescriptor2.elementsCount
                for (i3 in 0 until elementsCount) {
                    val elementAnnotations = serialDescriptor2.getElementAnnotations(i3)
                    // singleOrNull returns null when an element carries two or more JsonNames
                    // annotations, so none of their names are added.
                    val namesAnnotation = elementAnnotations.filterIsInstance<kotlinx.serialization.json.JsonNames>().singleOrNull()
                    if (namesAnnotation != null) {
                        // When a later name produces the same key as an earlier one, the later
                        // index overwrites it. Example: element 0 marked JsonNames("r", "R") on a
                        // case-insensitive enum stores "r" to 0 only once.
                        for (name in namesAnnotation.names) {
                            val key = if (isCaseInsensitiveEnum) {
                                name.lowercase(Locale.ROOT)
                            } else {
                                name
                            }
                            linkedHashMap[key] = i3
                        }
                    }
                    // For a case-insensitive enum the element's own name is added in lowercase, so
                    // element 0 named "Red" adds "red" to 0. Otherwise the strategy-transformed
                    // name is added when a strategy exists.
                    if (isCaseInsensitiveEnum) {
                        val lowerCase = serialDescriptor2.getElementName(i3).lowercase(Locale.ROOT)
                        linkedHashMap[lowerCase] = i3
                    } else if (strategyForClasses != null) {
                        val transformedName = strategyForClasses.serialNameForJson(
                            serialDescriptor2, i3, serialDescriptor2.getElementName(i3)
                        )
                        linkedHashMap[transformedName] = i3
                    }
                }
                // An empty result is replaced by the shared empty map, so callers can always read
                // the result but get the mutable instance only when it has entries.
                return if (linkedHashMap.isEmpty()) emptyMap<String, Int>() else linkedHashMap
            }

            3 -> {
                (target as (AppMapView) -> Any?).invoke(argument as AppMapView)
                return Unit
            }

            4 -> {
                // Kind 4 ends the drag on the reorderable state first and only then runs the
                // callback from argument, so the callback observes a state where dragging has
                // stopped.
                val function0 = argument as () -> Any?
                (target as sh.calvin.reorderable.ReorderableLazyCollectionState<*>).onDragStop()
                function0.invoke()
                return Unit
            }

            // Whether the item keyed by argument is being dragged; argument is cast to
            // non-null String.
            5 -> return (target as sh.calvin.reorderable.ReorderableLazyCollectionState<*>).isItemDragging(argument as String).value

            6 -> {
                // Kind 6 returns a rate per second: the provider's amount divided by the duration
                // converted from milliseconds to seconds.
                val pixelAmountProvider = target as State<() -> Number>
                val duration = argument as State<Number>
                // Example: an amount of 300 and a duration of 1500 give 300 / 1.5 = 200. Because
                // this is float division, a duration of 0 yields Infinity, or NaN when the amount
                // is also 0.
                return pixelAmountProvider.value.invoke().toFloat() /
                    (duration.value.toFloat() / 1000.0f)
            }

            7 -> {
                (target as ExportPermissionRequest).invoke(argument as ExportData)
                return Unit
            }

            8 -> {
                (target as NotesFragmentA).observer.launchLocationSelect()
                return Unit
            }

            9 -> {
                (target as BackupItemClickHandler).invoke((argument as File).name)
                return Unit
            }

            10 -> {
                (target as BackupItemClickHandler).invoke((argument as File).name)
                return Unit
            }

            11 -> {
                val appDatabackupViewModel = target as AppDatabackupViewModel
                val value = argument as String
                // Kind 11 starts the restore in the view model's scope and returns at once. The
                // work is cancelled if the view model is cleared first.
                appDatabackupViewModel.viewModelScope.launch(
                    block = { restoreBackupTask(value) }
                )
                return Unit
            }

            12 -> {
                val appRemoteCloudConfigViewModel = target as AppRemoteCloudConfigViewModel
                val value2 = argument as RemoteConfigEntity
                // Kind 12 loads the remote configuration identified by the entity's id in the view
                // model's scope and returns without waiting.
                appRemoteCloudConfigViewModel.viewModelScope.launch(
                    block = { app.ui.backup.LoadRemoteConfigCoroutine(value2.id, appRemoteCloudConfigViewModel)(this) }
                )
                return Unit
            }

            13 -> {
                (target as FootMarkYearSelect).invoke((argument as TitleCount).title)
                return Unit
            }

            14 -> {
                // The argument is cast before the target is checked, so a null or wrong argument
                // fails even when the target is null.
                val monthDayVO = argument as MonthDayVO
                (target as LambdaDispatcher?)?.invoke(monthDayVO.time)
                return Unit
            }

            15 -> {
                // Kind 15 opens the picture picker without cropping, and the picked image goes to
                // a kind-0 DiaryNoteActionHandler bound to the view model.
                PictureSelectHelper.pickNew(
                    target as AppCompatActivity,
                    isCutting = false,
                    onResult = DiaryNoteActionHandler(argument as DiaryNoteViewModel, 0) as (picker.ImageBean) -> Unit,
                )
                return Unit
            }

            16 -> {
                val diaryNoteViewModel = target as DiaryNoteViewModel
                val mutableState2 = argument as MutableState<Boolean>
                // Kind 16 reloads the notes and then lowers the flag in argument; the flag is
                // written only when it is currently true.
                diaryNoteViewModel.refresh()
                if (mutableState2.value) {
                    mutableState2.value = false
                }
                return Unit
            }

            17 -> {
                val onDelete = target as () -> Any?
                (argument as MutableState<Boolean>).value = false
                onDelete.invoke()
                return Unit
            }

            18 -> {
                // Kind 18 resets the note details to an empty list, but only when the observed
                // list in argument is non-empty.
                if (!(argument as State<List<*>>).value.isEmpty()) {
                    (target as NoteDetailsViewModel).noteDetails.value = emptyList()
                }
                return Unit
            }

            19 -> {
                (target as MapCallback).invoke(argument as String)
                return Unit
            }

            20 -> {
                val navHostController = target as NavHostController
                val moodScreenContainerFragment = argument as MoodScreenContainerFragment
                // popBackStack returns false when the nav controller has nothing to pop. In that
                // case the back press is handed to the hosting activity, which may close the
                // screen.
                if (!navHostController.popBackStack()) {
                    val onBackPressedDispatcher =
                        moodScreenContainerFragment.requireActivity().onBackPressedDispatcher
                    onBackPressedDispatcher.onBackPressed()
                }
                return Unit
            }

            21 -> {
                val diaryNote = target as DiaryNote
                val moodScreenContainerFragment2 = argument as MoodScreenContainerFragment
                // Kind 21 formats the note date for display, while the raw date is kept for the
                // export data and its metadata.
                val format: String = DateUtils2.format(
                        diaryNote.date, DateFormats.FORMAT
                )
                val lunar = diaryNote.lunar
                val title = diaryNote.title
                val url = diaryNote.url
                val date = diaryNote.date
                val exportMeta = ExportMeta(date, title, lunar, url)
                val nodes = diaryNote.nodes
                // The export data is posted under the "export" key before the dialog is opened, so
                // it has already been sent when the dialog appears.
                AppContext.postEvent(ExportData(format, date, nodes, summary = exportMeta), "export")
                val childFragmentManager = moodScreenContainerFragment2.childFragmentManager
                // The dialog is shown in the fragment's child fragment manager, so it belongs to
                // this fragment rather than to the activity.
                showExportDialog(childFragmentManager, false, "\u65E5\u8BB0")
                return Unit
            }

            22 -> {
                val createOrEditTripTipsFragment = target as CreateOrEditTripTipsFragment
                val locationPoint = argument as LocationPoint
                (createOrEditTripTipsFragment.binding as FragmentCreateEdtiTripTipsLayoutBinding).mapView.updateLocation(
                    locationPoint
                )
                return Unit
            }

            23 -> {
                val tripTipsFeedsFragment = target as TripTipsFeedsFragment
                val feedItemBean = argument as FeedItemBean
                // Kind 23 opens the transport screen for TRANSPORT feeds and the note screen for
                // every other feed type.
                val findNavController = when (feedItemBean.typeEnum) {
                    FeedType.TRANSPORT -> R.id.transportFragment
                    else -> R.id.noteFragment
                }
                val feedId = feedItemBean.id
                val planId = tripTipsFeedsFragment.planId
                val pair = Pair("id", feedId)
                val pair2 = Pair("planId", planId)
                // The target screen receives the feed id as "id" and the fragment's plan id as
                // "planId".
                tripTipsFeedsFragment.startContainerPage(
                    findNavController,
                    bundleOf(pair, pair2)
                )
                return Unit
            }

            24 -> {
                val moodFragmentShareScreenContainer = target as MoodFragmentShareScreenContainer
                // Kind 24 opens the picker with cropping enabled, using the fragment's context as
                // the activity, so that context must be an AppCompatActivity.
                PictureSelectHelper.pickNew(
                    moodFragmentShareScreenContainer.context as AppCompatActivity,
                    isCutting = true,
                    onResult = SelectionCallback(
                        argument as SnapshotStateList<Any?>,
                        1
                    ),
                )
                return Unit
            }

            25 -> {
                val previewMapviewCellView = target as PreviewMapviewCellView
                val mapItem2 = argument as MapItem
                val view = previewMapviewCellView.itemView
                // Returns null when the item view has no lifecycle owner in its view tree, for
                // example before it is attached; the route preview is then not loaded at all.
                val lifecycleOwner: LifecycleOwner? = view.findViewTreeLifecycleOwner()
                val lifecycleScope: LifecycleCoroutineScope? = lifecycleOwner?.lifecycleScope
                if (lifecycleScope != null) {
                    // Loading runs in the owner's lifecycle scope, so it is cancelled when that
                    // lifecycle is destroyed.
                    lifecycleScope.launch(
                        block = { RoutePreviewLoader(
                                previewMapviewCellView, mapItem2
                            ).load() }
                    )
                }
                return Unit
            }

            26 -> {
                // Kind 26 turns each LocationPoint in target into a numbered, colour-tinted marker
                // bitmap and then draws the markers, a polyline and the routes. Any element that
                // is not a LocationPoint throws.
                val arrayList = target as ArrayList<*>
                val flightMapViewFragment = argument as FlightMapViewFragment
                val arrayList2 = ArrayList<UIMarker>(arrayList.size)
                var i = 0
                val iterator = arrayList.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // The label number is one-based while i stays zero-based for the colour.
                    // Example: three points give labels "1", "2" and "3" with colours
                    // RouteColors.colorAt(0), colorAt(1) and colorAt(2), and only the first takes
                    // the start address.
                    val index2 = i + 1
                    val locationPoint2 = next as LocationPoint
                    val inflate = MapMarkerLayout2Binding.inflate(flightMapViewFragment.layoutInflater)
                    val binding = flightMapViewFragment.binding as FragmentFlightMapviewLayoutBinding
                    val ticketsView = binding.ticketsView
                    // The first marker takes its label from the departure side of the ticket
                    val dateText = if (i == 0) binding.tvStartAddress else binding.tvEndAddress
                    inflate.subtitleText.text = index2.toString()
                    inflate.titleText.text = dateText.text
                    val colorStateList =
                        ColorStateList.valueOf(RouteColors.colorAt(i))
                    val binding2 = inflate.iconImageView
                    binding2.imageTintList = colorStateList
                    val rootLayout = inflate.rootLayout
                    // The marker layout is rendered to a bitmap, so later changes to the inflated
                    // views do not affect the placed marker.
                    val bitmap = AppContext.toBitmap(rootLayout)
                    val latitude = locationPoint2.latitude
                    val longitude = locationPoint2.longitude
                    arrayList2.add(
                        UIMarker(
                            1.0f,
                            bitmap,
                            latitude,
                            longitude,
                            16
                        )
                    )
                    i = index2
                }
                val binding3 = flightMapViewFragment.binding as FragmentFlightMapviewLayoutBinding
                val annotationOffset = AnchorOffset(0f, 7, false)
                // All markers are added in one call with the same anchor offset once the loop has
                // finished.
                binding3.mapView.addMarkers(annotationOffset, arrayList2)
                val binding4 = flightMapViewFragment.binding as FragmentFlightMapviewLayoutBinding
                val polylineOptions = PolylineOptions2(
                        0,
                        0,
                        0,
                        false,
                        null,
                        255
                    )
                // The polyline and the routes both use the same point list as the markers, in the
                // same order.
                binding4.mapView.drawPolyline(polylineOptions, arrayList as List<LocationPoint>)
                (flightMapViewFragment.binding as FragmentFlightMapviewLayoutBinding).mapView.drawRoutes(
                    arrayList as List<LocationPoint>
                )
                return Unit
            }

            27 -> {
                // Kind 27 follows the same marker steps as kind 26 for the train view but draws
                // routes without a polyline.
                val kotlinList = target as ArrayList<*>
                val trainMapViewFragment = argument as TrainMapViewFragment
                val arrayList3 = ArrayList<UIMarker>(kotlinList.size)
                var i3 = 0
                val iterator2 = kotlinList.iterator()
                while (iterator2.hasNext()) {
                    val next2 = iterator2.next()
                    val index3 = i3 + 1
                    val locationPoint3 = next2 as LocationPoint
                    val inflate2 =
                        MapMarkerLayout2Binding.inflate(trainMapViewFragment.layoutInflater)
                    val binding6 = trainMapViewFragment.binding as FragmentTrainMapviewLayoutBinding
                    val ticketsView2 = binding6.ticketView
                    // The first marker's title comes from the ticket's dateText, and every later
                    // marker uses departureText.
                    val arrivalText = if (i3 == 0) ticketsView2.dateText else ticketsView2.departureText
                    inflate2.subtitleText.text = index3.toString()
                    inflate2.titleText.text = arrivalText.text
                    val colorStateList2 =
                        ColorStateList.valueOf(RouteColors.colorAt(i3))
                    val binding7 = inflate2.iconImageView
                    binding7.imageTintList = colorStateList2
                    val rootLayout2 = inflate2.rootLayout
                    val bitmap2 = AppContext.toBitmap(rootLayout2)
                    val latitude2 = locationPoint3.latitude
                    val longitude2 = locationPoint3.longitude
                    arrayList3.add(
                        UIMarker(
                            1.0f,
                            bitmap2,
                            latitude2,
                            longitude2,
                            16
                        )
                    )
                    i3 = index3
                }
                val binding8 = trainMapViewFragment.binding as FragmentTrainMapviewLayoutBinding
                val annotationOffset2 = AnchorOffset(0f, 7, false)
                // As in kind 26, the markers are added once after all bitmaps are built, and the
                // route is drawn from the same points.
                binding8.mapView.addMarkers(annotationOffset2, arrayList3)
                (trainMapViewFragment.binding as FragmentTrainMapviewLayoutBinding).mapView.drawRoutes(
                    kotlinList as List<LocationPoint>
                )
                return Unit
            }

            28 -> {
                val moodDiaryDetailsViewModel = target as MoodDiaryDetailsViewModel
                val note = argument as MoodDiaryVo
                // Kind 28 saves the note in the view model's scope and returns before the save
                // completes.
                moodDiaryDetailsViewModel.viewModelScope.launch(
                    block = { launchNoteSave(moodDiaryDetailsViewModel, note) }
                )
                return Unit
            }

            else -> {
                // Every kind not listed above lands here and expects a travel note list fragment
                // with a travel note entity.
                val fragmentTravelNoteList = target as FragmentTravelNoteList
                val travelNoteEntity = argument as TravelNoteEntity
                val value3 = fragmentTravelNoteList.viewModel as TravelNoteViewModel
                val noteId = travelNoteEntity.noteId
                // The liveData block runs only while the LiveData has an active observer, so the
                // export loads once the fragment's view lifecycle is at least started.
                val asLiveData = liveData<Any?> { NoteExportLoader(value3, noteId).load(this) }
                // Observing with the view lifecycle owner removes the observer when the fragment's
                // view is destroyed. Results go to the export handler wrapped with kind 24.
                asLiveData.observe(
                    fragmentTravelNoteList.viewLifecycleOwner,
                    LiveDataObserverWrapper(app.popup2.TravelNoteListExportHandler(fragmentTravelNoteList), 24)
                )
                return Unit
            }
        }
    }
}
