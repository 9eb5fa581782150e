/*
 * Loads editable points on the IO dispatcher. If none come back, it leaves editing mode, dismisses
 * the loading dialog and shows a toast. Otherwise it updates the icon, builds points on the
 * Default dispatcher and emits them as EditPoints.
 */
package app.mood.flow

import app.map2.LoadingDialogHelper
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.app.mood.vm.FootMarkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFootMarkPoints(model: FootMarkViewModel) {
    val editList = withContext(Dispatchers.IO) { model.loadData() }
    if (editList.isEmpty()) {
        model.editing = false
        LoadingDialogHelper.dismissLoading()
        ToastUtils.showShort("没有可编辑的点")
        return
    }
    model.updateIcon()
    val points = withContext(Dispatchers.Default) { footMarkPointsAction(this, model, editList) }
    model.playState.emit(EditPoints(points))
}
