/*
 * Adapts a LiveData builder scope into a flow collector, so each note emitted into it becomes a
 * LiveData value.
 */
package app.galvedex

import androidx.lifecycle.LiveDataScope

import com.seldevex.app.galvedex.vm.UINote

import kotlinx.coroutines.flow.FlowCollector

class NoteLiveEmitter(private val liveScope: LiveDataScope<UINote>) : FlowCollector<UINote> {
    override suspend fun emit(value: UINote) {
        liveScope.emit(value)
    }
}
