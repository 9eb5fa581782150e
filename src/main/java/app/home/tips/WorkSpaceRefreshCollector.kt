/*
 * Emits true into the main view model's statusStore; emit may suspend until the flow accepts the
 * value.
 */
package app.home.tips

import com.seldevex.v.ui.main.FragmentWorkSpaceHome
import kotlinx.coroutines.CoroutineScope

class WorkSpaceRefreshCollector(
    private val home: FragmentWorkSpaceHome
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        home.mainViewModel.statusStore.emit(true)
    }
}
