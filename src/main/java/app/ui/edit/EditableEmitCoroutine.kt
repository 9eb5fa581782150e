package app.ui.edit

import android.text.Editable
import kotlinx.coroutines.flow.FlowCollector

// Emits the current text of the editable into the flow
internal suspend fun FlowCollector<String>.emitEditable(editable: Editable?)
{
    // A null editable emits the text "null", not an empty string.
    emit(editable.toString())
}
