package callback

import android.content.Context
import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import app.permission.util.RationaleDialogBuilder
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.v.ui.details.template.ShareTemplateOneComponent
import com.seldevex.v.ui.details.template.ShareTemplateTwoComponent
import util.AppContext

/**
 * Storage-permission callback of a share template's save button: once access is granted, the
 * template's content (kind 3: template one, kind 4: template two) is saved to the album as PNG.
 */
class ClickCallback(
    private val context: Context,
    private val component: Any,
    private val kind: Int,
) : (RationaleDialogBuilder) -> Unit {
    override fun invoke(builder: RationaleDialogBuilder) {
        builder.onGranted = { save() }
    }

    private fun save() {
        val content = when (kind) {
            3 -> (component as ShareTemplateOneComponent).binding.contentLayout
            else -> (component as ShareTemplateTwoComponent).binding.contentLayout
        }
        val file = AppContext.saveImage(content.drawToBitmap(), Bitmap.CompressFormat.PNG, true)
        ToastUtils.showShort(StringBuilder("已保存到").append(file?.absolutePath).toString())
    }
}
