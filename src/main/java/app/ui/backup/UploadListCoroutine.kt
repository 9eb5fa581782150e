/*
 * Turns model.selectedItems into UploadFile records of id, uri and path and stores them as JSON
 * under sync_list. An empty selection still writes an empty list but leaves mutableFlag untouched.
 */
package app.ui.backup

import com.blankj.utilcode.util.GsonUtils

import util.AppContext
import com.seldevex.datasource.work.UploadFile
import com.seldevex.v.ui.backup.AppDataManagerViewModel

/**
 * 上传列表
 */
suspend fun uploadListCoroutine(model: AppDataManagerViewModel) {
    val selected = model.selectedItems
    val list = selected.map {
        UploadFile(it.id, it.uri, it.path)
    }
    if (list.isNotEmpty()) model.mutableFlag.value = true
    AppContext.putString("sync_list", GsonUtils.toJson(list))
}
