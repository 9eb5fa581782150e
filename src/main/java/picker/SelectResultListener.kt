/*
 * Builds one ImageBean from the first item the picker returns and passes it to an ImageCallback.
 * The url comes from the cut path when isCut is set, otherwise from the compressed or real path.
 * Cancellation and empty results do nothing.
 */
package picker

import callback.ImageCallback
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class SelectResultListener(
    private val isCompress: Boolean,
    private val isCut: Boolean,
    private val existing: ImageBean?,
    private val callback: ImageCallback
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isNotEmpty()) {
            val media = result[0]
            val url = when {
                isCompress -> media.compressPath ?: media.realPath
                else -> media.realPath
            }
            // The non-null assertion throws when the chosen path is null, for example when isCut
            // is set but no cut path was produced.
            val imageBean = ImageBean(
                (if (isCut) media.cutPath else url)!!,
                media.path, media.mimeType, media.width, "", media.height
            ).also { bean ->
                // the same image picked again keeps its stored data
                existing?.let {
                    // media.path is compared as a string, so a null path becomes the text "null"
                    // and matches no real url.
                    if (media.path.toString() == it.originalUrl) {
                        bean.compressedUrl = it.compressedUrl
                        bean.id = it.id
                    }
                }
            }
            callback.invoke(imageBean)
        }
    }

    override fun onCancel() {}
}
