/*
 * Opens the PictureSelector gallery and turns each chosen LocalMedia into an ImageBean, calling
 * the callback once per item. Beans that were chosen earlier are converted to LocalMedia and
 * preselected. On return, a result whose path matches one of them takes over its compressed url
 * and id. pickForView and pickNew fix the compression and mime-filter flags and then call
 * launchPicker.
 */
package picker

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

var launcher: ActivityResultLauncher<*>? = null

fun View.pickForView(
    activity: AppCompatActivity,
    selectList: MutableList<ImageBean> = mutableListOf(),
    minimum: Int,
    onResult: (ImageBean) -> Unit
) {
    // Compression is on and only images are shown. The minimum argument becomes the maximum
    // selection count.
    launchPicker(activity, selectList, minimum, true, true, onResult)
}

fun launchPicker(
    context: FragmentActivity, imageModels: List<ImageBean>, maxCount: Int, isCompress: Boolean, isImageOnly: Boolean, callback: (ImageBean) -> Unit
) {
    // originalUrl fills both path and realPath, so the match against media.path in the result
    // handler can find the model again.
    val selectedMediaList = imageModels.map { model ->
        LocalMedia().apply {
            path = model.originalUrl
            width = model.width
            height = model.height
            realPath = model.originalUrl
            mimeType = model.mimeType
        }
    }
    PictureSelector.create(context)
        .openGallery(if (isImageOnly) SelectMimeType.ofImage() else SelectMimeType.ofAll())
        .setImageEngine(PickerImageEngine)
        .isWithSelectVideoImage(true)
        .isPreviewVideo(true)
        .isDisplayCamera(false)
        .setMaxSelectNum(maxCount)
        .run {
            // The compress engine is attached only when compression is requested.
            if (isCompress) setCompressEngine(PickerCompressEngine.engineLazy.value)
            setSelectedData(selectedMediaList)
            forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        // With compression, compressPath is used and realPath is the fallback when
                        // it is null. Without compression, realPath is used directly.
                        val url = if (isCompress) media.compressPath ?: media.realPath else media.realPath
                        // The non-null assertion throws if both paths are null.
                        val imageBean = ImageBean(url!!, media.path, media.mimeType, media.width, "", media.height)
                        // an image that was already selected keeps its stored data
                        imageModels.firstOrNull { it.originalUrl == media.path }?.let {
                            imageBean.compressedUrl = it.compressedUrl
                            imageBean.id = it.id
                        }
                        callback(imageBean)
                    }
                }

                override fun onCancel() {}
            })
        }
}

fun pickNew(
    activity: FragmentActivity, maxCount: Int = 9, isCutting: Boolean, callback: (ImageBean) -> Unit
) {
    // Nothing is preselected and nothing is compressed. isCutting is passed in the image-only
    // position.
    launchPicker(activity, listOf(), maxCount, false, isCutting , callback)
}
