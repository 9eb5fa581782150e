/*
 * Turns each address group of notes into a map marker through the view model, dropping groups that
 * yield null.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.NoteDetailsViewModel
import com.seldevex.map.core.UIMarker

suspend fun markerBuilder(
    markerMap: Map<String, List<NoteModel>>, 
    viewModel: NoteDetailsViewModel
): List<UIMarker> {
    val markerOptionList = markerMap.map {
        viewModel.buildMarker(it)
    }.filterNotNull()
    return markerOptionList
}
