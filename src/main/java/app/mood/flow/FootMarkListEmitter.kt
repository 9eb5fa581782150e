/*
 * Fetches the repository's day points for the given date and emits them into this LiveData scope.
 */
package app.mood.flow

import androidx.lifecycle.LiveDataScope
import com.seldevex.app.mood.vm.FootMarkViewModel

/**
 * 加载足迹列表并发送。
 */
internal suspend fun LiveDataScope<Any?>.emitFootMarkList(
    viewModel: FootMarkViewModel,
    date: Long,
) {
    emit(viewModel.repository.getDayPoints(date = date))
}
