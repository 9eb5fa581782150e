/*
 * Runs FootNoteFetch on the IO dispatcher, then emits its list from the LiveData builder's own
 * context, so the fetch stays off the caller's thread.
 */
package app.mood.flow

import androidx.lifecycle.LiveDataScope
import com.seldevex.app.mood.vm.FootNoteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FootNoteFlow(private val viewModel: FootNoteViewModel, private val latitude: Double, private val longitude: Double) {
    suspend operator fun invoke(emit: LiveDataScope<Any?>) {
        withContext(Dispatchers.IO) {
            FootNoteFetch(viewModel, latitude, longitude)(this)
        }.let { list ->
            emit.emit(list)
        }
    }
}
