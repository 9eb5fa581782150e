/*
 * Drives a track's footprint map. titleState holds the selected day label, which starts at "全天",
 * together with the icon resources. playState carries the latest event for the view: a line, stop
 * points or playback. Filter toggles and title changes are refused with a toast while playback is
 * active or, in some cases, while editing. A title change clears currentRecord and reloads through
 * startTrack or launchTrackUpdate, and both paths end in updateIcon. launchTrackUpdate reads the
 * selected label, loads the day's items and lines from the repository, and passes them to
 * FootMarkUiStateLoader and FootMarkStateEmitter. The shared mutable fields currentRecord, editing
 * and selectedFilters are read by those steps.
 */
package com.seldevex.app.mood.vm

import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.TrackFilter
import app.map2.LoadingDialogHelper
import app.mood.flow.InitDataEvent
import app.mood.flow.LineType
import app.mood.flow.MapViewTrackUIState
import app.mood.flow.NoteEventEmpty
import app.mood.flow.UiEvent
import app.mood.flow.StopPointEvent
import app.mood.flow.StopType
import app.mood.flow.TrackLineEvent
import app.mood.flow.TrackPlay
import app.trip.data.AppServices
import app.trip.data.TrackRepository
import app.entity.LocationLogEntity
import app.playservices.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.app.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FootMarkViewModel(trackId: Long) : ViewModel() {
    /**
     * A mutable copy of the constructor value. restoreDefault and selectTitle reload with whatever
     * it holds at the time.
     */
    var trackId = trackId

    val repository: TrackRepository = AppServices.trackRepository()
    /**
     * Starts with "全天" selected and the same icon resources that updateIcon (when not editing) and
     * restoreDefault set.
     */
    val titleState = MutableStateFlow(
        MapViewTrackUIState(
            "全天",
            false,
            R.mipmap.mood_day_path_flag, R.drawable.bg_day_selector, emptyList()
        )
    )
    val titleStateFlow: StateFlow<MapViewTrackUIState> = titleState

    /**
     * As a StateFlow it keeps only the latest event. Assignments made in quick succession can
     * reach a slow collector as the last one only.
     */
    val playState = MutableStateFlow<UiEvent>(NoteEventEmpty)
    val playStateFlow: StateFlow<UiEvent> = playState

    //当前对象
    var currentRecord: InitDataEvent? = null
    //是否处于编辑模式
    var editing = false
    //轨迹和停留点勾选状态
    val selectedFilters = mutableListOf<TrackFilter>(LineType.LINE)
    //View inflater
    val inflater: LayoutInflater = LayoutInflater.from(AppUtils.getApp())
    /**
     * Built on first access without synchronization, so it must only be touched from one thread.
     * The cast throws if the lambda returns a different binding type.
     */
    val lazyFirst = lazy(LazyThreadSafetyMode.NONE) { app.mood.ui2.FootMarkActionLambda(4, this)() as com.seldevex.app.mood.databinding.MapFootprintPoint4Binding }
    val lazySecond = lazy(LazyThreadSafetyMode.NONE) { app.mood.ui2.FootMarkActionLambda(5, this)() as com.seldevex.app.mood.databinding.MapFootprintRoadSignBinding }
    val pendingItems = mutableListOf<LocationLogEntity>()

    suspend fun loadTrack(trackId: Long, time: String) =
        repository.getDayTracks(trackId, time).let { tracks ->
            coroutineScope { tracks.toList() }
        }

    //还原到原始状态
    fun restoreDefault() {
        // Resets the play icon, posts an empty playback event, then reloads the selected day from
        // local data.
        while (true) {
            val oldValue: MapViewTrackUIState = titleState.value
            val newValue = oldValue.copy(playIcon = R.drawable.bg_day_selector)
            if (titleState.compareAndSet(oldValue, newValue)) {
                break
            }
        }
        playState.value = TrackPlay(emptyList())
        launchTrackUpdate(trackId, fetchRemote = false)
    }

    //加载轨迹数据
    fun startTrack() {
        viewModelScope.launch {
            app.mood.flow.loadFootMarkPoints(this@FootMarkViewModel)
            updateIcon()
        }
    }

    //轨迹或者停留点公用过滤器功能
    fun toggleFilter(type: TrackFilter) {
        // The toggle is refused while a playback event is current or while editing, and the
        // filters stay untouched.
        if (playState.value is TrackPlay) {
            ToastUtils.showShort("轨迹回放中...")
            return
        }
        if (editing) {
            ToastUtils.showShort("正在编辑中...")
            return
        }
        // 统一处理过滤器开关逻辑
        if (selectedFilters.contains(type)) {
            selectedFilters.remove(type)
        } else {
            selectedFilters.add(type)
        }
        // Visibility is read after the toggle. With currentRecord null the filter still flips but
        // no event is posted, and other filter types post nothing.
        when (type) {
            LineType.LINE -> {
                currentRecord?.let {
                    val visible = selectedFilters.contains(LineType.LINE)
                    playState.value = TrackLineEvent(
                        it.trackLine, it.locations,
                        visible
                    )
                }
            }

            StopType.STOP -> {
                currentRecord?.let {
                    val visible = selectedFilters.contains(StopType.STOP)
                    playState.value = StopPointEvent(it.markUIState, visible)
                }
            }
        }
    }

    //选择标题逻辑
    fun selectTitle(text: String) {
        if (playState.value is TrackPlay) {
            ToastUtils.showShort("轨迹回放中...")
            return
        }
        // Choosing the already selected label does nothing, and "全天" cannot be chosen while
        // editing.
        if (titleState.value.selectedText == text) {
            return
        }
        if (editing && "全天" == text) {
            ToastUtils.showShort("不支持选择全天进行编辑")
            return
        }
        // Clearing it first means filter toggles post nothing until the reload sets a record
        // again.
        currentRecord = null
        while (true) {
            val oldValue: MapViewTrackUIState = titleState.value
            val newValue = oldValue.copy(selectedText = text)
            if (titleState.compareAndSet(oldValue, newValue)) {
                break
            }
        }
        LoadingDialogHelper.showLoadingDelayed(AppUtils.getApp(), 500L)
        // Editing reloads the points through startTrack, which ends in updateIcon. Otherwise
        // updateIcon runs as the onFinish of launchTrackUpdate.
        if (editing) {
            startTrack()
        } else {
            launchTrackUpdate(trackId, onFinish = { updateIcon() })
        }
    }

    fun updateIcon() {
        while (true) {
            val oldValue: MapViewTrackUIState = titleState.value
            // Only the edit icon changes, chosen from the editing flag at the moment of the call.
            val newValue = oldValue.copy(
                editIcon = if (editing) {
                    R.mipmap.mood_track_edit_show
                } else {
                    R.mipmap.mood_day_path_flag
                }
            )
            if (titleState.compareAndSet(oldValue, newValue)) {
                break
            }
        }
    }

    //刷新本地或者远程轨迹数据显示
    fun launchTrackUpdate(
        trackId: Long,
        fetchRemote: Boolean = false,
        updateTitle: Boolean = true,
        onFinish: () -> Unit = {}
    ) {
        // The label is captured before launching, so the load uses the day selected at call time
        // even if the selection changes before the coroutine runs.
        val data = titleState.value.selectedText
        viewModelScope.launch {
            // The items are loaded before the lines. Results that are not ReportItemInfo, or not
            // TrackLine for the lines, are dropped.
            val state = app.mood.flow.FootMarkUiStateLoader(loadTrack(trackId, data).filterIsInstance<com.seldevex.datasource.vo.ReportItemInfo>(), this@FootMarkViewModel).load(this)
            val lines = repository.getDayTrackLines(trackId, data).filterIsInstance<com.seldevex.datasource.vo.TrackLine>()
            app.mood.flow.FootMarkStateEmitter(lines, state, this@FootMarkViewModel, updateTitle, onFinish)()
        }
    }

    companion object {
        /**
         * Passes trackId to the constructor and casts unchecked, so it suits only requests for
         * FootMarkViewModel.
         */
        fun factory(trackId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return FootMarkViewModel(trackId) as T
            }
        }
    }

    /** The places stayed at on the day of [date], for the footprint list. */
    suspend fun findSeldevexSiteCollectInforme(date: Long): List<Any> = repository.getReportItems(date)
}
