/*
 * Pipes appConfig.fetchTripList(type, id) into a LiveData scope, mirroring BookmarkDetailFlow.
 */
package app.bookmark.model

import com.blankj.utilcode.util.LogUtils

import androidx.lifecycle.LiveDataScope
import com.seldevex.v.ui.main.vm.BookmarkViewModel
import kotlinx.coroutines.flow.catch
import util.onFlow

class BookmarkListFlow(
    private val viewModel: BookmarkViewModel,
    private val type: Int,
    private val id: Long
) {

    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        // Errors from the source or from either onFlow pass are only logged, and emission stops
        // there.
        viewModel.appConfig.fetchTripList(type, id)
            .onFlow()
            .onFlow()
            .catch { LogUtils.e("${it.message},${it.stackTraceToString()}") }
            .collect { scope.emit(it) }
    }

}
