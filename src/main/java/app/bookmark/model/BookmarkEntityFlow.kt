/*
 * Saves one bookmark through appConfig.saveBookmark and emits every resulting value into a
 * LiveData scope.
 */
package app.bookmark.model

import com.blankj.utilcode.util.LogUtils

import androidx.lifecycle.LiveDataScope
import com.seldevex.datasource.local.entities.BookmarkEntity
import com.seldevex.v.ui.main.vm.BookmarkViewModel
import kotlinx.coroutines.flow.catch
import util.onFlow

class BookmarkEntityFlow(
    private val viewModel: BookmarkViewModel,
    private val bookmark: BookmarkEntity
) {

    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        // Only one onFlow pass runs here; a failed save is logged and the scope receives nothing.
        viewModel.appConfig.saveBookmark(bookmark)
            .onFlow()
            .catch { LogUtils.e("${it.message},${it.stackTraceToString()}") }
            .collect { scope.emit(it) }
    }

}
