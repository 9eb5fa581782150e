/*
 * Passes the content list and the view model to PostTagFillAction, then runs that action as a
 * coroutine block on the IO dispatcher and suspends until it finishes. PostContentSaver wraps this
 * call as a suspend function type, so it can be passed where such a block is expected.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.PostContentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程中处理内容列表。
 */
internal suspend fun savePostContent(
    viewModel: PostContentViewModel,
    content: List<String>,
) {
    withContext(
        Dispatchers.IO,
        PostTagFillAction(
            viewModel,
            content,
            null,
        ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    )
}

/** [savePostContent] as the block PostContentResultHandler launches with the picked images. */
internal class PostContentSaver(
    private val viewModel: PostContentViewModel,
    private val images: List<*>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The cast to List<String> is unchecked, and the scope argument is not used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        savePostContent(viewModel, images as List<String>)
}
