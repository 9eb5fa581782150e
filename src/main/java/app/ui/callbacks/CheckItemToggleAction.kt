package app.ui.callbacks

import android.view.View
import com.blankj.utilcode.util.VibrateUtils
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.v.ui.list.TodoCheckDetailActivity

/**
 * Tap on a checklist item of the detail screen: the item is toggled before progress is recomputed
 * from the adapter's list; a 10 ms vibration and a save follow (was ViewActionHandler type 3).
 */
class CheckItemToggleAction(private val activity: TodoCheckDetailActivity) : (View, Int, CheckItemEntity) -> Unit {
    override fun invoke(view: View, position: Int, entity: CheckItemEntity) {
        entity.checked()
        val items = activity.mAdapter.items.filterIsInstance<CheckItemEntity>()
        activity.updateProgress(items)
        VibrateUtils.vibrate(10L)
        activity.saveChecks()
    }
}
