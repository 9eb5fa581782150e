/*
 * Emits once the check items of the templates loaded for templateId, joined in template order into
 * one flat list.
 */
package app.checklist

import androidx.lifecycle.LiveDataScope
import app.trip.data.CheckListTemplateByIdJob
import com.seldevex.v.ui.list.CheckListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在 IO 线程按 id 读取模板，合并各模板的清单项后发送。
suspend fun LiveDataScope<List<com.seldevex.datasource.local.entities.CheckItemEntity?>?>.TemplateListCollector(viewModel: CheckListViewModel, templateId: Long) {
    withContext(Dispatchers.IO) {
        CheckListTemplateByIdJob(viewModel.repository, templateId)()
    }.map { it.listChecks }.flatten().also {
        emit(it)
    }
}
