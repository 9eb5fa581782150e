/*
 * Builds the note-details map screen, with a full-screen map and an animated row of note cards
 * above it. NoteDetailsScreen stacks MapContent and AnimatedNoteList in one Box. MapContent
 * creates the map view and hands it to two effects. One effect collects the view model's state
 * with the camera padding, and the other redraws track lines from the footmark view model. The
 * track lines are drawn through one shared polyline options object, so drawTrackLines overwrites
 * that object's fields before each line.
 */
package app.mood.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sylavia.map.sdk.AppMapView
import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.app.mood.vm.NoteDetailsViewModel
import com.seldevex.datasource.vo.TrackLine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import app.map.CameraPadding
import app.map.PolylineOptions2
import app.ui.MapViewComposables
import app.mood.flow.NoteModel
import util.AppContext
import app.devicepicker.NoteRowContent

object MoodMapContent {

    /**
     * Created on first access and reused by every drawTrackLines call, which changes its colour
     * and clear flag before each line it draws.
     */
    val trackLineState by lazy { PolylineOptions2() }
    /**
     * Uses LazyThreadSafetyMode.NONE, so creation is not synchronized and only one thread should
     * read it first.
     */
    val emptyStateLazy: Lazy<@Composable () -> Unit> =
        lazy(LazyThreadSafetyMode.NONE) { { Box(Modifier.fillMaxSize()) } }

    @Composable
    fun AnimatedNoteList(
        modifier: Modifier,
        noteDetails: List<NoteModel>
    ) {
        // The list is shown only while there are notes. When the back handler empties noteDetails,
        // the list animates out.
        AnimatedVisibility(noteDetails.isNotEmpty(), modifier = modifier) {
            NoteDetailsContent(0, Modifier, noteDetails)
        }
    }

    @Composable
    fun NoteRow(
        modifier: Modifier,
        list: List<NoteModel>
    ) {
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(start = 16.dp),
        ) {
            // NoteRowContent returns a LazyListScope receiver, which is invoked here to emit the
            // row's items.
            NoteRowContent(list, 2)(this)
        }
    }

    @Composable
    fun MapContent(
        model: NoteDetailsViewModel,
        markViewModel: FootMarkViewModel,
    ) {
        val mapViewBase = MapViewComposables.rememberMapView()
        MapViewComposables.MapView(
            mapViewBase,
            modifier = Modifier.fillMaxSize(),
            onDestroy = NoteMapActionHandler(model, 0)
        )
        // Camera padding: a quarter of the screen width and a third of its height
        val paddingState = remember {
            // Integer division, so a 1080 by 2400 screen gives w = 270 and h = 800, used for
            // left/right and top/bottom.
            val w = AppContext.screenWidth() / 4
            val h = AppContext.screenHeight() / 3
            // The holder is typed Any? rather than CameraPadding, so the value it holds is not
            // limited to this class.
            mutableStateOf<Any?>(CameraPadding(w, h, w, h))
        }
        // State objects are passed on, not plain values, so the long-running collector can read
        // the latest list each time.
        val listState = model.state.collectAsStateWithLifecycle()
        val trackLines by markViewModel.playStateFlow.collectAsStateWithLifecycle()
        // Keyed on Unit, so the collector starts once when MapContent enters composition and stays
        // until it leaves.
        LaunchedEffect(Unit) {
            MapStateCollector(listState, mapViewBase, paddingState)
        }
        // Keyed on trackLines, so each new emission cancels the running handler and starts it
        // again with the new list.
        LaunchedEffect(trackLines) {
            MapEventHandler(trackLines, mapViewBase, model)
        }
    }

    @Composable
    fun NoteDetailsScreen(
        id: Long,
        model: NoteDetailsViewModel = viewModel<NoteDetailsViewModel>(
            factory = NoteDetailsViewModel.provideFactory(id)
        ),
        markViewModel: FootMarkViewModel,
    ) {
        val list by model.noteDetails.collectAsStateWithLifecycle()
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            MapContent(model, markViewModel)
            AnimatedNoteList(
                Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth(), list
            )
        }
        // Back is captured only while notes are showing. Once the list is empty, back presses go
        // to outer handlers again.
        BackHandler(enabled = list.isNotEmpty()) {
            model.noteDetails.update {
                emptyList()
            }
        }
    }

    @Composable
    fun ElevatedTrackCard(
        item: NoteModel,
    ) {
        val modifier = Modifier
            .padding(top = 10.dp)
        val elevation = CardDefaults.elevatedCardElevation(3.dp)
        ElevatedCard(
            modifier = modifier,
            colors = CardDefaults.elevatedCardColors(
                containerColor = Color(0xFFFAF5EA),
                contentColor = Color(0xFF363C2B)
            ),
            elevation = elevation
        ) {
            NoteCardContent(item)
        }
    }

    // Redraws every track line, pausing briefly after each one
    suspend fun drawTrackLines(
        list: List<TrackLine>,
        light: Boolean,
        mapView: AppMapView,
    ) {
        // Every existing overlay is removed first, so the map shows only the lines from this call.
        mapView.clearOverlays()
        list.forEach {
            trackLineState.colors = it.color
            // In the non-light case, the flag asks drawPolyline to clear existing lines, and the
            // point list below is empty.
            trackLineState.clearExisting = !light
            val line = if (light) it.points.toMutableList() else arrayListOf()
            mapView.drawPolyline(trackLineState, line)
            // A suspension point, so cancelling the caller stops the loop here. For example, three
            // lines take at least 60ms.
            delay(20L)
        }
    }

}
