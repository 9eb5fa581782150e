/*
 * Asks the view model's repository for track lines by its track id and the title state's selected
 * text.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.datasource.vo.TrackLine

suspend fun loadFootMarkTrack(model: FootMarkViewModel): List<TrackLine> {
    val id = model.trackId
    val selectedText = (model.titleState.value).selectedText
    return model.repository.getDayTrackLines(id, selectedText) as List<TrackLine>
}
