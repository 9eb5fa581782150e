/*
 * Hosts a two-page share screen in Compose. It reads a time value from the fragment's arguments,
 * starts the view model's load for that time, and shows the view model's screen effects as toasts.
 * The view model's uiState is collected as lifecycle-aware State and passed to the pager content.
 * The pager content also gets the pager state, one capture controller and one list of share
 * requests. The bottom action bar gets the same controller instance and a coroutine scope.
 */
package com.seldevex.app.mood.share

import app.util2.AppUtils
import com.sollania.app.components.capturable.CapturableController
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seldevex.app.mood.vm.NoteViewAModel
import app.devicepicker.SheetActionDispatcher
import app.mood.callbacks.DispatchingLambda
import app.ui.calendar.ShareActionBar
import app.ui.calendar.SharePagerScaffoldContent
import com.blankj.utilcode.util.ToastUtils
import picker.ImageBean as ShareRequest
import com.sollania.app.components.base.AppBaseFragment

class MoodFragmentShareScreenContainer : AppBaseFragment() {

    /**
     * Delegated to AppUtils.argument with this fragment and the key "time". It keys the load
     * effect below, so a new value relaunches that load.
     */
    val time: Long by AppUtils.argument(this, "time")

    @Composable
    override fun renderContent() {
        val vm = viewModel<NoteViewAModel>()

        // Only the size of this list is read: it gives the pager two pages, indexes 0 and 1.
        val pages = remember {
            listOf(0, 1)
        }

        val coroutineScope = rememberCoroutineScope()
        val pagerState = rememberPagerState(initialPage = 0) {
            pages.size
        }

        // Remembered so recompositions keep one controller. The same instance goes to both the
        // bottom bar's dispatcher and the pager content.
        val capturableController = remember { CapturableController() }

        // Snapshot list shared by the DispatchingLambda and the pager content. A change made
        // through one is seen by composables reading the list through the other.
        val shareRequests = remember { mutableStateListOf<ShareRequest>() }
        // Passed on as a State, not its value, so readers inside the pager observe later
        // emissions. Collection pauses while the lifecycle is below STARTED.
        val tracks = vm.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit so the collector starts once and is not restarted on recomposition. Each
        // Error or LocationNotFound effect shows a long toast.
        // The day's stays and report, loaded into the state the card reads (as the mood home loads its day).
        LaunchedEffect(time) { app.mood.flow._note_save_all_suspend(vm, time) }
        LaunchedEffect(Unit) {
            vm.screenEffect.collect {
                when (it) {
                    is NoteViewAModel.ScreenEffect.Error -> ToastUtils.showLong(it.message)
                    is NoteViewAModel.ScreenEffect.LocationNotFound -> ToastUtils.showLong("未找到此时间的足迹")
                }
            }
        }

        // Neither slot lambda has a receiver, so this is the fragment in both.
        // SharePagerScaffoldContent returns a composable function, which is then invoked with the
        // Scaffold's padding.
        Scaffold(
            containerColor = MaterialTheme.colorScheme.background,
            bottomBar = { ShareActionBar(SheetActionDispatcher(coroutineScope, this, 10, capturableController)) },
            content = { paddingValues ->
                SharePagerScaffoldContent(
                    pagerState,
                    capturableController,
                    this,
                    DispatchingLambda(this, shareRequests, 24),
                    tracks,
                    shareRequests
                )(paddingValues)
            }
        )
    }
}
