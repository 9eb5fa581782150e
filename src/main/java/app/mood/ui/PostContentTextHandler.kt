/*
 * One lambda class with two uses. Type 0 accepts new post text, and any other type reports whether
 * an image with the same id is already among the post's images.
 */
package app.mood.ui

import app.entity.ImageEntity
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.app.mood.vm.PostContentViewModel

class PostContentTextHandler(
    private val viewModel: PostContentViewModel,
    private val type: Int
) : (Any?) -> Any {

    override fun invoke(obj: Any?): Any {
        when (type) {
            0 -> {
                val text = obj as String
                // Text of exactly 300 characters is stored. At 301, the previous text stays and
                // only a toast is shown.
                if (text.length <= 300) {
                    viewModel.contentState.value = text
                } else {
                    ToastUtils.showShort("最多输入300个字符")
                }
                return Unit
            }
            else -> {
                val imageEntity = obj as ImageEntity
                return viewModel.posts.any { it.id == imageEntity.id }
            }
        }
    }
}
