/*
 * Routes a three-argument callback to one of ten behaviours chosen by the integer kind given at
 * construction. The behaviours cover list-row clicks, popup-menu selections, a widget
 * configuration pick and coroutine-completion hooks. The target and payload captured at
 * construction mean different things for each kind, and each branch casts them together with the
 * invocation arguments. Kind 7 builds a kind 8 handler and installs it as a popup's pending task,
 * so a long-click and its menu choice are handled in two steps. Every branch returns Unit except
 * kind 8, which returns true.
 */
package app.map.menu

import android.app.Activity
import com.blankj.utilcode.util.SpanUtils
import app.ui.ConfirmDialogs
import com.blankj.utilcode.util.KeyboardUtils
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView
import app.base.livedata.LiveDataObserverWrapper
import app.callbacks.CreateTripTipsCallback
import app.checklist.ItemList
import app.home.tips.FileShareCallback
import app.home.tips.TipsHomeAction
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import app.popup2.NoteListClickHandler
import app.travel.schedule.ScheduleDestinationSaver
import app.trip.TripTipsVo
import app.ui.dispatch.MenuItem2
import app.ui.edit.HotelScheduleEmitCoroutine
import app.ui.outline.CheckCategoryDeleteAction
import app.widget.PlanWidgetUpdater2
import com.seldevex.android.base.menus.ListPopupMenu
import com.seldevex.app.galvedex.FragmentTravelNoteList
import com.seldevex.app.widget.TripPlanWidgetConfigureActivity
import com.seldevex.datasource.local.entities.TravelNoteEntity
import com.seldevex.datasource.local.entities.TripPlanWithTips
import com.seldevex.datasource.local.entities.TripTipsEntity
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.R
import com.seldevex.v.databinding.ActivityCheckItemListLayoutBinding
import com.seldevex.v.databinding.TodoInputBoxLayoutBinding
import com.seldevex.v.menu.EditLocationPositionPopupMenu
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import com.seldevex.v.ui.edit.HotelPoiSearchFragment
import com.seldevex.v.ui.list.TodoCheckListActivity
import com.seldevex.v.ui.main.FragmentTripTipsHome
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ClickHandler(
    private val target: Any?,
    private val payload: Any?,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the widget-configuration handler with kind 6. The activity becomes the target and the
     * list becomes the payload, which is the reverse of this constructor's parameter order.
     */
    constructor(recyclerView: RecyclerView, activity: TripPlanWidgetConfigureActivity) : this(activity, recyclerView, 6)

    /**
     * Each branch casts the arguments to the types its kind expects, so a kind paired with other
     * types fails with ClassCastException at the first cast.
     */
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = first as View
                val position = second as Int
                val item = third as ScheduleDestination
                val menu = target as EditLocationPositionPopupMenu
                val recyclerView = payload as RecyclerView
                // The selection is stored before the refresh so that rebound rows read the new
                // position. The range from 0 to positionList.size covers every row, so both the
                // old and the new highlight redraw. A null adapter skips only the refresh.
                menu.poiSelectionHand.selectPosition = position
                val adapter2: RecyclerView.Adapter<*>? = recyclerView.adapter
                adapter2?.notifyItemRangeChanged(0, menu.positionList.size)
                menu.updateOrderText()
                // The chosen position is reported to the callback before the menu closes.
                menu.positionCallback.invoke(position)
                menu.dismiss()
                Unit
            }

            1 -> {
                val view = first as View
                second as Int
                val planId = third as Int
                val form = target as CreateOrEditTripTipsFragment
                val destination = payload as ScheduleDestination?
                if (destination != null) {
                    val viewModel: TripPlanViewModel = form.tripPlanViewModel
                    // The liveData builder runs its block only once the LiveData has an active
                    // observer. The observe call below starts it, and tying the observer to
                    // viewLifecycleOwner stops it when the fragment's view is destroyed.
                    val data: LiveData<Any?> = liveData(block = ScheduleDestinationSaver(destination, planId, viewModel, null))
                    data.observe(form.viewLifecycleOwner, LiveDataObserverWrapper(CreateTripTipsCallback(form, 4), 10))
                }
                Unit
            }

            2 -> {
                val price = first as String
                val remark = second as String
                val date = third as String
                val fragment = target as HotelPoiSearchFragment
                val poiItem = payload as PoiInfoItem
                // The arguments arrive as price, remark, date but are passed on as date, price,
                // remark. The launch runs in the fragment's lifecycleScope, so it is cancelled
                // when the fragment is destroyed.
                fragment.lifecycleScope.launch(
                    block = HotelScheduleEmitCoroutine(poiItem, date, price, remark, fragment, null)
                )
                Unit
            }

            3 -> {
                val exception = first as Throwable?
                val context = third as CoroutineContext
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(payload)
                Unit
            }

            4 -> {
                val view = first as View
                val position = second as Int
                val entity = third as TravelNoteEntity
                val fragment = target as FragmentTravelNoteList
                val notes = payload as ArrayList<*>
                // Only a long-click on the title opens the menu. The "longclick" tag on the view
                // is what separates it from a plain click.
                if (view.id == R.id.txtTitle && "longclick" == view.tag) {
                    val menu = ListPopupMenu(fragment, notes)
                    menu.showPopupWindow()
                    // The pending task carries the fragment, the clicked entity and its row
                    // position.
                    menu.pendingTask = NoteListClickHandler(fragment, entity, position)
                }
                Unit
            }

            5 -> {
                val view = first as View
                val adapterIndex = second as Int
                val item = third as ItemList
                val binding = target as ActivityCheckItemListLayoutBinding
                val activity = payload as TodoCheckListActivity
                if (view.id == R.id.cardItem) {
                    val inputLayout: TodoInputBoxLayoutBinding = binding.todoInputBox
                    // The row index is stored on the input box root and the item's category on the
                    // edit field, so both stay attached to the views that are shown.
                    inputLayout.root.tag = adapterIndex
                    val inputView: View = inputLayout.inputEdit
                    inputView.tag = item.cat
                    // On API 30 and above, the keyboard is shown through the window insets
                    // controller and the field is made focusable and focused. Older versions use
                    // KeyboardUtils instead.
                    if (Build.VERSION.SDK_INT >= 30) {
                        inputView.windowInsetsController?.show(WindowInsetsCompat.Type.ime())
                        inputView.isFocusable = true
                        inputView.isFocusableInTouchMode = true
                        inputView.requestFocus()
                    } else {
                        KeyboardUtils.showSoftInput(inputView)
                    }
                }
                // A view has only one id, so at most one of the two branches runs per click.
                if (view.id == R.id.ivDelete) {
                    ConfirmDialogs.show(activity, "确认删除?", null, CheckCategoryDeleteAction(activity, item))
                }
                Unit
            }

            6 -> {
                val view = first as View
                second as Int
                val data = third as TripPlanWithTips
                val list = payload as RecyclerView
                val configureActivity = target as TripPlanWidgetConfigureActivity
                val context = list.context
                val appWidgetId = configureActivity.appWidgetId
                val planId = data.tripPlan.planId
                val edit = context.getSharedPreferences(
                    "com.seldevex.app.widget.TripPlanWidget", 0
                ).edit()
                // For example, widget id 42 stores the plan id under the key "appwidget2_42".
                edit.putLong("appwidget2_$appWidgetId", planId)
                edit.apply()
                val instance = AppWidgetManager.getInstance(list.context)
                // The widget is redrawn first, then its list view is told that its data changed so
                // its rows reload.
                PlanWidgetUpdater2.updatePlanWidget(
                    list.context,
                    instance,
                    configureActivity.appWidgetId
                )
                instance.notifyAppWidgetViewDataChanged(
                    configureActivity.appWidgetId,
                    R.id.widget_list_view
                )
                // A widget configuration activity has to return RESULT_OK with the widget id under
                // "appWidgetId", the value of AppWidgetManager.EXTRA_APPWIDGET_ID, and then
                // finish.
                val intent = Intent()
                intent.putExtra(
                    "appWidgetId",
                    configureActivity.appWidgetId
                )
                configureActivity.setResult(Activity.RESULT_OK, intent)
                configureActivity.finish()
                Unit
            }

            7 -> {
                val button2 = first as View
                second as Int
                val item2 = third as TripTipsVo
                val tips = target as FragmentTripTipsHome
                val vos = payload as ArrayList<*>
                if (button2.id == R.id.btnAdd) {
                    if ("longclick" == button2.tag) {
                        val menu = ListPopupMenu(tips, vos)
                        menu.showPopupWindow()
                        // This cast succeeds at runtime because function type parameters are
                        // erased and ClickHandler is a Function3. The new handler receives the
                        // fragment and the tapped item.
                        menu.pendingTask = ClickHandler(tips, item2, 8) as (View, Int, MenuItem2) -> Boolean
                    } else {
                        // A plain click on the add button shows the guide anchored to that button.
                        tips.showFirstItemGuide(item2, button2)
                    }
                }
                Unit
            }

            8 -> {
                val button3 = first as View
                val position = second as Int
                val item3 = third as MenuItem2
                val home = target as FragmentTripTipsHome
                val vo = payload as TripTipsVo
                // Menu position 0 starts an export, 1 archives and 2 deletes. Any other position
                // does nothing.
                if (position != 0) {
                    val entity: TripTipsEntity = vo.entity
                    if (position == 1) {
                        val builder = SpanUtils()
                        builder.append("归档 ")
                        builder.append(entity.name)
                        // The colour is set right after the name is appended, so it applies to the
                        // name segment and not to the trailing question mark.
                        builder.setForegroundColor(ContextCompat.getColor(home.requireContext(), 2131100689))
                        builder.append("?")
                        ConfirmDialogs.show(home, builder.create(), null, TipsHomeAction(home, vo, 0))
                    } else if (position == 2) {
                        val builder = SpanUtils()
                        builder.append("删除 ")
                        builder.append(entity.name)
                        builder.setForegroundColor(ContextCompat.getColor(home.requireContext(), 2131099743))
                        builder.append("?")
                        // The delete dialog passes a fixed title with the styled text as its
                        // message, whereas the archive dialog passes the styled text as its title
                        // and null as its message.
                        ConfirmDialogs.show(home, "温馨提示", builder.create(), TipsHomeAction(home, vo, 3))
                    }
                } else {
                    // Storage permissions are requested behind a rationale dialog. Only after that
                    // flow does FileShareCallback receive the fragment and the item.
                    PermissionHelper.requestPermissionsWithDialog(
                        home.requireContext(),
                        PermissionRationale(
                            "导出Excel",
                            "将申请存储权限\n生成的Excel文件存储在本地Mark记目录下"
                        ),
                        PermissionHelper.STORAGE_ACCESS_PERMISSIONS,
                        false,
                        FileShareCallback(home, vo, 0)
                    )
                }
                // True is returned on every path, including positions above 2.
                true
            }

            else -> {
                val exception = first as Throwable?
                second as Unit
                val context2 = third as CoroutineContext
                val owner: Any? = payload
                // This branch handles every kind outside 0 to 8. The kotlinx Mutex unlock throws
                // IllegalStateException if the mutex is not locked or is held by a different
                // owner.
                val mutex = target as kotlinx.coroutines.sync.Mutex
                // The lock taken for owner is given back.
                mutex.unlock(owner)
                Unit
            }
        }
    }
}
