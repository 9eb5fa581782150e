/*
 * Applies one kind of edit to the note state of a DiaryNoteViewModel, chosen by the mode fixed at
 * construction, and then calls refresh. Every branch reads uiState, builds a changed copy and
 * retries compareAndSet until the value it read is still current, so a write made in between is
 * not lost. Mode 0 sets url, 1 removes a node, 2 sets the title, and any other mode inserts an
 * image node.
 */
package app.mood.ui2

import com.seldevex.app.export.markdown.Images
import com.seldevex.app.mood.vm.DiaryNoteViewModel
import picker.ImageBean

class DiaryNoteActionHandler(val viewModel: DiaryNoteViewModel, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                // Throws ClassCastException if obj is not a List, and an empty list makes first()
                // throw NoSuchElementException.
                val hImages = obj as List<*>
                
                // 取所选列表中的第一张图片
                do {
                    val oldData = viewModel.uiState.value
                    val newData = oldData.copy(
                        url = (hImages.first() as ImageBean).compressedUrl
                    )
                } while (!viewModel.uiState.compareAndSet(oldData, newData))
                viewModel.refresh()
            }
            1 -> {
                val index = (obj as Int)
                
                // 处理图片删除
                do {
                    val oldData = viewModel.uiState.value
                    val newNodes = oldData.nodes.toMutableList()
                    // An index outside 0 until size throws IndexOutOfBoundsException before
                    // compareAndSet runs, so the state stays unchanged.
                    newNodes.removeAt(index)
                    val newData = oldData.copy(nodes = newNodes)
                } while (!viewModel.uiState.compareAndSet(oldData, newData))
                viewModel.refresh()
            }
            2 -> {
                val title = obj as String
                
                // 处理标题更新
                do {
                    val oldData = viewModel.uiState.value
                    val newData = oldData.copy(title = title)
                } while (!viewModel.uiState.compareAndSet(oldData, newData))
                viewModel.refresh()
            }
            else -> {
                val index = (obj as Int)

                // 在指定位置之后添加图片
                do {
                    val oldData = viewModel.uiState.value
                    val newNodes = oldData.nodes.toMutableList()

                    // 创建新的图片节点
                    val newImageNode = Images(0,0,"","")

                    // 在指定索引之后插入图片
                    newNodes.add(index + 1, newImageNode)

                    val newData = oldData.copy(nodes = newNodes)
                } while (!viewModel.uiState.compareAndSet(oldData, newData))
                viewModel.refresh()
            }
        }
        // Returns Unit to fit the Function1<Any?, Any?> signature.
        return Unit
    }


    /** Title edits go through the title mode (2) whatever mode this handler was built with. */
    fun onTitleChanged(title: String) {
        DiaryNoteActionHandler(viewModel, 2).invoke(title)
    }
}
