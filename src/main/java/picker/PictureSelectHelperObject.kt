package picker

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

/**
 * The picture pickers of PictureSelectHelper.kt under the name callers give them, and the system photo
 * picker's launcher that the screen created last registers.
 */
object PictureSelectHelper {
    /** A static field for Java callers too. */
    lateinit var launcher: ActivityResultLauncher<PickVisualMediaRequest>

    /** Opens the gallery with [selectList] shown as selected, at most [maxCount] items; see pickForView. */
    @JvmStatic
    fun select(
        view: View,
        activity: AppCompatActivity,
        selectList: MutableList<ImageBean>,
        maxCount: Int,
        onResult: (ImageBean) -> Unit
    ) = view.pickForView(activity, selectList, maxCount, onResult)

    @JvmStatic
    fun pickNew(
        activity: FragmentActivity,
        maxCount: Int = 9,
        isCutting: Boolean = false,
        onResult: (ImageBean) -> Unit
    ) = picker.pickNew(activity, maxCount, isCutting, onResult)
}
