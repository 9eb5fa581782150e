/*
 * Runs HotSearchLoader on Dispatchers.IO, then emits its cards to the LiveData scope once
 * withContext has returned to the caller's context.
 */
package app.mood.flow

import androidx.lifecycle.LiveDataScope
import com.seldevex.app.mood.vm.MoodSearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HotSearchFlow(private val viewModel: MoodSearchViewModel){
    suspend operator fun invoke(coroutineScope: LiveDataScope<List<MapCardContent>>) {
        val newData = withContext(Dispatchers.IO) { HotSearchLoader(viewModel)(this) }
        coroutineScope.emit(newData)
    }
}
