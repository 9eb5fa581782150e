/*
 * Runs model.loadItems, through modelLoadCoroutine, on the IO dispatcher and suspends the caller
 * until loading completes.
 */
package app.ui.backup

import com.seldevex.v.ui.backup.AppDataManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在IO线程加载数据
 */
suspend fun loadModelCoroutine(model: AppDataManagerViewModel) {
    withContext(Dispatchers.IO) {
        modelLoadCoroutine(model)
    }
}
