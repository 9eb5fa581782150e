package app.ui.calendar

import androidx.compose.runtime.snapshots.SnapshotStateList
import picker.ImageBean

/**
 * 业务逻辑：获取图片列表中的图片地址，列表为空时返回空串
 */
class FirstImagePathLambda(
    val imageList: SnapshotStateList<ImageBean>,
    val kind: Int,
) : () -> String {
    /**
     * The list is checked for emptiness before first() is called on it.
     */
    override fun invoke(): String = if (imageList.isNotEmpty())
        (imageList.first() as ImageBean).url
    else ""
}
