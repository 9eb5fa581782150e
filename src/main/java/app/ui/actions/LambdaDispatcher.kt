/*
 * Routes many unrelated UI callbacks through one function object. Each instance holds two captured
 * values and an integer kind. invoke casts the incoming argument and both captured values to the
 * types that kind expects, then acts. Callers build an instance with the values a branch reads, in
 * the order it reads them, and pass it wherever a one-argument function is wanted: Compose list
 * builders, navigation graph builders, LiveData results, pickers and popups. A kind that does not
 * match the actual argument types surfaces as a ClassCastException only when invoke runs.
 */
package app.ui.actions

import android.content.Context
import strings.orDefault
import picker.PictureSelectHelper
import android.content.Intent
import android.graphics.Picture
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.recyclerview.widget.RecyclerView
import app.base.livedata.LiveDataObserverWrapper
import app.blur.AppUtils
import app.callbacks.CreateTripTipsCallback
import app.callbacks.TripTipsMarkerUpdater
import app.capture.PictureDrawAction
import app.click.LoadMoreConcatHolder
import app.textlayout.DateUtils2
import com.blankj.utilcode.util.ToastUtils
import app.devicepicker.ListIndexLambda
import app.devicepicker.ListItemContent
import app.devicepicker.ListItemKey
import dimens.Dimens as DisplayUtils
import app.entity.ImageEntity
import app.lambdas.MappingLambda
import app.location2.LambdaAdapter
import app.location3.LocationInfo
import app.location3.LocationManager2
import app.location3.instances as locationManagers
import app.map2.LoadingDialogHelper
import app.map2.MapAssetUtils
import app.mood.callbacks.DispatchingLambda
import app.mood.flow.ActionItem
import app.mood.flow.DiaryNote
import app.mood.flow.MoodDiaryVo
import app.mood.flow.NoteModel
import app.mood.picker.ImagePickedLambda
import app.mood.ui.InvokeItemCoroutine
import app.mood.ui.MysteryBoxRunnable
import app.mood.ui.NotesActionHandler
import app.mood.ui.StoryPageLoader
import app.mood.ui2.DiaryDetailsDeps
import app.mood.ui2.DiaryNoteActionHandler
import app.mood.ui2.MoodEventHandler
import app.mood.ui2.NavEntryContent
import app.mood.ui2.NoteEntryContent
import app.mood.ui2.ScreenRouteLambda
import app.mood.ui2.ShowImageEvent
import app.nearby.AirportSelectLambda
import app.permission.util.RationaleDialogBuilder
import app.travel.schedule.MapScenesData
import mimevel.DestinationScheduleFlow
import app.ui.backup.SaveAliYunConfigAction
import app.ui.navhost.MultiLambda
import app.ui.outline.setVisible
import util.TripUtils
import com.garbetix.cloud.sdk.AliYunUserInfo
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import com.seldevex.app.mood.FragmentMoodMysteryBoxes
import com.seldevex.app.mood.MoodFragmentSearchPage
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.cells.CommonChildCellView
import com.seldevex.app.mood.databinding.LayoutMysteryBoxesBinding
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.app.mood.databinding.MoodFragmentSearchLayoutBinding
import com.seldevex.app.mood.databinding.MoodFragmentStoryPageLayoutBinding
import com.seldevex.app.mood.dialog.MoodManagerLocationsDialog
import com.seldevex.app.mood.dialog.SelectCalendarWithMarkPopup
import com.seldevex.app.mood.dialog.SelectMediaFolderNeedImports
import com.seldevex.app.mood.screen.MoodScreenContainerFragment
import com.seldevex.app.mood.vm.DiaryNoteViewModel
import com.seldevex.app.mood.vm.PostContentViewModel
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.databinding.ActivityTripWebViewBinding
import com.seldevex.v.databinding.FragmentCreateEdtiTripTipsLayoutBinding
import com.seldevex.v.ui.TripWebViewActivity
import com.seldevex.v.ui.backup.AppDataManagerContainerFragment
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import com.seldevex.v.ui.city.HotCityFragment
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.vm.MapViewModel
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import androidx.lifecycle.ViewModelProvider
import com.seldevex.v.ui.edit.models.SelectPoi
import com.seldevex.v.ui.settings.SettingsContainerActivity
import com.seldevex.v.ui.webdav.WebdavAccountManagerActivity
import com.seldevex.v.view.AirportListPopup
import com.seldevex.v.view.AirportSelectBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.CompletableDeferred

/**
 * Shared implementation of several single-argument callbacks; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    val firstArg: Any?,
    val secondArg: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Swaps the order so the fragment lands in firstArg and the nav controller in secondArg, which
     * is the layout kind 17 reads.
     */
    constructor(navController: NavHostController, fragment: AppDataManagerContainerFragment) :
        this(fragment, navController, 17)

    /**
     * position is dropped; only the cell view and the note data are kept, under kind 13.
     */
    constructor(cellView: CommonChildCellView, position: Int, data: NoteModel) :
        this(cellView, data, 13)

    /**
     * Selects the branch by kind. Every value outside 0 to 28 reaches the else branch, which
     * expects a SelectPoi argument. Kind 5 returns the draw result, kind 13 throws, and every
     * other branch returns Unit.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // The when over event has no else branch, so it must cover every SettingsNavEvent
            // case. Main is reached by the plain route string "main".
            val event = arg as SettingsNavEvent
            val activity = firstArg as SettingsContainerActivity
            val navController = secondArg as NavHostController
            when (event) {
                // Going back through the activity's dispatcher lets registered back callbacks
                // handle the press before the default behaviour.
                NavigateBack -> activity.onBackPressedDispatcher.onBackPressed()
                NavigateMain -> navController.navigate("main")
            }
            Unit
        }

        1 -> {
            val scope = arg as LazyListScope
            val list = firstArg as List<Any?>
            val onDelete = secondArg as (Any?) -> Unit
            // Adds one lazy item per list entry, with a key built over the same list. The content
            // lambda forwards the item scope and index together with onDelete.
            scope.items(
                list.size,
                ListItemKey(MappingLambda(1), list),
                ListIndexLambda(list, 0),
                { index: Int -> ListItemContent(list, 0, onDelete)(this, index) },
            )
            Unit
        }

        2 -> {
            arg as RecyclerView
            val holder = firstArg as LoadMoreConcatHolder
            val onRefresh = secondArg as () -> Any?
            val adapter = holder.loadMoreAdapter()
            // Resets the load-more state to 0 only when it differs. It then always refreshes row 0
            // with payload 0, so that row rebinds without a full rebuild, and finally runs the
            // refresh callback.
            if (adapter.loadState != 0) {
                adapter.loadState = 0
            }
            holder.loadMoreAdapter().notifyItemChanged(0, 0)
            onRefresh.invoke()
            Unit
        }

        3 -> {
            // A null list gets past this cast but throws at the non-null assertion when the popup
            // is built, after the loading dialog is already dismissed.
            val airports = arg as List<com.seldevex.map.core.PoiInfoItem>?
            val sheet = firstArg as AirportSelectBottomSheet
            val anchorView = secondArg as View
            LoadingDialogHelper.dismissLoading()
            val popup = AirportListPopup(sheet, airports!!)
            popup.showPopupWindow(anchorView)
            // The selection callback is assigned after the popup is shown, bound to the same
            // sheet.
            popup.onAirportSelected = AirportSelectLambda(sheet, 1)
            Unit
        }

        4 -> {
            // Files and uris are paired by index, so uris needs at least as many entries as files
            // or indexing throws.
            val files = arg as List<File>
            val uris = firstArg as ArrayList<Uri>
            files.forEachIndexed { index, file ->
                val uri = uris[index]
                var path: String? = uri.toString()
                if (path!!.startsWith("file:///")) {
                    path = uri.path
                }
                (secondArg as OnKeyValueResultCallbackListener?)?.onCallback(path, file.absolutePath)
            }
            Unit
        }

        5 -> {
            val scope = arg as CacheDrawScope
            val picture = firstArg as Picture
            val target = secondArg as CompletableDeferred<Unit>
            // The size is truncated to whole pixels: 100.7 by 50.2 becomes 100 by 50 for the
            // picture draw action.
            val width = scope.size.width.toInt()
            val height = scope.size.height.toInt()
            // The DrawResult from onDrawWithContent is returned rather than Unit, because a cached
            // draw block must produce one.
            scope.onDrawWithContent(PictureDrawAction(picture, width, height, target))
        }

        6 -> {
            // Stores the node's root-relative offset and pixel size in two states, so readers see
            // new values after each layout pass that reports this node.
            val coordinates = arg as LayoutCoordinates
            (firstArg as MutableState<Offset>).value = coordinates.positionInRoot()
            (secondArg as MutableState<IntSize>).value = coordinates.size
            Unit
        }

        7 -> {
            val images = arg as List<ImageEntity>
            val page = firstArg as FragmentFootprintMapStoryPage
            val binding = secondArg as MoodFragmentStoryPageLayoutBinding
            // An empty list changes nothing, leaving the sheet, the callback and the texts as they
            // were.
            if (images.isNotEmpty()) {
                page.onBackPressedCallback.isEnabled = true
                // An expanded sheet keeps its state. Otherwise it collapses to a 230 dp peek with
                // animation and the show button appears.
                if (page.bottomSheet.state != BottomSheetBehavior.STATE_EXPANDED) {
                    page.bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                    page.bottomSheet.setPeekHeight(DisplayUtils.dp(230), true)
                    binding.showButton.show()
                }
                // Only the first image fills the title and subtitle, with null text becoming
                // empty. The count shows the full list size.
                val first = images.first()
                binding.titleView.text = first.name.orDefault("")
                binding.subtitleView.text = first.content.orDefault("")
                binding.countView.text = images.size.toString()
                // Loading runs in the fragment's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                page.lifecycleScope.launch(block = { StoryPageLoader(page, images).load() })
            }
            Unit
        }

        8 -> {
            val items = arg as List<Any?>
            val boxes = firstArg as FragmentMoodMysteryBoxes
            val binding = secondArg as LayoutMysteryBoxesBinding
            val adapter = boxes.adapter
            // The data is replaced and an insertion of items.size rows at position 0 is announced,
            // which matches an adapter that held no rows before.
            adapter.dataList = items
            adapter.notifyItemRangeInserted(0, items.size)
            if (items.isNotEmpty()) {
                // The mystery box runnable starts at index 0 after 300 ms. It is posted on the
                // container so it runs on the UI thread.
                binding.container.postDelayed(MysteryBoxRunnable(binding, 0), 300L)
            } else {
                val lottieView = binding.lottieView
                lottieView.pauseAnimation()
                // The tip text is animated in once the view has a layout.
                binding.tipsView.animateText("\u56de\u5fc6\u5c45\u7136\u662f\u7a7a\u7684...!")
            }
            Unit
        }

        9 -> {
            val list = arg as List<Any?>?
            val binding = firstArg as MoodFragmentSearchLayoutBinding
            val page = secondArg as MoodFragmentSearchPage
            // A null list throws here. An empty list hides the history group and leaves the
            // history adapter untouched.
            binding.historyGroup.setVisible(!list!!.isEmpty())
            if (list.isNotEmpty()) {
                val adapter = page.adapterHistory
                adapter.dataList = list
                adapter.notifyDataSetChanged()
            }
            Unit
        }

        10 -> {
            val hand = firstArg as SelectionHand<*>
            val fragment = secondArg as NotesFragmentA
            // Nothing happens when the picked day is the same day as the fragment's current
            // selection.
            if (!DateUtils2.isSameDay((hand.selectData!! as Number).toLong(), fragment.selectedTime)) {
                (fragment.binding as MoodFragmentNew2NoteLayoutBinding).calendarView.clearSchemeDate()

                // The selected value must be a non-null Number holding epoch milliseconds.
                var millis = (hand.selectData!! as Number).toLong()
                val format = DateUtils2.getFormat("yyyyMM")
                // A date in the current month is replaced by the current time.
                if (format.format(Date(millis)) == format.format(Date())) {
                    millis = System.currentTimeMillis()
                }
                fragment.selectedTime = millis

                // Year, month and day come back boxed and are unboxed for the header text and the
                // calendar scroll.
                val parts = AppUtils.toYearMonthDay(millis)
                val year = (parts.first as Number).toInt()
                val month = (parts.second as Number).toInt()
                val day = (parts.third as Number).toInt()

                val binding = fragment.binding as MoodFragmentNew2NoteLayoutBinding
                // The header text is formatted from a string resource with year and month as
                // arguments.
                val dateText = fragment.getString(2132017689, year, month)
                binding.dateText.text = dateText

                (fragment.binding as MoodFragmentNew2NoteLayoutBinding).calendarView.scrollToCalendar(year, month, day)
                // On any load after the first, the expand button is clicked programmatically. The
                // arrow is set to 180 degrees on the first load and 0 otherwise.
                if (!fragment.firstLoad) {
                    (fragment.binding as MoodFragmentNew2NoteLayoutBinding).expandButton.performClick()
                }
                (fragment.binding as MoodFragmentNew2NoteLayoutBinding).arrowIcon.rotation =
                    if (fragment.firstLoad) 180f else 0f
            }
            Unit
        }

        11 -> {
            val location = arg as LocationInfo
            val fragment = firstArg as NotesFragmentA
            // Takes the first registered location manager. If it is absent or null, this throws
            // "init LocationManager" before releasing anything.
            val manager = locationManagers.get(0) as LocationManager2?
                ?: throw RuntimeException("init LocationManager")
            manager.onRelease()
            // After the manager is released, the note action runs with the received location in
            // the fragment's lifecycle scope.
            fragment.lifecycleScope.launch(
                block = InvokeItemCoroutine(secondArg as NotesActionHandler, location, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
            )
            Unit
        }

        12 -> {
            val scope = arg as LazyListScope
            val state = firstArg as State<List<Any?>>
            val viewModel = secondArg as PostContentViewModel
            // The item count comes from the state's value when this builder runs. With no key
            // given, items are identified by position.
            val items = state.value
            scope.items(
                items.size,
                null,
                ListIndexLambda(items, 4),
                { index: Int -> ListItemContent(items, 1, viewModel)(this, index) },
            )
            Unit
        }

        13 -> {
            arg as Int
            // Always fails with a NullPointerException.
            throw NullPointerException()
        }

        14 -> {
            val locations = arg as List<Any?>
            val dialog = firstArg as MoodManagerLocationsDialog
            // An empty list leaves the dialog and adapter as they were. Otherwise the first
            // location becomes the selection at position 0 before the adapter is cleared and
            // refilled.
            if (locations.isNotEmpty()) {
                val first = locations.first()
                val selection = dialog.selectionHand as SelectionHand<Any?>
                selection.selectData = first
                selection.selectPosition = 0
                val adapter = secondArg as SimpleCellDelegateAdapter
                adapter.clear()
                adapter.dataList = locations
                // The insertion of every row from 0 follows clear, so the announced range matches
                // the new list exactly.
                adapter.notifyItemRangeInserted(0, locations.size)
            }
            Unit
        }

        15 -> {
            val folders = arg as List<Any?>
            // Only a non-empty list reaches the adapter held in secondArg.
            val popup = firstArg as SelectMediaFolderNeedImports
            // An empty folder list shows a toast and dismisses the popup instead of filling the
            // adapter.
            if (folders.isEmpty()) {
                ToastUtils.showShort("\u5e76\u672a\u627e\u5230\u53ef\u4ee5\u5bfc\u5165\u7684\u6587\u4ef6\uff0c\u6216\u8005\u4f60\u5df2\u7ecf\u5168\u90e8\u5bfc\u5165\u8fc7")
                popup.dismiss()
            } else {
                val adapter = secondArg as SimpleCellDelegateAdapter
                adapter.dataList = folders
                adapter.notifyItemRangeInserted(0, folders.size)
            }
            Unit
        }

        16 -> {
            val url = arg as String
            val activity = firstArg as TripWebViewActivity
            val binding = secondArg as ActivityTripWebViewBinding
            // The MMKV flag, false when unset, chooses between opening the url through TripUtils
            // and loading it in this activity's own WebView.
            if (AppPreferences.mmkv.decodeBool("key_enable_new_web_page", false)) {
                TripUtils.openWebPage(activity, url)
            } else {
                binding.webView.loadUrl(url)
            }
            Unit
        }

        17 -> {
            val item = arg as RemoteConfigEntity
            val navController = secondArg as NavHostController
            val fragment = firstArg as AppDataManagerContainerFragment
            // configFlag 1 routes to cos/<id> and 2 to oss/<id>, so flag 2 with id 7 navigates to
            // "oss/7". Any other flag starts the WebDAV account activity with the id under the
            // extra "id".
            when (item.configs.configFlag) {
                1 -> navController.navigate("cos/" + item.id)
                2 -> navController.navigate("oss/" + item.id)
                else -> {
                    val activity = fragment.requireActivity()
                    val id = item.id
                    val intent = Intent(activity, WebdavAccountManagerActivity::class.java)
                    intent.putExtra("id", id)
                    // Started from the fragment's host activity with no launch options.
                    ContextCompat.startActivity(activity, intent, null)
                }
            }
            Unit
        }

        18 -> {
            val yunUserInfo = arg as AliYunUserInfo
            val viewModel = firstArg as AppRemoteCloudConfigViewModel
            val configEntity = secondArg as RemoteConfigEntity?
            val configId = configEntity?.id ?: 0L
            // The save runs in the view model's scope, so it is cancelled when the view model is
            // cleared.
            viewModel.viewModelScope.launch(
                block = SaveAliYunConfigAction(viewModel, configId, yunUserInfo),
            )
            Unit
        }

        19 -> {
            val day = arg as Long
            val onSelected = firstArg as LambdaAdapter
            val popup = secondArg as SelectCalendarWithMarkPopup
            // The day is delivered to the callback before the popup closes.
            onSelected.invoke(day)
            popup.dismiss()
            Unit
        }

        20 -> {
            val cities = arg as MutableList<Any?>
            val selection = firstArg as SelectionHand<Any?>
            val fragment = secondArg as HotCityFragment
            // The selection takes the cities list itself as its list, then a full data change
            // makes every row rebind.
            selection.selectList = cities
            fragment.adapter.notifyDataSetChanged()
            Unit
        }

        21 -> {
            val scope = arg as LazyListScope
            val list = firstArg as List<Any?>
            val context = secondArg as Context
            // At most three entries are shown: a list of five yields three items, and a list of
            // two yields two.
            val shown = list.take(3)
            scope.items(
                shown.size,
                null,
                ListIndexLambda(shown, 9),
                { index: Int -> ListItemContent(shown, 3, context)(this, index) },
            )
            Unit
        }

        22 -> {
            val text = arg as String
            val onChange = firstArg as DiaryNoteActionHandler
            val state = secondArg as MutableState<String>
            // The text state is updated first, then the handler receives the same text.
            state.value = text
            onChange.invoke(text)
            Unit
        }

        23 -> {
            val type = arg as Int
            val activity = firstArg as AppCompatActivity
            val viewModel = secondArg as DiaryNoteViewModel
            // type and the view model are captured in the picker's result callback.
            PictureSelectHelper.pickNew(activity, onResult = ImagePickedLambda(viewModel, type, 3))
            Unit
        }

        24 -> {
            arg as ActionItem
            val onNote = firstArg as (Any?) -> Any?
            val note = secondArg as State<DiaryNote>
            // The note state's value is read when the action fires, not when this instance was
            // built.
            onNote.invoke(note.value)
            Unit
        }

        25 -> {
            val index = arg as Int
            val onEvent = firstArg as DiaryDetailsDeps
            val item = secondArg as MoodDiaryVo
            // Each original image is resolved to a path in order, so index points to the same
            // position in paths: index 2 opens the third image.
            val paths = item.originImage.map { it.resolvePath() }
            onEvent.onAction.invoke(ShowImageEvent(index, paths))
            Unit
        }

        26 -> {
            val builder = arg as NavGraphBuilder
            val fragment = firstArg as MoodScreenContainerFragment
            val navController = secondArg as NavHostController
            // route must be non-null here; a null route throws before any destination is added.
            val time = fragment.route!!.time
            builder.composable(
                route = "diary/mark/details",
                content = composableLambdaInstance(-517754256, true, NavEntryContent(time))
                    .let { app.mood.ui2.compiledForm(it) },
            )
            val noteTime = fragment.route!!.time
            // index falls back to 0 when the route, its bundle or the key is absent.
            val index = fragment.route?.bundle?.getInt("index") ?: 0
            val deps = MoodEventHandler(navController, fragment)
            builder.composable(
                route = "diary/note/details",
                content = composableLambdaInstance(-1265008465, true, NoteEntryContent(noteTime, index, deps))
                    .let { app.mood.ui2.compiledForm(it) },
            )
            // The third destination's handlers are built just before it is registered, after the
            // mark details and note details routes.
            val noteAction = ActionHandler(fragment, 21)
            val dispatch = DispatchingLambda(navController, fragment, 20)
            builder.composable(
                route = "diary/note/edit/{time}",
                // The start route's time is the default: a start destination's route gives no arguments.
                arguments = listOf(navArgument("time") { MultiLambda(14)(this); defaultValue = noteTime }),
                content = composableLambdaInstance(1772617802, true, ScreenRouteLambda(0, noteAction, dispatch))
                    .let { app.mood.ui2.compiledForm(it) },
            )
            Unit
        }

        27 -> {
            val builder = arg as RationaleDialogBuilder
            val note = firstArg as DiaryNote
            val fragment = secondArg as MoodScreenContainerFragment
            builder.onConfirm = DispatchingLambda(note, fragment, 21)
            Unit
        }

        28 -> {
            val data = arg as MapScenesData
            val fragment = firstArg as CreateOrEditTripTipsFragment
            val cityName = secondArg as String
            fragment.mMapScenesData = data
            // City data is fetched only when the scenes hold no destinations and a city name is
            // known. It is observed with the view lifecycle, so delivery stops once the view is
            // destroyed.
            if (data.destinations.isEmpty() && cityName.length > 0) {
                MapViewModel.fetchCityData(cityName)
                    .observe(fragment.viewLifecycleOwner, LiveDataObserverWrapper(CreateTripTipsCallback(fragment, 1), 10))
            }
            // Markers are updated in every case, whether or not the city fetch started.
            fragment.lifecycleScope.launch(block = { TripTipsMarkerUpdater(fragment, data).update() })
            Unit
        }

        else -> {
            val poi = arg as SelectPoi
            val fragment = firstArg as CreateOrEditTripTipsFragment
            // selectPosition is zero-based and the list index one-based: selection 0 targets list
            // 1.
            val listIndex = fragment.daySelectionHand().selectPosition + 1
            LoadingDialogHelper.showFragmentLoadingDelayed(fragment, 500L)
            // The new destination sorts after the existing ones: with 3 destinations it gets sort
            // 4.
            val sort = fragment.mMapScenesData.destinations.size + 1
            val title = poi.name.orDefault("")
            val destinations = arrayListOf(
                ScheduleDestination(
                    address = title,
                    addressByLocation = poi.address,
                    longLat = poi.longLat,
                    city = poi.cityname,
                    poiId = poi.id,
                    cityCode = poi.cityCode,
                    createTime = System.currentTimeMillis(),
                    sort = sort,
                ),
            )
            // The view model comes from the fragment's own provider, so it is the instance scoped
            // to this fragment.
            val viewModel = ViewModelProvider(fragment)[TravelEditScheduleViewModel::class.java]
            val tripId = fragment.travelId
            // The liveData block runs the schedule flow while observed by the view lifecycle. Its
            // results go through the wrapper to the create-tips callback.
            liveData<Any>(block = { DestinationScheduleFlow(viewModel, destinations, listIndex, tripId)(this) })
                .observe(fragment.viewLifecycleOwner, LiveDataObserverWrapper(CreateTripTipsCallback(fragment, 2), 10))
            (fragment.binding as FragmentCreateEdtiTripTipsLayoutBinding).mapView
                .moveMapCenter(secondArg as LocationPoint)
            Unit
        }
    }
}
