/*
 * Loads the current user's checklist categories with their items off the main thread. It maps each
 * one to an ItemList and emits the whole list once.
 */
package app.checklist

import android.graphics.Color
import androidx.lifecycle.LiveDataScope
import app.trip.data.CheckTypeListQuery
import com.seldevex.datasource.local.entities.ItemWithChildList
import com.seldevex.datasource.UserSession
import com.seldevex.v.ui.list.CheckListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在 IO 线程读取当前用户的清单分类，转换为 ItemList 后发送。
suspend fun LiveDataScope<List<ItemList>>.CheckListCollector(viewModel: CheckListViewModel) {
    withContext(Dispatchers.IO) {
        CheckTypeListQuery(viewModel.repository, UserSession.getUid()).load() as List<ItemWithChildList>
    }.map {
        // Color.parseColor throws IllegalArgumentException on a malformed color string, which
        // aborts the emit. Each ItemList gets its own ArrayList copy of the items.
        ItemList(it.checkType.cat, Color.parseColor(it.checkType.color), it.checkType.catId, ArrayList(it.listChecks))
    }.also {
        emit(it)
    }
}
