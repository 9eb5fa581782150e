package lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.mood.ui.PostImageComposable
import coil.compose.rememberAsyncImagePainter
import com.seldevex.app.mood.vm.PostContentViewModel
import picker.ImageBean

/**
 * The items of the post screen's picked-image row (PostContentRow): one thumbnail per picked image
 * in [images], each with its delete strip. [kind] is the caller's tag and is not read.
 */
class PostContentItems(
    private val images: State<*>,
    private val viewModel: PostContentViewModel,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = (images.value as? List<*>).orEmpty().filterIsInstance<ImageBean>()
        scope.items(list.size) { index ->
            PostImageComposable(rememberAsyncImagePainter(list[index].url), viewModel, index)
        }
    }
}
