/*
 * On a long press, draws one of two cards from the support screen into a bitmap, the primary card
 * for kind 0 and the secondary otherwise. The bitmap is written as a PNG on the IO dispatcher, and
 * a toast then shows the saved file path.
 */
package app.ui.handlers

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import util.AppContext
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.v.databinding.ActivitySupportMeLayoutBinding
import com.seldevex.v.ui.SupportMeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SupportMeLongClickListener(
    private val activity: SupportMeActivity,
    private val binding: ActivitySupportMeLayoutBinding,
    private val kind: Int,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        when (kind) {
            0 -> {
                activity.lifecycleScope.launch {
                    // The card is drawn before switching to IO, on the lifecycle scope's main
                    // dispatcher, because drawToBitmap needs a laid-out view.
                    val bitmap = binding.primaryCard.drawToBitmap()
                    withContext(Dispatchers.IO) {
                        val value = AppContext.saveBitmapToFile(bitmap, Bitmap.CompressFormat.PNG, false)
                        // If the save returns null, append writes the text "null" after the
                        // prefix.
                        ToastUtils.showShort(StringBuilder("已保存到").append(value?.absolutePath).toString())
                    }
                }
                // Returns at once without waiting for the save, and does not mark the long click
                // as consumed.
                return false
            }
            else -> {
                activity.lifecycleScope.launch {
                    val bitmap2 = binding.secondaryCard.drawToBitmap()
                    withContext(Dispatchers.IO) {
                        val value2 = AppContext.saveBitmapToFile(bitmap2, Bitmap.CompressFormat.PNG, false)
                        ToastUtils.showShort(StringBuilder("已保存到").append(value2?.absolutePath).toString())
                    }
                }
                return false
            }
        }
    }
}
