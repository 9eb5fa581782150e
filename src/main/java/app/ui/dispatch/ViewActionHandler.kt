/*
 * Routes many click and item callbacks through one class. The selector passed to the constructor
 * picks a branch of the when in invoke, and the receiver is cast to the type that branch expects.
 * Each branch also casts its three arguments to fixed types, most often view, adapter position and
 * item, so a selector paired with the wrong receiver or wrong argument types ends in a
 * ClassCastException. Branches mostly forward to the receiver's own members, show dialogs or
 * screens, or launch coroutine work on the receiver's lifecycle scope.
 */
package app.ui.dispatch

import app.ui.ConfirmDialogs
import app.base.livedata.LiveDataObserverWrapper
import app.bookmark.model.StringRecord
import app.city.flow.PayOrderSource
import app.ui.backup.TrackImportStart
import app.devicepicker.SheetActionDispatcher
import app.map.menu.HotelConfirmClick
import app.map2.LoadingDialogHelper
import app.mood.flow.ImageDownloadRequest
import app.mood.flow.NoteModel
import app.mood.flow.StayTimeInfo
import app.mood.ui.CallbackInvoker
import app.mood.ui.NoteLocationPermissionConfig
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import app.playservices.AppUtils
import app.popup2.PopupInputHandler
import app.preview.FlowUtils
import app.media.ImageUrls
import app.ui2.cellItems
import app.route.navigateTo
import app.sheet.showTimeSelectSheet
import app.textlayout.MapNavigator
import app.travel.FlightInfo
import app.travel.schedule.PlanWeatherState
import app.travel.schedule.DayCityItem as SelectDayItem
import app.trip.TripTipsVo
import app.ui.actions.ActionHandler
import app.ui.backup.RemoveCellTask
import app.ui.backup.LocationImportTask
import app.ui.edit.loadHotelDay
import app.ui.outline.BackupRestoreConfirm
import app.ui.outline.setGone
import app.ui.outline.setVisible
import picker.ImageBean
import picker.PickerPlaceholderItem

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SpanUtils
import com.skydoves.balloon.Balloon
import com.seldevex.android.base.data.City
import com.seldevex.android.base.media.MediaBean
import com.seldevex.android.base.menus.ListPopupMenu
import com.seldevex.android.base.menus.ListPopupMenuWithContext
import com.seldevex.app.mood.FragmentMoodMysteryBoxes
import com.seldevex.app.mood.MoodFootMarkMapviewActivity
import com.seldevex.app.mood.MoodFragmentLocationSelect
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.cells.BottomMapContentCellView
import com.seldevex.app.mood.cells.NoteChildCellView
import com.seldevex.app.mood.screen.Route
import com.seldevex.datasource.remote.Train
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.R
import com.seldevex.v.menu.EditLocationPositionPopupMenu
import com.seldevex.v.ui.CityPickerActivity
import com.seldevex.v.ui.backup.AppDataManagerFragment
import com.seldevex.v.ui.backup.DataBackupActivity
import com.seldevex.v.ui.city.HotCityFragment
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.HeaderFeedItem
import com.seldevex.v.ui.details.MoreWeatherFragment
import com.seldevex.v.ui.details.adapters.PlanWeatherAdapter
import com.seldevex.v.ui.edit.CreateTripTrainFragment
import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment
import com.seldevex.v.ui.edit.HotelMapViewFragment
import com.seldevex.v.ui.edit.HotelPoiSearchFragment
import com.seldevex.v.ui.edit.PoiSearchFragment
import com.seldevex.v.ui.edit.SelectHotelConfirmDialog
import com.seldevex.v.ui.vip.VipPackageFragment
import com.seldevex.v.ui.vm.CityViewModel
import com.seldevex.v.view.AirportListPopup
import com.seldevex.v.view.CreateTripPlanBottomSheetDialog
import com.seldevex.v.view.NearbyAddressListBottomSheetDialog
import com.seldevex.v.view.NearbyAddressListFragment
import com.seldevex.v.view.SelectDayBottomSheetDialog

import java.io.File

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

// Shared three-argument callback; [selector] picks the action and [receiver] is the object it acts on
class ViewActionHandler(
    val receiver: Any,
    val selector: Int
)  : (Any?, Any?, Any?) -> Any {
    /**
     * Dispatches on selector alone, and no branch returns early, so every path reaches the
     * trailing return Unit. Selectors outside 0 to 28 fall to the last branch, which reads the
     * arguments as a throwable and a coroutine context.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        when(selector) {
            0 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val menuItem = arg3 as MenuItem2
                val listPopupMenu = receiver as ListPopupMenu
                // The chosen item is stored as dismissListener before the task runs, so it is set
                // even when pendingTask is null or returns false.
                listPopupMenu.dismissListener = menuItem
                // pendingTask is nullable; the safe call then yields null, which is not equal to
                // true, so a missing task takes the else path.
                if (listPopupMenu.pendingTask?.invoke(view, position, menuItem) == true) {
                    // The menu is dismissed whether or not the task reports that it handled the
                    // item.
                    listPopupMenu.dismiss()
                } else {
                    listPopupMenu.dismiss()
                }
            }
            1 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val menuItem = arg3 as MenuItem2
                val listPopupMenuWithContext = receiver as ListPopupMenuWithContext
            }
            2 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val data  = arg3 as StringRecord
                val vipFragment = receiver as VipPackageFragment
                // The loading popup opens before the order request starts and is not closed in
                // this branch. The result goes to an ActionHandler with selector 6, wrapped in a
                // LiveDataObserverWrapper.
                LoadingDialogHelper.showFragmentLoadingPopup(vipFragment)
                val payViewModel = vipFragment.payViewModel
                // The liveData builder runs its block only when the LiveData becomes active. So
                // the PayOrderSource emission for data.name starts only after observe with the
                // fragment's viewLifecycleOwner, and delivery stops once that view lifecycle is
                // destroyed.
                liveData(
                    block = { PayOrderSource(payViewModel, data.name).emitTo(this) }
                ).observe(vipFragment.viewLifecycleOwner, LiveDataObserverWrapper(ActionHandler(vipFragment, 6), 0))
            }
            3 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val poiInfo   = arg3 as PoiInfoItem
                val airportListPopup = receiver as AirportListPopup
                // callback is nullable; with none set, the popup still closes but the chosen
                // airport goes nowhere.
                airportListPopup.callback?.invoke(poiInfo)
                airportListPopup.dismiss()
            }
            4 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val tipsVo  = arg3 as TripTipsVo
                val bottomSheetDialog = receiver as CreateTripPlanBottomSheetDialog
                // Only the tips entity's id, day count and name are forwarded; the fourth argument
                // is always an empty string here.
                bottomSheetDialog.fillTip(tipsVo.entity.tipsId,tipsVo.entity.days,tipsVo.entity.name,"")
            }
            5 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val poiInfo  = arg3 as PoiInfoItem
                val dialog = receiver as NearbyAddressListBottomSheetDialog
                // The two when blocks are separate checks on the clicked view id. A view that
                // matches neither does nothing, and position is never read.
                when{
                    view.id == R.id.nav_via_app -> {
                        // Latitude and longitude are turned into strings with toString before they
                        // reach the map chooser.
                        MapNavigator.showMapChooser(dialog, poiInfo.latitude.toString(), poiInfo.longitude.toString())
                    }
                }
                when{
                    view.id == R.id.add_to_location -> {
                        // The add action only logs a fixed message; the selected POI is not used
                        // in this branch.
                        AppUtils.logIfNotEmpty("添加到打卡")
                    }
                }
            }
            6 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val poiInfo  = arg3 as PoiInfoItem
                val nav = receiver as NearbyAddressListFragment
                // Same id handling as selector 5, but the receiver is the fragment form of the
                // nearby address list.
                when{
                    view.id == R.id.nav_via_app -> {
                        MapNavigator.showMapChooser(nav, poiInfo.latitude.toString(), poiInfo.longitude.toString())
                    }
                }
                when{
                    view.id == R.id.add_to_location -> {
                        AppUtils.logIfNotEmpty("添加到打卡")
                    }
                }
            }
            7 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val selectDayItem  = arg3 as SelectDayItem
                val selectDayBottomSheet = receiver as SelectDayBottomSheetDialog
                // cachedAdapter is nullable, and when it is null the chosen day is dropped without
                // notice. The dialog itself is passed along with the day number.
                selectDayBottomSheet.cachedAdapter?.invoke(selectDayItem.day,selectDayBottomSheet )
            }

            8 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val imageBean  = arg3 as PickerPlaceholderItem
                val handler = receiver as PopupInputHandler
                // Only the clicked view reaches the handler; position and the placeholder item are
                // ignored.
                handler.invoke(view)
            }
            9 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val imageBean  = arg3 as ImageBean
                // The receiver must be a two-argument function. It gets the position and the
                // image's url, for example (2, url) when the third picture is tapped.
                val lambda = receiver as (Any?, Any?) -> Any?
                lambda.invoke(position,imageBean.url)
            }
            10 -> {
                // Here the first argument is a location point, not a view, and none of the three
                // arguments affect the screen that is launched.
                val locationPoint  = arg1 as LocationPoint
                val position  = arg2 as Int
                val value  = arg3 as Int
                val context = receiver as Context
                // Starts MoodFootMarkMapviewActivity from the receiver context with no extras and
                // a null options bundle.
                ContextCompat.startActivity(
                    context,
                    Intent(context, MoodFootMarkMapviewActivity::class.java),
                    null
                )
            }
            11 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val imageBean  = arg3 as MediaBean
                val mistyBoxFragment = receiver as FragmentMoodMysteryBoxes
                // Every item in the adapter is cast to MediaBean and mapped to its uri. The
                // preview then opens on the full list at the tapped position, and any item that is
                // not a MediaBean throws.
                val data = mistyBoxFragment.adapter.currentItems().map { (it as MediaBean).uri }
                FlowUtils.showImagePreview(view,data, position)
            }
            12 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val location  = arg3 as String
                val frag = receiver as MoodFragmentLocationSelect
                // The binding is fetched on each call, then the tapped location text replaces the
                // search field's content.
                val b = frag.getBinding()
                b.editSearch.setText(location)
                b.editSearch.requestFocus()
                // Must follow setText, because length() here is that of the new text; a selection
                // past the text length would throw. The cursor then sits after the inserted
                // location, so more typing appends to it.
                b.editSearch.setSelection(b.editSearch.length())
            }
            13 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val stayInfo  = arg3 as StayTimeInfo
                val notesFragment = receiver as NotesFragmentA
                // Taps on the address or icon open the diary details for the stay's timestamp.
                // Taps on the title or more button first check start, and any other id also opens
                // the details.
                when(view.id) {
                    R.id.id_address_tv,
                    R.id.id_icon -> {
                        val addresses = stayInfo
                        // The details route gets only the stay's timestamp; the second argument is
                        // null here and on both other navigation paths.
                        Route.MoodDiaryDetailsScreenPage(addresses.timestamp,null).navigateTo(notesFragment.requireContext())
                    }

                    R.id.id_item_title, R.id.id_more -> {
                        // When start equals this fixed text, the branch asks for location
                        // permission instead of opening details.
                        when(stayInfo.start) {
                            "未能获取到地点" -> {
                                // The fragment's activity hosts the permission request, while
                                // NoteLocationPermissionConfig is built with the fragment itself.
                                PermissionHelper.requestPermissions(
                                    notesFragment.requireActivity(),
                                    false,
                                    PermissionRationale(4),
                                    NoteLocationPermissionConfig(notesFragment),
                                    2
                                )
                            }
                            else -> {
                                val addresses = stayInfo
                                Route.MoodDiaryDetailsScreenPage(addresses.timestamp,null).navigateTo(notesFragment.requireContext())
                            }
                        }

                    } else ->{
                       val addresses = stayInfo
                        Route.MoodDiaryDetailsScreenPage(addresses.timestamp,null).navigateTo(notesFragment.requireContext())
                    }
                }

            }
            14 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val integer  = arg3 as Int
                val lambda13 = receiver as EditLocationPositionPopupMenu
                // The listener gets the view, position and selected integer before dismiss runs,
                // so it is called while the popup is still showing.
                lambda13.animationListener.invoke(view,position,integer)
                lambda13.dismiss()
            }
            15 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val request  = arg3 as ImageDownloadRequest
                val bottomMapContentCellView = receiver as BottomMapContentCellView
                // The note is looked up by the cell's own absoluteAdapterPosition. The tapped
                // position only chooses which image the preview starts on.
                val item = bottomMapContentCellView.getItem(bottomMapContentCellView.absoluteAdapterPosition) as NoteModel
                // The preview is anchored on the cell's image list, and ImageUrls.toUrls turns the
                // note's images into URLs; the download request argument is not read.
                FlowUtils.showImageUrlPreview(
                    bottomMapContentCellView.binding.imageList,
                    ImageUrls.toUrls(item.images),
                    position
                )
            }
            16 -> {
                val image = arg1 as View
                val position = arg2 as Int
                val request  = arg3 as ImageDownloadRequest
                val noteChildCellView = receiver as NoteChildCellView
                // Same lookup as selector 15, except the item comes from the cell's adapter field
                // instead of the cell's own getItem.
                val noteModel = noteChildCellView.adapter.getItem(noteChildCellView.absoluteAdapterPosition) as NoteModel
                FlowUtils.showImageUrlPreview(
                    noteChildCellView.binding.imageList,
                    ImageUrls.toUrls(noteModel.images),
                    position
                )


            }
            17 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val cityItem  = arg3 as City
                val activity = receiver as CityPickerActivity
                val selectedCities = activity.viewModel.selectedCities
                // The tapped city is removed from the view model's list in place, then the same
                // list is assigned back to the LiveData. Removing in place alone would not notify
                // observers; the assignment does.
                selectedCities.remove(cityItem)
                activity.viewModel.selectedCitiesData.value = selectedCities
                // Visibility follows the count of the selected-city adapter: any item shows the
                // layout, and zero items hides it.
                if (activity.mSelectAdapter.currentItems().size > 0) {
                    activity.getBinding().selectedCityLayout.setVisible()
                } else {
                    activity.getBinding().selectedCityLayout.setGone()
                }
            }
            18 -> {
                // Here the arguments are a track list, a flag that decides whether a start time
                // must be asked for, and a source string. The receiver is cast only once the list
                // is known to be non-empty.
                val flightList = arg1 as List<*>
                val hasColumn  = arg2 as Boolean
                val source = arg3 as String
                if (flightList.isEmpty()) {
                    // An empty list just closes the loading dialog and imports nothing.
                    LoadingDialogHelper.dismissLoading()
                } else {
                    val fragment = receiver as AppDataManagerFragment
                    // Without the column, the loading dialog is closed and a time selection sheet
                    // opens. TrackImportStart, which holds the fragment, list and source, is set
                    // as the sheet's callback.
                    if (!hasColumn) {
                        LoadingDialogHelper.dismissLoading()
                        fragment.childFragmentManager.showTimeSelectSheet(
                            null,
                            "轨迹缺失日期，请选择一个起始时间，推算大概的时间范围. 或者导入一份包含时间的轨迹文件",
                            2
                        ).callback = TrackImportStart(fragment, flightList, source)
                    } else {
                        // With the column present, LocationImportTask runs on the fragment's
                        // lifecycle scope, so it is cancelled if that lifecycle is destroyed. The
                        // loading dialog is not dismissed on this path.
                        fragment.lifecycleScope.launch(block = LocationImportTask(flightList as List<LocationPoint>, source))
                    }
                }
            }
            19 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val file  = arg3 as File
                val activity = receiver as DataBackupActivity
                when {
                    // The delete button opens a confirm dialog that shows the file name in colour.
                    // Any other tap on the row offers to restore that backup instead.
                    view.id == R.id.id_delete -> {
                        val name = file.name
                        val spans = SpanUtils()
                        spans.append("删除 ")
                        spans.append(name)
                        // SpanUtils applies setForegroundColor to the text appended most recently,
                        // so only the file name takes the primary colour, not the prefix or the
                        // suffix.
                        spans.setForegroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                        spans.append("?")
                        // On confirm, RemoveCellTask is built with the row position and file name
                        // and invoked inside a coroutine on the activity's lifecycle scope.
                        ConfirmDialogs.show(
                            activity,
                            spans.create(),
                            null,
                            { activity.lifecycleScope.launch { RemoveCellTask(activity, position, name)() } })
                    }
                    else -> {
                        val name = file.name
                        val spans = SpanUtils()
                        spans.append("恢复")
                        spans.append(name)
                        spans.setForegroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                        spans.append("备份")
                        // The restore prompt uses the same coloured-name layout and passes
                        // BackupRestoreConfirm, holding the activity and file name, as the confirm
                        // action.
                        ConfirmDialogs.show(
                            activity,
                            spans.create(),
                            null,
                            BackupRestoreConfirm(
                                activity,
                                name))
                    }
                }
            }
            20 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val data   = arg3 as MenuItem2
                val ballon = receiver as Balloon
                // The menu item goes to CallbackInvoker before the balloon is dismissed; view and
                // position are not read.
                CallbackInvoker.invoke(data)
                ballon.dismiss()
            }
            21 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val data   = arg3 as City
                // cityViewModel is cast to CityViewModel before toggleCity receives the tapped
                // city, so a view model of any other type throws here.
                val frag = receiver as HotCityFragment
                (frag.cityViewModel as CityViewModel).toggleCity(data)

            }
            22 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val data   = arg3 as PoiInfoItem
                val frag = receiver as CreateOrEditTripTipsFragment
                // Focus is cleared and the input reset before the marker appears, so the search
                // field no longer holds focus once the chosen POI is shown.
                frag.getBinding().etSearch.clearFocus()
                frag.resetInput()
                // A LocationPoint is built from the POI's own latitude and longitude and passed
                // along with the POI.
                frag.showPoiMarker(data,LocationPoint(data.latitude,data.longitude))
            }
            23 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val data   = arg3 as PlanWeatherState
                val planWeatherAdapter = receiver as PlanWeatherAdapter
                // A new MoreWeatherFragment gets only the adapter's travelId, under the key
                // tripId, and is shown with the tag MoreWeatherFragment. The tapped weather state
                // and its position are not used.
                MoreWeatherFragment().apply {
                    arguments = bundleOf("tripId" to planWeatherAdapter.travelId)
                }.show(planWeatherAdapter.fragmentManager ,"MoreWeatherFragment")
            }
            24 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val data   = arg3 as Train

                val fragment = receiver as CreateTripTrainFragment
                // SheetActionDispatcher receives two trains: the first stop of the listed ones and
                // the tapped one.
                val train = fragment.getBinding().uiDataList.cellItems.first() as Train

                // first() throws on an empty list, and the cast needs the first cell to be a
                // Train, so this branch expects a list of trains. The confirm dialog passes both
                // trains to the dispatcher with selector 11.
                ConfirmDialogs.show(fragment,"确认加入行程列表?", null,
                    SheetActionDispatcher(fragment, train,11,  data))


            }
            25 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val data   = arg3 as FlightInfo
                val flightRecord = receiver as EditTravelFlightRecordFragment
                // Four fields on the fragment are set from the FlightInfo first, then the four
                // text views are filled from the same object.
                flightRecord.flightNumber = data.startTime
                flightRecord.departureAirport = data.endTime
                flightRecord.arrivalAirport = data.startPlace
                flightRecord.airline = data.endPlace
                flightRecord.getBinding().flightInfo.startTime.setText(data.startTime)
                flightRecord.getBinding().flightInfo.endTime.setText(data.endTime)
                flightRecord.getBinding().flightInfo.endAddress.setText(data.endPlace)
                flightRecord.getBinding().flightInfo.startAddress.setText(data.startPlace)
                // The save button's enabled state is worked out by isFormComplete after the four
                // fields above are set; startLocation and endLocation are assigned after this
                // check.
                flightRecord.getBinding().saveButton.isEnabled = flightRecord.isFormComplete()
                flightRecord.startLocation = data.startLongLat
                flightRecord.endLocation = data.endLongLat
            }
            26 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val feedItem   = arg3 as HeaderFeedItem
                val frag = receiver as HotelMapViewFragment
                // loadHotelDay is an extension imported from app.ui.edit, and it receives the
                // tapped header feed item.
                frag.loadHotelDay(feedItem)
            }
            27 -> {
                val view = arg1 as View
                val position = arg2 as Int
                val feedItem   = arg3 as PoiInfoItem
                val hotelPoiSearchFragment = receiver as HotelPoiSearchFragment
                (SelectHotelConfirmDialog(
                    hotelPoiSearchFragment,
                    feedItem

                ).apply {
                    // HotelConfirmClick, holding the same fragment and POI as the dialog, is
                    // stored in the dialog's disposable field before showDialog runs, so it is in
                    // place when the dialog appears.
                    disposable =  HotelConfirmClick(hotelPoiSearchFragment, feedItem)
                }).showDialog()
            }
            28  -> {
                val view = arg1 as View
                val position = arg2 as Int
                val feedItem   = arg3 as PoiInfoItem
                val fragment = receiver as PoiSearchFragment
                // Only the tapped row is rebound; all other rows are left as they are.
                fragment.poiAdapter.notifyItemChanged(position)
                // (the other version hid its search panel here; this POI search screen has none)
            }
            else -> {
                // Fallback for every selector not listed above. The first argument must be a
                // Throwable and the third a CoroutineContext, the middle one is ignored, and the
                // receiver function gets only the throwable.
                val error = arg1 as Throwable
                val context = arg3 as CoroutineContext
                val t = receiver as (Throwable)-> Unit
                t.invoke(error)
          }
        }
        // Every selector returns Unit, which meets the Any return type.
        return Unit
    }
}
