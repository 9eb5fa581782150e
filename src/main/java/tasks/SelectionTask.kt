package tasks

import com.blankj.utilcode.util.ThreadUtils
import picker.ImageBean
import util.AppContext
import java.io.File

/**
 * Runs off the main thread when the note input closes without a submit (PopupContentInput): the
 * pictures picked there are dropped, so the compressed copies made for them in the app's cache are
 * deleted. The originals are never touched. [kind] only tells the callers apart.
 */
class SelectionTask(
    private val images: List<ImageBean>,
    @Suppress("unused") private val kind: Int,
) : ThreadUtils.SimpleTask<Unit>() {
    override fun doInBackground() {
        val cacheDir = AppContext.context().cacheDir.absolutePath
        images.forEach {
            val copy = it.compressedUrl
            if (copy.isNotEmpty() && copy != it.url && copy != it.originalUrl && copy.startsWith(cacheDir)) {
                File(copy).delete()
            }
        }
    }

    override fun onSuccess(result: Unit) {}
}
