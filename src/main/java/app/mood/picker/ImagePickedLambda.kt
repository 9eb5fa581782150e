package app.mood.picker

import com.seldevex.app.export.markdown.Images
import com.seldevex.app.mood.vm.DiaryNoteViewModel
import picker.ImageBean

/**
 * Result of the image picker opened from a diary node: the picked image is inserted as an image
 * node after the node at [index], the way [app.mood.ui2.DiaryNoteActionHandler] mode [mode] (3,
 * insert) places a new image node.
 */
class ImagePickedLambda(
    private val viewModel: DiaryNoteViewModel,
    private val index: Int,
    private val mode: Int,
) : (ImageBean) -> Unit {
    override fun invoke(image: ImageBean) {
        do {
            val oldData = viewModel.uiState.value
            val newNodes = oldData.nodes.toMutableList()
            newNodes.add(index + 1, Images(image.width, image.height, "", image.compressedUrl))
            val newData = oldData.copy(nodes = newNodes)
        } while (!viewModel.uiState.compareAndSet(oldData, newData))
        viewModel.refresh()
    }
}
