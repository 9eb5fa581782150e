/*
 * Loads every check-list template on the IO dispatcher and emits them as UserCheckList summaries
 * with total and checked item counts.
 */
package app.checklist

import androidx.lifecycle.LiveDataScope
import app.trip.data.CheckListTemplatesJob
import com.seldevex.v.ui.list.CheckListViewModel
import app.textlayout.DateUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<List<UserCheckList>?>.loadUserCheckLists(
    viewModel: CheckListViewModel
) {
    val result = withContext(Dispatchers.IO) { CheckListTemplatesJob(viewModel.repository)() }
    // Each template maps to one summary. For example, five items with two checked give totalCount
    // 5 and checkedCount 2, with the formatted create date in type.
    val mapped = result.map { template ->
        val checked = template.listChecks.filter {
            it.isChecked()
        }
        val summary = UserCheckList(
            id = template.tempId,
            tempName = template.tempName,
            uid = template.uid,
            totalCount = template.listChecks.size,
            checkedCount = checked.size,
            type = DateUtils2.format(template.createDate),
        )
        summary
    }
    emit(mapped)
}
