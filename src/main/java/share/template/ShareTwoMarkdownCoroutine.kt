/*
 * Exports the second template as Markdown, then shows a success toast. If the export throws, the
 * exception propagates and no toast appears.
 */
package share.template

import com.seldevex.v.ui.details.template.ShareTemplateTwoComponent
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.shareTwoMarkdown(component: ShareTemplateTwoComponent) {
    withContext(Dispatchers.Main) {
        shareTwoSubmit(component)
    }

    ToastUtils.showShort("生成Markdown成功")
}
