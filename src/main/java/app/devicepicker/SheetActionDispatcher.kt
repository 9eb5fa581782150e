/*
 * Holds a single zero-argument action and picks its behavior by actionId. Each branch casts the
 * three untyped constructor values to the types it expects, so a caller must pass them in exactly
 * the order and types for its id, or the cast throws ClassCastException. Branches finish the
 * device scan, collect nearby addresses, apply date and time picker results to a post, load post
 * content, confirm a backup file deletion and toggle image selection. Others edit an image node's
 * text, load foot marks, save a captured bitmap, load a train and move a foot mark location. Any
 * id outside 0 to 11 goes to the foot mark location branch.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.devicepicker

import app.ui.ConfirmDialogs
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.blur.AppUtils
import com.sollania.app.components.capturable.CapturableController
import app.mood.callbacks.DispatchingLambda
import app.mood.flow.emitFootMarkList
import app.mood.flow.updateFootMarkLocation
import app.mood.flow.PostContentLiveLoader
import app.mood.ui.MapAndDialogActions
import app.mood.ui.PostContentAction
import androidx.lifecycle.Observer
import app.nearby.NearbyAddressCollector
import app.nearby.NearbyResultCollector
import app.richtext.ComposeHelper
import app.textlayout.DateUtils2
import app.ui.actions.ActionHandler
import app.ui.backup.BackupItemClickHandler
import app.ui.calendar.SaveBitmapCoroutine
import app.ui.edit.loadTrain
import app.map2.LoadingDialogHelper
import app.entity.ImageEntity
import app.entity.LocationLogEntity
import util.AppContext
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SpanUtils
import com.seldevex.app.mood.share.MoodFragmentShareScreenContainer
import com.seldevex.app.mood.vm.DiaryNoteViewModel
import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.app.mood.vm.PostContentViewModel
import com.seldevex.datasource.remote.Train
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import com.seldevex.v.ui.edit.CreateTripTrainFragment
import com.seldevex.v.view.NearbyAddressListBottomSheetDialog
import com.seldevex.v.view.NearbyAddressListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar

// Shared action; actionId decides how the three captured values are read.
internal class SheetActionDispatcher(
    private val receiver: Any,
    private val state: Any,
    private val actionId: Int,
    private val extra: Any
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = receiver as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val scaffoldState = state as BottomSheetScaffoldState
                @Suppress("UNCHECKED_CAST")
                val uiSettingState = extra as State<MarkSettingsState>
                // The launch returns at once, so the popup is dismissed without waiting for the
                // suspending expand to finish.
                scope.launch { ExpandSheetIfNeeded(scaffoldState, uiSettingState).expand() }
                LoadingDialogHelper.dismissLoading()
            }
            1 -> {
                val owner = receiver as NearbyAddressListBottomSheetDialog
                val latlng = extra as LocationPoint
                val adapter = state as SimpleCellDelegateAdapter
                // The collection is tied to the dialog's lifecycle scope and is cancelled when
                // that lifecycle is destroyed.
                owner.lifecycleScope.launch { NearbyAddressCollector(owner, latlng, adapter)(this) }
            }
            2 -> {
                val owner = receiver as NearbyAddressListFragment
                val latlng = extra as LocationPoint
                val adapter = state as SimpleCellDelegateAdapter
                owner.lifecycleScope.launch { NearbyResultCollector(owner, latlng, adapter) }
            }
            3 -> {
                // Here the picker state arrives as receiver and the visibility flag as state, and
                // the local name shadows the field, hence this.state below.
                val state = receiver as DatePickerState
                @Suppress("UNCHECKED_CAST")
                val isDatePickerVisible = this.state as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val post = extra as PostContentViewModel

                // The picker is hidden before the null check, so closing it without a chosen date
                // still hides it and leaves currentTime unchanged.
                isDatePickerVisible.value = false
                val selectedDateMillis = state.selectedDateMillis ?: return
                val format = DateUtils2.dateCn
                val oldTime = post.currentTime
                val selectedDay = Calendar.getInstance().apply { timeInMillis = selectedDateMillis }
                val year = selectedDay.get(Calendar.YEAR)
                val month = selectedDay.get(Calendar.MONTH)
                val day = selectedDay.get(Calendar.DATE)
                // Example: an old time of 14:05:30 on 1 March and a picked date of 20 May give 20
                // May 14:05:30, so only the calendar date changes.
                val (hour, minute, second) = AppUtils.toHourMinuteSecond(oldTime)
                // Milliseconds are not set, so they keep the old time's value.
                val newCal =
                    Calendar.getInstance().apply { timeInMillis = oldTime }
                        .apply {
                            set(Calendar.YEAR, year)
                            set(Calendar.MONTH, month)
                            set(Calendar.DATE, day)
                            set(Calendar.HOUR_OF_DAY, hour)
                            set(Calendar.MINUTE, minute)
                            set(Calendar.SECOND, second)
                        }
                post.currentTime = newCal.timeInMillis
            }
            4 -> {
                val post = receiver as PostContentViewModel
                val timePickerState = state as TimePickerState
                @Suppress("UNCHECKED_CAST")
                val isTimePickerVisible = extra as MutableState<Boolean>
                isTimePickerVisible.value = false

                val format = DateUtils2.dateCn
                val oldTime = post.currentTime
                val hour = timePickerState.hour
                val minute = timePickerState.minute
                // Keeps the old date and replaces the time of day, with seconds set to 0 and
                // milliseconds to 999. For example, 14:05:30.123 with 9:40 picked becomes
                // 09:40:00.999.
                val newCal =
                    Calendar.getInstance().apply { timeInMillis = oldTime }.apply {
                        set(Calendar.HOUR_OF_DAY, hour)
                        set(Calendar.MINUTE, minute)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 999)
                    }
                post.currentTime = newCal.timeInMillis
            }
            5 -> {
                val activity = receiver as AppCompatActivity
                val post = state as PostContentViewModel
                val onAction = extra as PostContentAction

                LoadingDialogHelper.showLoadingDelayed(activity, 300L)

                // The liveData builder runs the loader once the activity observes it, and each
                // value it emits goes to ActionHandler with id 13.
                liveData<Any?> { PostContentLiveLoader(post).run(this) }
                    .observe(activity, Observer(ActionHandler(onAction, 13)::invoke))
            }
            6 -> {
                val file = receiver as File
                val context = state as Context
                val handler = extra as BackupItemClickHandler
                val builder = SpanUtils()
                builder.append("删除 ")
                builder.append(file.name)
                builder.setForegroundColor(ContextCompat.getColor(AppContext.getApp(), 2131099743))
                builder.append("?")
                // The message puts the file name in a colored span between a fixed prefix and a
                // question mark, and the confirm action is a DispatchingLambda carrying the
                // handler and the file.
                val content = builder.create()!!
                ConfirmDialogs.show(context, content, null, DispatchingLambda(handler, file, 10))
            }
            7 -> {
                val vm = receiver as AppDataManagerViewModel
                val image = state as ImageEntity
                @Suppress("UNCHECKED_CAST")
                val dialog = extra as MutableState<Boolean>
                // While the flag is true, only a toast is shown and the selection is unchanged,
                // but the dialog flag below is toggled in both cases.
                val flag: Boolean = vm.mutableFlag.value as Boolean
                if (flag) {
                    ToastUtils.showShort("上传中...")
                } else {
                    vm.mutablePageState.update { Pair(0, 0) }
                    val data: MutableList<ImageEntity> = vm.selectedItems
                    // Tapping an image toggles its selection: it is removed if already selected,
                    // otherwise added, with membership decided by the entity's equals.
                    if (data.contains(image)) {
                        data.remove(image)
                    } else {
                        data.add(image)
                    }
                    vm.mutableCount.value = data.size
                    // Compares only sizes, so loading becomes true when the selected count equals
                    // the item count, e.g. 5 of 5 gives true and 4 of 5 gives false.
                    vm.mutableLoading.update { data.size == vm.mutableItems.value.size }
                }
                dialog.value = dialog.value.not()
            }
            8 -> {
                val composeHelper = state as ComposeHelper
                // The position is the first element of the Pair held in the MutableState, and a
                // value that is not a Pair with an Int first throws.
                val position = ((extra as MutableState<*>).value as Pair<*, *>).first as Int
                val editableText = composeHelper.text()
                val item = receiver as DiaryNoteViewModel
                // Empty text leaves the node untouched and skips the refresh.
                if (editableText.isNotEmpty()) {
                    item.uiState.update {
                        val nodes = it.nodes.toMutableList()
                        // The node at this position must be an Images node, otherwise the cast
                        // throws inside update.
                        val node = nodes[position] as com.seldevex.app.export.markdown.Images
                        nodes[position] = node.copy(text = editableText)
                        // MutableStateFlow.update may rerun this lambda if the state changed
                        // meanwhile, which is why the node list is copied fresh on each attempt.
                        return@update it.copy(nodes = nodes)
                    }
                    item.refresh()
                }
            }
            9 -> {
                val footMarkViewModel = receiver as FootMarkViewModel
                val owner = state as LifecycleOwner
                val context = extra as Context
                // trackId is read once here, so later changes to it do not affect this load.
                val trackId = footMarkViewModel.trackId
                // Each emitted value goes to MapAndDialogActions with id 1, observed only while
                // the owner's lifecycle is active.
                liveData<Any?> { emitFootMarkList(footMarkViewModel, trackId) }
                    .observe(owner, Observer(MapAndDialogActions(context, 1)::invoke))
            }
            10 -> {
                val coroutineScope = receiver as CoroutineScope
                val container = state as MoodFragmentShareScreenContainer
                val ctrl = extra as CapturableController
                // The save runs in the given scope, so cancelling that scope cancels the save.
                coroutineScope.launch { SaveBitmapCoroutine(container, ctrl)(this) }
            }
            11 -> {
                val fragment = receiver as CreateTripTrainFragment
                val last = state as Train
                val next = extra as Train
                loadTrain(fragment, last, next)
            }
            else -> {
                val vm = receiver as FootMarkViewModel
                val swipeLocation = state as LocationLogEntity
                val lip = extra as LocationPoint
                // Runs in the view model's scope, so the update continues after the triggering
                // screen goes away and stops only when the view model is cleared.
                vm.viewModelScope.launch {
                    updateFootMarkLocation(vm, lip, swipeLocation)
                }
            }
        }
    }
}
