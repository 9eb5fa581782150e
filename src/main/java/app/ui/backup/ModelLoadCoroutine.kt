/*
 * Runs model.loadItems on whatever dispatcher the caller uses.
 */
package app.ui.backup

import com.seldevex.v.ui.backup.AppDataManagerViewModel

/**
 * 加载数据
 */
suspend fun modelLoadCoroutine(model: AppDataManagerViewModel) {
    model.loadItems()
}
