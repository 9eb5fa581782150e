/*
 * Emits the editable's current text, converted to a String, once into the given flow collector.
 */
package app.callbacks

import android.text.Editable
import kotlinx.coroutines.flow.FlowCollector

class EditableTextEmitter(
    private val editable: Editable
) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        collector.emit(editable.toString())
    }
}
