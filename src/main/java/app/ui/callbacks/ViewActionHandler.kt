/*
 * Routes one three-argument callback to the handler of the screen or popup picked by the type code
 * fixed at construction. Each branch casts target to the class it serves and reads first, second
 * and third as it needs them, most often as the clicked View, the adapter position and the row's
 * item. Every branch returns Unit except type 0, which returns a CancellationCallback built from
 * the arguments. A type code not listed, including a negative one or one above 14, falls to the
 * schedule-list branch, so a wrong code usually ends in a failed cast there.
 */
package app.ui.callbacks

import com.blankj.utilcode.util.SpanUtils
import app.ui.ConfirmDialogs
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.bookmark.model.BookmarkItem
import app.bookmark.model.ItineraryItem
import app.checklist.UserCheckList as UserCheckListSummary
import app.map.RouteTypeRegistry
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import app.trip.TripTipsVo
import app.ui.outline.ActionRunner as DeleteConfirmAction
import com.seldevex.android.base.menus.ListPopupMenu
import com.seldevex.android.base.popup.BottomListMenu
import com.seldevex.app.galvedex.FragmentTravelNoteCreate
import com.seldevex.app.galvedex.FragmentTravelNoteHome
import com.seldevex.app.galvedex.PopupContentInput
import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.datasource.local.entities.TravelNoteEntity
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.datasource.vo.Schedule
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.edit.models.SelectPoi
import com.seldevex.v.ui.list.TodoCheckDetailActivity
import com.seldevex.v.ui.list.TodoCheckListHomeActivity
import com.seldevex.v.ui.location.LocationSelectFragment
import com.seldevex.v.ui.main.BookmarkFragment
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2
import com.seldevex.v.ui.main.cells.ItineraryRecentCellView
import com.seldevex.v.ui.main.vm.Itinerary
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import com.seldevex.v.ui.popup.PopupRouteWay
import com.seldevex.v.ui.popup.PopupRouteWay2
import com.seldevex.v.ui.popup.SuggestionsPoiBottomPopup
import com.seldevex.v.ui.schedule.FragmentScheduleList
import com.seldevex.v.ui.schedule.ScheduleDetailsScreen
import itinerary.ItineraryActions
import app.html.CalendarDayClickCallback as MapNavigationAction
import app.ui.dispatch.MenuItem2 as MenuEntry
import app.converter.MediaPayload
import noteactions.ElementEditAction
import app.popup2.DeleteNotePrompt as NoteDeleteAction
import app.export.NoteExportAction
import app.popup2.NoteExportRequest
import popups.ElementMenus
import app.schedule2.ScheduleListInitializer as ScheduleChangeAction
import select.SelectHandle
import strings.StringDefaults
import kotlinx.coroutines.sync.Semaphore as Permits
import com.blankj.utilcode.util.AppUtils as DeviceUtils
import com.blankj.utilcode.util.VibrateUtils

/**
 * Three-argument callback shared by several screens; [type] selects which
 * screen's handler runs against [target].
 */
class ViewActionHandler(
    private val target: Any,
    private val type: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each cast throws when the real class of an argument or of target does not match, and casting
     * a null argument to a non-null type throws too. Callers must therefore pass exactly what the
     * chosen branch reads.
     */
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? =
        when (type) {

            14 -> {
                val item = third as PoiInfoItem
                val popup = target as SuggestionsPoiBottomPopup
                val coverUrl = StringDefaults.orDefault(item.coverUrl, "")
                // LongLat takes longitude first, unlike LocationPoint in type 5, which takes
                // latitude first.
                val longLat = LongLat(item.longitude, item.latitude)
                val poi = SelectPoi(
                    item.id, item.address, longLat, coverUrl, item.cityname,
                    item.cityCode, item.name
                )
                // The selection is delivered before dismiss, so the listener runs while the popup
                // is still showing.
                popup.onPoiSelected.invoke(poi)
                popup.dismiss()
                Unit
            }
            13 -> {
                val data = third as String
                val popup = target as PopupRouteWay2
                // A key missing from routeTypes gives null, and then the listener does not run and
                // the popup stays open. A null selectionListener is skipped, but the popup still
                // closes.
                val routeType = RouteTypeRegistry.routeTypes[data]
                if (routeType != null) {
                    popup.selectionListener?.invoke(routeType, data)
                    popup.dismiss()
                }
                Unit
            }

            12 -> {
                val data = third as String
                val popup = target as PopupRouteWay
                // Same lookup as type 13, but on PopupRouteWay.
                val routeType = RouteTypeRegistry.routeTypes[data]
                if (routeType != null) {
                    popup.selectionListener?.invoke(routeType, data)
                    popup.dismiss()
                }
                Unit
            }

            // Ignores all three arguments and returns one permit to the semaphore held as target,
            // so one waiting acquire can go ahead.
            11 -> {
                (target as Permits).release()
                Unit
            }

            10 -> {
                val view = first as View
                val tips = third as TripTipsVo
                val activity = target as TripTipsHistoryListActivity
                val entity = tips.entity
                // Only this view asks to delete the guide; a tap on any other view opens it.
                if (view.id == 2131362022) {
                    val spans = SpanUtils()
                    spans.append("删除 ")
                    spans.append(entity.name)
                    // SpanUtils applies setForegroundColor to the text appended just before it, so
                    // only the name is coloured and the trailing "?" is not.
                    spans.setForegroundColor(ContextCompat.getColor(activity, 2131099743))
                    spans.append("?")
                    val message = spans.create()
                    // The confirm action, built with the tips and code 22, is handed to the dialog
                    // rather than run here.
                    ConfirmDialogs.show(activity, message, null, DeleteConfirmAction(activity, tips, 22))
                } else {
                    val bundle: Bundle? = bundleOf("travelId" to tips.travelId, "name" to entity.name)
                    val intent = Intent(activity, ContainerActivity::class.java)
                    // startDestination is added first and the travelId and name extras after.
                    // Their keys differ, so putExtras keeps all three.
                    intent.putExtras(bundleOf("startDestination" to 2131362262))
                    if (bundle != null) {
                        intent.putExtras(bundle)
                    }
                    ContextCompat.startActivity(activity, intent, null)
                }
                Unit
            }

            // Same pattern as type 10, but for saved plans. The row is a TripPlanEntity, the
            // delete action gets code 21, and opening passes only planId with its own start
            // destination.
            9 -> {
                val view = first as View
                val entity = third as TripPlanEntity
                val activity = target as TripPlanHistoryListActivity
                if (view.id == 2131362022) {
                    val spans = SpanUtils()
                    spans.append("删除 ")
                    spans.append(entity.name)
                    spans.setForegroundColor(ContextCompat.getColor(activity, 2131099743))
                    spans.append("?")
                    val message = spans.create()
                    ConfirmDialogs.show(activity, message, null, DeleteConfirmAction(activity, entity, 21))
                } else {
                    val bundle: Bundle? = bundleOf("planId" to entity.planId)
                    val intent = Intent(activity, ContainerActivity::class.java)
                    intent.putExtras(bundleOf("startDestination" to 2131363131))
                    if (bundle != null) {
                        intent.putExtras(bundle)
                    }
                    ContextCompat.startActivity(activity, intent, null)
                }
                Unit
            }

            8 -> {
                val cell = target as ItineraryRecentCellView
                // Ignores the arguments and replays the cell's own item click, using its root
                // view, its current absolute adapter position and the item at that position.
                cell.dispatchItemClick(
                    cell.binding.itemRoot,
                    cell.absoluteAdapterPosition,
                    cell.getItem(cell.absoluteAdapterPosition)
                )
                Unit
            }

            7 -> {
                val view = first as View
                val item = third as ItineraryItem
                val fragment: Fragment = target as FragmentProgrammeHomeV2
                // Only this view starts a permission request, with rationale 8 and the
                // ItineraryActions object (code 6) passed to PermissionHelper.request. Every other
                // view opens the plan.
                if (view.id == 2131362631) {
                    val rationale = PermissionRationale(8)
                    val context = fragment.requireContext()
                    PermissionHelper.request(
                        context, rationale, PermissionHelper.PERMISSIONS, false,
                        ItineraryActions(fragment, item, 6)
                    )
                } else {
                    // item.data must be an Itinerary, or the cast throws. Its plan supplies both
                    // planId and travelId for the destination bundle.
                    val itinerary = item.data as Itinerary
                    val destination = MediaPayload(
                        2131363131,
                        bundleOf(
                            "planId" to itinerary.plan.planId,
                            "travelId" to itinerary.plan.travelId
                        )
                    )
                    val activity = fragment.requireActivity()
                    ContainerActivity.startFromActivity(activity, destination)
                }
                Unit
            }

            6 -> {
                val view = first as View
                val position = second as Int
                val item = third as BookmarkItem
                val fragment = target as BookmarkFragment
                // Putting the literal first keeps the comparison null-safe: a view with no tag
                // does not count as a long click, and nothing happens.
                if ("longclick" == view.tag) {
                    val menu = ListPopupMenu(fragment, fragment.adapterHolder.value as List<Any>)
                    menu.showPopupWindow()
                    // pendingTask is assigned after showPopupWindow. The handler receives the
                    // fragment, the bookmark and its position.
                    menu.pendingTask = app.popup2.BookmarkMenuHandler(fragment, item, position)
                }
                Unit
            }

            5 -> {
                val item = third as PoiInfoItem
                val fragment = target as LocationSelectFragment
                // Only the fragment's location is updated; nothing is returned to the caller.
                fragment.updateLocation(LocationPoint(item.latitude, item.longitude))
                Unit
            }

            4 -> {
                val summary = third as UserCheckListSummary
                val activity = target as TodoCheckListHomeActivity
                val intent = Intent(activity, TodoCheckDetailActivity::class.java)
                // The detail screen receives the checklist only as its tempId extra.
                intent.putExtra("tempId", summary.tempId)
                ContextCompat.startActivity(activity, intent, null)
                Unit
            }

            3 -> {
                val entity = third as CheckItemEntity
                val activity = target as TodoCheckDetailActivity
                // The entity is changed before the recount, so updateProgress sees the change if
                // the entity is one of the adapter's rows. Rows that are not CheckItemEntity are
                // left out of the count.
                entity.checked()
                val items = activity.mAdapter.items.filterIsInstance<CheckItemEntity>()
                activity.updateProgress(items)
                // A 10 ms vibration follows the progress update, and saveChecks runs last.
                VibrateUtils.vibrate(10L)
                activity.saveChecks()
                Unit
            }

            2 -> {
                val view = first as View
                val position = second as Int
                val entity = third as TravelNoteEntity
                val home = target as FragmentTravelNoteHome
                // Both the view id and the "longclick" tag must match, so a plain click on the
                // same view does nothing.
                if (2131362565 == view.id && "longclick" == view.tag) {
                    // The export request gets the fragment and the note. The delete action also
                    // gets the position.
                    val items = arrayListOf(
                        MenuEntry("导出", home.exportIconLazy.value, NoteExportRequest(home, entity), 12),
                        MenuEntry("删除", home.deleteIconLazy.value, NoteDeleteAction(entity, home, position), 12)
                    )
                    ListPopupMenu(home, items).showPopupWindow()
                }
                Unit
            }

            1 -> {
                val view = first as View
                val position = second as Int
                val element = third as UIElement
                val fragment = target as FragmentTravelNoteCreate
                // View ids not listed below fall through the when and do nothing.
                when (view.id) {
                    2131361993 -> {
                        val fragmentManager = fragment.childFragmentManager
                        // The insert callback receives the fragment and the tapped position.
                        val callback = app.glide.NoteContentInsert(fragment, position)
                        PopupContentInput(callback = callback).show(fragmentManager, "PopupContentInput")
                    }
                    // Either id removes the row at position through contentDelegate, with no
                    // confirmation step.
                    2131362056, 2131362055 -> fragment.contentDelegate.removeItem(position)
                    2131362246 -> {
                        val fragmentManager = fragment.childFragmentManager
                        val text = element.text
                        val editAction = ElementEditAction(fragment, position, element)
                        // For editing, the popup is prefilled with the element's current text, and
                        // the edit action receives the fragment, position and element.
                        PopupContentInput(text, onSelect = editAction).show(fragmentManager, "PopupContentInput")
                    }
                    2131362241 -> {
                        val context = fragment.context
                        // The menu is anchored to the clicked view, and the fragment's context is
                        // cast to AppCompatActivity for it.
                        ElementMenus.show(
                            view, context as AppCompatActivity, null, 1,
                            ElementEditAction(element, fragment, position), 18
                        )
                    }
                }
                Unit
            }

            // Builds the callback that runs when the selected operation is cancelled.
            0 -> CancellationCallback(third, target as ClickCallback, first as SelectHandle)
            else -> {
                val view = first as View
                val position = second as Int
                val schedule = third as Schedule
                val fragment = target as FragmentScheduleList
                // This view opens the schedule's details; any other view offers navigation
                // instead.
                if (view.id == 2131362092) {
                    val screen = ScheduleDetailsScreen(fragment, schedule, position, fragment.viewModelLazy.value)
                    screen.showPopupWindow()
                    // listener is set after the popup is shown, using ScheduleChangeAction with
                    // the fragment and code 1.
                    screen.listener = ScheduleChangeAction(fragment, 1)
                } else if (schedule.latitude > 0.0 && schedule.longitude > 0.0) {
                    // Navigation is offered only when both coordinates are above 0.0. A schedule
                    // at latitude 31.2, longitude 0.0 shows no menu, and neither does one with a
                    // negative coordinate.
                    val latitude = schedule.latitude.toString()
                    val longitude = schedule.longitude.toString()
                    // The address is used as the name, with "终点" as the default passed to
                    // StringDefaults.orDefault.
                    val name = StringDefaults.orDefault(schedule.address, "终点")
                    // Both map apps are always listed. One whose package is not installed only
                    // gets "(未安装)" added to its label.
                    val baiduLabel = if (DeviceUtils.isAppInstalled("com.baidu.BaiduMap")) "百度地图"
                    else "百度地图(未安装)"
                    val amapLabel = if (DeviceUtils.isAppInstalled("com.autonavi.minimap")) "高德地图"
                    else "高德地图(未安装)"
                    // The labels go to the menu in this fixed order, next to MapNavigationAction,
                    // which carries the coordinates as strings, the name and code 1.
                    BottomListMenu(
                        fragment, arrayOf(baiduLabel, amapLabel),
                        MapNavigationAction(fragment, latitude, longitude, name, 1)
                    ).showPopupWindow()
                }
                Unit
            }
        }
}
