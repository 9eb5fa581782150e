/*
 * Bundles many unrelated UI callbacks into one Function1 class that branches on an integer chosen
 * at construction. Each instance carries up to three captured values, and invoke casts them and
 * the single argument to the types its branch expects. A cast fails with ClassCastException when a
 * caller pairs a kind with the wrong captures or argument. Branches cover Compose lazy-list
 * content, coroutine launches, text-layout measuring, reorder predicates, backup-sync progress
 * counting and a guide overlay. Most branches return Unit; kinds 4, 5, 13 and 14 return a value
 * the caller uses.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.devicepicker

import app.travel.schedule.catch
import com.blankj.utilcode.util.ThreadUtils

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import coil.compose.AsyncImagePainter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.blur.AppUtils as BlurAppUtils
import app.core.ExceptionWrapper
import app.lambdas.ActionLambda
import app.lambdas.MappingLambda
import app.ui.actions.ActionHandler
import app.trip.data.FunctionDispatcher
import app.trip.data.TripTipsSaveCoroutine
import app.base.livedata.LiveDataObserverWrapper
import app.richtext.ComposeHelper
import app.richtext.spans.IndentSpan
import app.trip.ReportDataInfo
import app.city.flow.TransformingFlow
import app.flowext.FlowExtensions
import app.travel.schedule.FlowCatchHandler
import app.ui.navhost.MultiLambda
import app.map2.MapAssetUtils
import app.map2.LoadingDialogHelper
import app.home.tips.TipsDismissHandler
import app.home.tips.TipsHomeAction
import app.ui.outline.ResultFailure
import app.ui.outline.ResultSuccess
import app.ui.backup.TrackImportTask
import app.ui.backup.loadModelCoroutine
import app.ui.backup.ArrayElementGetter
import app.ui.backup.BackupItemRenderer
import app.cloud.BackupItem
import app.cloud.BackupItemAlt
import app.mood.ui2.MonthDayItemContent
import app.mood.ui2.LazyListItemContent
import app.mood.flow.IndexedPoints
import app.mood.flow.FourTuple
import app.calendar.toggleStateEffect
import sh.calvin.reorderable.ReorderableLazyCollectionState
import app.permission.util.PermissionHelper
import app.entity.TaskDispatcher
import app.ui.outline.ResultState
import dimens.Dimens as UiUtils
import app.export.ui.ExportData
import util.AppContext
import app.tripplan.DeleteTripPlanContinuation
import app.plans.PlanLoader
import listfactory.ListBuilders as ListWrapUtils
import com.sylavia.map.sdk.AppMapView
import com.sollania.app.components.MapViewDisposableEffect
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.data.City
import com.seldevex.app.export.ExportDataDialogFragment
import com.seldevex.app.mood.vm.MonthDayVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import com.seldevex.app.mood.vm.PostContentViewModel
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TripDestinationCity
import com.seldevex.v.ui.backup.AppDataManagerFragment
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import com.seldevex.v.ui.backup.AppDatabackupViewModel
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import com.seldevex.v.ui.edit.PoiSearchFragment
import com.seldevex.v.ui.main.FragmentTripTipsHome
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import com.seldevex.v.view.CreateTripTipsBaseInfoFragment
import factories.BlurShadowPaint
import guide.GuideBuilder
import guide.GuideConfig
import guide.GuideStyles

/**
 * Three untyped captures plus a kind selector stand in for the closure state of each callback, so
 * one instance serves exactly one branch for its whole life. Any kind outside 0 to 19 falls into
 * the guide-overlay branch.
 */
class ComposeLambdaDispatcher(
    @JvmField val capture0: Any?,
    @JvmField val capture1: Any?,
    @JvmField val kind: Int,
    @JvmField val capture2: Any?
) : Function1<Any?, Any?> {
    /**
     * The meaning of both the captures and p depends entirely on kind. Nothing is checked before
     * casting, so the creator of the instance must supply matching types for the branch it picks.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 receives the chosen mark names as p and hides the bottom sheet and
                // applies the marks inside a coroutine, so invoke returns before that work runs.
                val scope = capture0 as CoroutineScope
                val sheetScaffoldState = capture1 as BottomSheetScaffoldState
                val markNames = p as List<*>
                val launch1 = HideSheetAndApplyMarks(sheetScaffoldState, capture2 as MarkSettingViewModel, markNames)
                // The work is tied to the captured scope, so it is cancelled together with that
                // scope.
                scope.launch(block = launch1)
                Unit
            }
            1 -> {
                // Kind 1 emits one lazy item per entry of the captured list, using a key lambda, a
                // content-type lambda and a composable body, all built over that same list.
                val selectList = capture0 as List<*>
                val scope = p as LazyListScope
                val onItemClick = capture1 as Function1<Any?, Any?>
                val selectType = capture2 as List<*>
                // Argument order follows LazyListScope.items(count, key, contentType,
                // itemContent); the count must equal the list size so that every index the lambdas
                // receive is valid.
                scope.items(
                    selectList.size,
                    ListItemKey(MappingLambda(3), selectList) as (Int) -> Any,
                    ListIndexLambda(selectList, 1),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        ComposableItemsContent(selectList, selectType, onItemClick, 0)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            2 -> {
                // Kind 2 handles the result of the city fetch: it closes the loading dialog, then
                // starts saving a trip built from the captured city list.
                val fragment = capture0 as CreateTripTipsBaseInfoFragment
                val cityCode = capture1 as String
                val citiesResponse = capture2 as ArrayList<City>
                val response = p as Result<*>
                // The loading dialog is closed before anything else, so it does not stay up while
                // the save flow runs.
                LoadingDialogHelper.dismissLoading()
                if (!response.isFailure || response.isFailure) {
                    val scheduleVM = fragment.travelScheduleViewModel
                    val day = fragment.dayCount
                    // Each City becomes a destination with tipsId 0, which means no trip id is
                    // attached at this point. For example, two cities give two TripDestinationCity
                    // entries.
                    val destinationCities = citiesResponse.map { city ->
                        TripDestinationCity(cityName = city.name, cityCode = city.code, tipsId = 0L)
                    }
                    // The same list object is passed in all three list slots of the save coroutine
                    // below.
                    val safeResponse = BlurAppUtils.copyOrEmpty(destinationCities) as List<TripDestinationCity>
                    val repository = scheduleVM.getScheduleRepository()
                    val uid = UserSession.getUid()
                    // Saves the new trip with the picked destination cities
                    val saveTrip = TripTipsSaveCoroutine(
                        null,
                        repository,
                        cityCode,
                        day,
                        "",
                        uid,
                        safeResponse,
                        safeResponse,
                        safeResponse
                    )
                    // The flow's errors are routed through FlowCatchHandler before asLiveData, so
                    // a failure is handled inside the flow and does not reach the observer.
                    val tripFlow = FlowExtensions.wrapFlow(TransformingFlow(saveTrip))
                    val tripState = tripFlow.catch(FlowCatchHandler(3, 0, null)).asLiveData()
                    // The observer is bound to the view lifecycle owner, so LiveData stops
                    // delivering once the fragment's view is destroyed, even if the fragment
                    // itself lives on.
                    tripState.observe(
                        fragment.viewLifecycleOwner,
                        LiveDataObserverWrapper(ActionHandler(fragment, 8), 3)
                    )
                }
                Unit
            }
            3 -> {
                // Kind 3 runs on each text layout. It stores the result, re-measures indent spans
                // against the new layout, and then passes the result to the caller's block.
                val indentState = capture0 as ComposeHelper
                val density = capture1 as Density
                val block = capture2 as Function1<Any?, Any?>
                val layoutResult2 = p as TextLayoutResult
                val layoutState = indentState.textLayoutState
                // The layout is stored first because the span loop reads it back from layoutState.
                layoutState.value = layoutResult2
                var needRelayout = false
                // Re-measures each indent span whose range is not collapsed
                indentState.spans.forEachIndexed { _, span ->
                    val item = span.spanType
                    // Only IndentSpan entries are measured, and only those whose range covers at
                    // least one character. Spans with a collapsed range keep their current width.
                    if (item is IndentSpan) {
                        if (!item.selection.range.collapsed) {
                            val layoutResult = layoutState.value
                            if (layoutResult != null) {
                                // The marker width is the horizontal distance between the range's
                                // two ends. For example, ends at x=10px and x=40px give 30px; with
                                // density 2 and font scale 1, that is 15sp.
                                val start =
                                    layoutResult.getHorizontalPosition(
                                        item.selection.range.min(),
                                        true
                                    )
                                val markerWidth2 = with(density) {
                                    (layoutResult.getHorizontalPosition(
                                        item.selection.range.max(),
                                        true
                                    ) - start).toSp()
                                }
                                // The indent is rebuilt only when the width really changed.
                                // Without this check, every layout would set the flag and trigger
                                // another relayout without end.
                                if (item.indentWidth != markerWidth2) {
                                    item.indentWidth = markerWidth2
                                    item.indent = item.buildIndent()
                                    needRelayout = true
                                }
                            }
                        }
                    }
                }
                // Relayout runs at most once per callback, no matter how many spans changed.
                if (needRelayout) {
                    indentState.relayout(indentState.currentLayout())
                }
                // The caller's block always receives the fresh layout, whether or not a relayout
                // happened.
                block.invoke(layoutResult2)
                Unit
            }
            4 -> {
                // Kind 4 is a DisposableEffect body: it registers the lifecycle observer and
                // returns the MapViewDisposableEffect object built from the lifecycle, the
                // observer and the map view.
                val lifecycle = capture0 as Lifecycle
                val lifecycleObserver = capture1 as LifecycleEventObserver
                val mapView = capture2 as AppMapView
                val DisposableEffect =
                    p as DisposableEffectScope
                // The observer is added each time the effect is entered, so the returned object is
                // what the effect gets back when it is disposed.
                lifecycle.addObserver(lifecycleObserver)
                val MapViewDisposable = MapViewDisposableEffect(lifecycle, lifecycleObserver, mapView)
                MapViewDisposable
            }
            5 -> {
                // Kind 5 decides whether the dragged item may swap with the candidate item p. It
                // returns a Boolean.
                val reorderState =
                    capture0 as ReorderableLazyCollectionState<*>
                val draggingItemRect =
                    capture1 as Rect
                val additionalPredicate =
                    capture2 as Function1<Any?, Any?>
                // A null p throws here rather than being treated as a non-match.
                val candidate = p!!
                val item = candidate
                val offset = reorderItemOffset(item)
                // The candidate's bounds come from its integer offset converted to floats and its
                // size, giving the rectangle that is tested against the dragging rectangle.
                val itemRect =
                    Rect(
                        Offset(
                            offset.x.toFloat(),
                            offset.y.toFloat()
                        ),
                        reorderItemSize(item).toSize()
                    )
                ((reorderState.itemMovePredicate.invoke(draggingItemRect, itemRect) as Boolean) && reorderState.reorderableKeySet.contains(
                    reorderItemKey(item)
                )
                        && additionalPredicate.invoke(candidate) as Boolean)
            }
            6 -> {
                // Kind 6 receives the chosen export data and asks for storage permissions through
                // a rationale dialog before exporting.
                val composeView = capture0 as ComposeView
                val fragment = capture1 as ExportDataDialogFragment
                val pathName = capture2 as String
                val exportData = p as ExportData
                val permissions = PermissionHelper.STORAGE_ACCESS_PERMISSIONS
                val ctx = composeView.context
                // The export itself is carried by ExportPermissionAction, so it depends on the
                // outcome of the permission request rather than running here.
                PermissionHelper.requestPermissionsWithDialog(
                    ctx, app.permission.util.PermissionRationale(5),
                    permissions, false,
                    app.export.ui.ExportPermissionAction(fragment, exportData, pathName)
                )
                Unit
            }
            7 -> {
                // Kind 7 fills a row with one item per post, reorderable through the captured list
                // state. The third argument to ListItemKey differs from the other list branches.
                val posts = capture0 as List<*>
                val listState = capture1 as sh.calvin.reorderable.ReorderableLazyListState
                val viewModel = capture2 as PostContentViewModel
                val LazyRow = p as LazyListScope
                LazyRow.items(
                    posts.size,
                    ListItemKey(FunctionDispatcher(9), posts, true) as (Int) -> Any,
                    ListIndexLambda(posts, 3),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        ComposableItemsContent(posts, listState, viewModel, 2)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            8 -> {
                // Kind 8 lists BackupItem entries. A null key makes Compose key items by position,
                // so inserting into or reordering the array shifts item state.
                val regions = capture0 as Array<BackupItem>
                val viewModel = capture1 as AppRemoteCloudConfigViewModel
                val applyingBackupName = capture2 as MutableState<Any?>
                val LazyColumn = p as LazyListScope
                LazyColumn.items(
                    regions.size,
                    null,
                    ArrayElementGetter(regions as Array<Any?>, 0),
                    { index ->
                        with(BackupItemRenderer(regions as Array<Any>, viewModel, applyingBackupName as MutableState<Any>, 0)) { invoke(index) }
                    }
                )
                Unit
            }
            9 -> {
                // Kind 9 is the same as kind 8, but for BackupItemAlt arrays, with selector 1
                // passed to the getter and the renderer.
                val regions = capture0 as Array<BackupItemAlt>
                val viewModel = capture1 as AppRemoteCloudConfigViewModel
                val applyingBackupName = capture2 as MutableState<Any?>
                val LazyColumn = p as LazyListScope
                LazyColumn.items(
                    regions.size,
                    null,
                    ArrayElementGetter(regions as Array<Any?>, 1),
                    { index ->
                        with(BackupItemRenderer(regions as Array<Any>, viewModel, applyingBackupName as MutableState<Any>, 1)) { invoke(index) }
                    }
                )
                Unit
            }
            10 -> {
                // Kind 10 reads the State once per call, so the items emitted reflect the list at
                // the moment this builder runs.
                val items = capture0 as State<List<Any>>
                val context = capture1 as Context
                val viewModel = capture2 as AppDatabackupViewModel
                val LazyColumn = p as LazyListScope
                val list = items.value
                LazyColumn.items(
                    list.size,
                    ListItemKey(MultiLambda(4), list) as (Int) -> Any,
                    ListIndexLambda(list, 5),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        ComposableItemsContent(list, context, viewModel, 3)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            11 -> {
                // Kind 11 receives a Long and starts a track import with it, the captured points
                // and the request id.
                val fragment = capture0 as AppDataManagerFragment
                val waypointsCount = capture1 as List<*>
                val requestId = capture2 as String
                val value = p as Long
                val uploadTrip = TrackImportTask(fragment, value, waypointsCount as List<com.seldevex.map.core.LocationPoint>, requestId)
                // The import runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment is destroyed.
                fragment.lifecycleScope.launch { uploadTrip() }
                Unit
            }
            12 -> {
                // Kind 12 observes a sync WorkInfo and tallies per-item outcomes into shared
                // counters. A null WorkInfo is ignored.
                val workInfo = p as WorkInfo?
                if (workInfo != null) {
                    val finished = workInfo.state.isFinished
                    val succeedCount = capture1 as Ref.IntRef
                    val failedCount = capture2 as Ref.IntRef
                    val viewModel = capture0 as AppDataManagerViewModel
                    // On a finished state (succeeded, failed or cancelled), the branch publishes
                    // the final totals, clears the flags, resets the count one second later on the
                    // UI thread, logs the event and reloads the model.
                    if (finished) {
                        viewModel.mutableFlag.value = false
                        viewModel.mutablePageState.update {
                            Pair(succeedCount.element, failedCount.element)
                        }
                        ThreadUtils.runOnUiThreadDelayed({ viewModel.mutableCount.value = 0 }, 1000L)
                        viewModel.mutableLoading.update { false }
                        AppContext.logEvent("sync_list")
                        viewModel.viewModelScope.launch { loadModelCoroutine(viewModel) }
                    } else if (workInfo.state == WorkInfo.State.RUNNING) {
                        val taskState = workInfo.progress.getString("state")
                        if (taskState != null) {
                            if (taskState == "succeed") {
                                succeedCount.element++
                            } else {
                                failedCount.element++
                            }
                        }
                        // Totals are republished on every running update, including updates that
                        // have no "state" value.
                        viewModel.mutablePageState.update {
                            Pair(succeedCount.element, failedCount.element)
                        }
                    }
                }
                Unit
            }
            13 -> {
                // Kind 13 maps an image painter state to the matching loading, success or error
                // callback. Any of the three callbacks may be null.
                val onLoading = capture0 as Function1<Any?, Any?>?
                val onSuccess = capture1 as Function1<Any?, Any?>?
                val onError = capture2 as Function1<Any?, Any?>?
                val it = p as AsyncImagePainter.State
                // coil-compose's internal onStateOf (null when all three are null), reached by reflection.
                (Class.forName("coil.compose.UtilsKt").getMethod("onStateOf", Function1::class.java, Function1::class.java, Function1::class.java)
                    .invoke(null, onLoading, onSuccess, onError) as Function1<Any?, Any?>?)?.invoke(it)
            }
            14 -> {
                // Kind 14 maps a painter state to a state that uses the given placeholder, error
                // or fallback painter. It returns the transformed state.
                val placeholder = capture0 as Painter?
                val error = capture1 as Painter?
                val fallback = capture2 as Painter?
                val it = p as AsyncImagePainter.State
                // coil-compose's internal transformOf, reached by reflection.
                (Class.forName("coil.compose.UtilsKt").getMethod("transformOf", Painter::class.java, Painter::class.java, Painter::class.java)
                    .invoke(null, placeholder, error, fallback) as Function1<Any?, Any?>).invoke(it)
            }
            15 -> {
                // Kind 15 receives a year string, rebuilds the selection for that year, and
                // confirms only if data for that year exists.
                val selectData = capture0 as SelectionHand<Any?>
                val onConfirm = capture1 as ActionLambda
                val savedTotals = capture2 as State<List<Any?>>
                val year = p as String
                val values = savedTotals.value
                // The year is stored with a fixed suffix appended, and the previous selection list
                // is cleared first, so old entries never remain.
                selectData.selectData = year + "\u5e74"
                selectData.selectList.clear()

                val instance = values.filterIsInstance<IndexedPoints>()
                var matched: IndexedPoints? = null

                // The first IndexedPoints whose index starts with the year wins. For example, the
                // year "2023" matches an index that begins with "2023", and later matches are
                // ignored.
                for (item in instance) {
                    if (item.index.startsWith(year)) {
                        matched = item
                        break
                    }
                }

                // With no match, the selection stays empty and onConfirm is not called. With a
                // match whose items are null, the non-null assertion throws.
                matched?.let { points ->
                    selectData.selectList.addAll(points.items!!.map {
                        (it as FourTuple<*, *, *, *>).second as String
                    })
                    onConfirm.invoke()
                }

                Unit
            }
            16 -> {
                // Kind 16 emits one header item for the day, then one item per mark name.
                val monthDayModel = capture0 as ReportDataInfo?
                val monthDay = capture1 as MonthDayVO
                val viewModel = capture2 as MoodCalendarViewModel
                val scope = p as LazyListScope

                scope.item(
                    null,
                    null,
                    {
                        MonthDayItemContent(monthDay, monthDayModel, viewModel)
                    }
                )

                // A null report model produces only the header, with no mark items.
                val markNames = monthDayModel?.markNames ?: emptyList()
                scope.items(
                    markNames.size,
                    ListItemKey(ActionHandler(monthDay, 19), markNames) as (Int) -> Any,
                    ListIndexLambda(markNames, 8),
                    { index ->
                        LazyListItemContent(0, markNames)(this, index)
                    }
                )
                Unit
            }
            17 -> {
                // Kind 17 emits one item per photo path, read once from the State when this
                // builder runs.
                val photos = capture0 as State<List<String>>
                val selectData = capture1 as SelectionHand<Any?>
                val onComplete = capture2 as ActionLambda
                val scope = p as LazyListScope

                val list = photos.value
                scope.items(
                    list.size,
                    ListItemKey(MultiLambda(13), list) as (Int) -> Any,
                    ListIndexLambda(list, 12),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        ComposableItemsContent(list, selectData, onComplete, 4)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            18 -> {
                // Kind 18 receives a confirmation flag. True starts the plan deletion under a
                // loading dialog; false closes the loading dialog.
                val fragment = capture0 as PoiSearchFragment
                val nextTrips = capture2 as ArrayList<*>
                val it = p as Boolean
                val outcome: ResultState = if (it) {
                    val deleteTask = DeleteTripPlanContinuation(
                        nextTrips,
                        fragment,
                        capture1 as PlanLoader,
                        null
                    )
                    // runWithLoading owns the loading dialog for the delete path, so the success
                    // branch below has nothing left to do.
                    val job = MapAssetUtils.runWithLoading(fragment, deleteTask)
                    ResultSuccess(job)
                } else {
                    ResultFailure
                }

                when (outcome) {
                    is ResultFailure -> {
                        LoadingDialogHelper.dismissLoading()
                    }
                    is ResultSuccess -> {
                    }
                    else -> {
                        // Any ResultState other than the two built above throws.
                        throw ExceptionWrapper(false)
                    }
                }
                Unit
            }
            19 -> {
                // Kind 19 launches toggleStateEffect in the captured scope with the new enabled
                // value, the suspend callback and the months state.
                val enabled = p as Boolean
                val scope = capture0 as CoroutineScope
                val datas = capture1 as suspend (Boolean) -> Unit
                val monthsState = capture2 as MutableState<Boolean>
                val launch: suspend CoroutineScope.() -> Unit = { toggleStateEffect(datas, enabled, monthsState) }
                scope.launch(block = launch)
                Unit
            }
            else -> {
                // The cast only checks the argument type; the value itself is not used, and a
                // non-Int argument throws.
                p as Int
                val home = capture0 as FragmentTripTipsHome
                val holder1 = capture2 as TipsHomeAction
                // A guide page is added only when the builder is not closed. The mask, the dismiss
                // handler, the back-press interception and show all run in every case.
                val tips = GuideBuilder(home)
                if (!tips.closed) {
                    val parameters = tips.pages
                    val guide = GuideConfig()
                    guide.anchorView = capture1 as View
                    guide.layoutId = 2131559151
                    // Two 4dp values and 6f configure the shadow of the guide bubble.
                    guide.shadow = BlurShadowPaint(
                        UiUtils.dp(4.0f),
                        UiUtils.dp(4.0f),
                        6.0f
                    )
                    guide.horizontalPadding = UiUtils.dp(8.0f)
                    val positions = listOf(GuideStyles.first, GuideStyles.second)
                    val targets = guide.styleSteps
                    // Clearing before adding leaves exactly the two preset style steps.
                    targets.clear()
                    targets.addAll(positions)
                    // The config is added as its own single-element page.
                    parameters.add(ListWrapUtils.singletonListOf(guide))
                }
                val overlay = tips.maskView
                overlay.setBackgroundColor(Color.parseColor("#80000000"))
                tips.onDismiss = TipsDismissHandler(holder1, 0)
                // While the overlay is shown, back presses are intercepted by it.
                overlay.setInterceptBackPressed(true)
                tips.show()
                Unit
            }
        }
    }
}
