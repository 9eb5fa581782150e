package app.mood.flow

import com.seldevex.app.mood.vm.FootMarkViewModel

/**
 * Fetches the track for the model's track id and currently selected title text.
 */
suspend fun loadFootMarkTrack(model: FootMarkViewModel): Any? {
    val id = model.trackId
    val selectedText = (model.titleState.value).selectedText
    return model.repository.fetchTrack(id, selectedText)
}
