/*
 * Emits the result of saveContent, or of publishPost when the view model is publishing, then posts
 * the view model's current time on the NoteOpEvent bus.
 */
package app.mood.flow

import com.jeremyliao.liveeventbus.LiveEventBus

import androidx.lifecycle.LiveDataScope
import com.seldevex.app.mood.vm.PostContentViewModel

/**
 * 保存或发布内容，发送结果后通知 NoteOpEvent。
 */
internal suspend fun loadPostContent(
    viewModel: PostContentViewModel,
    emitter: LiveDataScope<Any?>,
) {
    emitter.emit(
        if (!viewModel.isPublishing) {
            viewModel.saveContent()
        } else {
            viewModel.publishPost()
        },
    )
    // This runs only after emit returns, so an exception from saving or publishing means no event
    // is posted.
    LiveEventBus.get<Any>("NoteOpEvent").post(viewModel.currentTime)
}
