/*
 * Supplies either an activity's view-model store or its default creation extras on demand; any
 * nonzero kind gives the extras.
 */
package app.checklist

import com.seldevex.v.ui.list.TodoStickerEditActivity

class ActivityStoreProvider(
    val activity: TodoStickerEditActivity,
    val kind: Int, // 0 = view-model store, else = default creation extras
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
