/*
 * Feeds a LiveData builder with the note for one trip plan. With a non-empty id, it observes the
 * plan through the view model's repository and passes each result through TravelNoteFlowCollector,
 * which emits into the LiveData scope. With an empty id, it emits a blank note dated today, with
 * zero counts and one empty content element.
 */
package app.galvedex

import androidx.lifecycle.LiveDataScope

import com.seldevex.app.galvedex.vm.TravelNoteViewModel
import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.app.galvedex.vm.UINote
import com.seldevex.app.galvedex.vm.UINoteHeader

import app.textlayout.DateUtils2

import kotlinx.coroutines.flow.catch

class TravelNoteLiveLoader(
    private val viewModel: TravelNoteViewModel,
    private val noteId: String,
) {
    suspend fun load(liveScope: LiveDataScope<UINote>) {
        if (noteId.isNotEmpty()) {
            // noteId must be a decimal number here; toLong throws NumberFormatException otherwise.
            val flow = viewModel.tripPlanRepository.observeTrip(noteId.toLong(), true)
            // Collection lasts as long as the observed flow emits, so each plan update yields a
            // new note; an upstream error is printed and ends collection.
            flow.catch { e -> e.printStackTrace() }
                .collect(TravelNoteFlowCollector(NoteLiveEmitter(liveScope), viewModel))
        } else {
            liveScope.emit(
                UINote(
                headers = mutableListOf(
                    UINoteHeader(
                        title = "",
                        date = DateUtils2.getNowString(DateUtils2.getDateFormat("yyyy年MM月dd日")),
                        totalDay = "0",
                        people = "0",
                        viewpoint = "0",
                        budget = "0"
                    )
                ),
                contents = mutableListOf(
                    UIElement(isEmpty = true),
                )
            ))
        }
    }

}
