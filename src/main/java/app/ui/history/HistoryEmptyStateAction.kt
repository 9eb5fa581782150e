/*
 * Runs one of five UI actions, chosen by id, on an untyped target and argument that are cast to
 * the types that id expects. Ids 0, 1 and any id above 3 check a RecyclerView's adapter and tell a
 * plan list, a tips list or a schedule fragment whether to show its empty view. Id 2 calls b() on
 * a dialog and then fires the listener's confirm callback. Id 3 starts a media permission request.
 * A target or argument of the wrong type for its id throws ClassCastException.
 */
package app.ui.history

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.permissions.PermissionBuilder
import app.checklist.PermissionResultCallback
import app.permission.util.ActionListener
import com.seldevex.android.base.helper.PermissionExplainDialog
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import com.seldevex.v.ui.schedule.FragmentScheduleList

internal class HistoryEmptyStateAction(
    private val target: Any,
    private val argument: Any,
    private val id: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {
                val activity = this.target as TripPlanHistoryListActivity
                val recyclerView = this.argument as RecyclerView
                var isEmpty: Boolean
                // Empty means the adapter exists and has no items: an itemCount of 0 gives true,
                // and 3 gives false. A null adapter gives false, so the empty view stays hidden
                // until an adapter is attached.
                if (recyclerView.adapter != null && recyclerView.adapter!!.itemCount <= 0) {
                    isEmpty = true
                } else {
                    isEmpty = false
                }

                activity.updateEmptyView(isEmpty)
            }
            1 -> {
                var activity = this.target as TripTipsHistoryListActivity
                var recyclerView = this.argument as RecyclerView
                var isEmpty: Boolean
                if (recyclerView.adapter != null && recyclerView.adapter!!.itemCount <= 0) {
                    isEmpty = true
                } else {
                    isEmpty = false
                }

                activity.setEmptyViewVisible(isEmpty)
            }
            2 -> {
                var dialog = this.target as PermissionExplainDialog
                var listener = this.argument as ActionListener
                // onConfirm is nullable, so when no callback is set only the dialog call runs.
                dialog.b()
                listener.onConfirm?.invoke()
            }
            3 -> {
                var context = this.target as Context
                var callback = this.argument as () -> Unit
                // The spread passes the single inner array as one argument, so both permission
                // names reach addPermissions together.
                var permissions = arrayOf(arrayOf("android.permission.ACCESS_MEDIA_LOCATION", "android.permission.READ_MEDIA_IMAGES"))
                var permissionRequest = PermissionBuilder(context)
                permissionRequest.addPermissions(*permissions)
                // The callback is not called directly; it is wrapped with the value 12 and handed
                // to the permission request.
                permissionRequest.requestPermissions(PermissionResultCallback(callback, 12))
            }
            else -> {
                var fragment = this.target as FragmentScheduleList
                var recyclerView = this.argument as RecyclerView
                var isEmpty = false
                if (recyclerView.adapter != null && recyclerView.adapter!!.itemCount <= 0) {
                    isEmpty = true
                }

                fragment.setEmptyVisible(isEmpty)
            }
        }

    }
}
