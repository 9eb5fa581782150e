/*
 * Handles long presses for several screens, choosing the behavior by the type code passed in with
 * the target. Code 0 treats the target as the notes fragment and may start a location permission
 * request. Every other code treats the target as a list cell holder: it vibrates for 100 ms, tags
 * the view and forwards the press through the holder's item-click dispatch. The target is cast on
 * each press, so it must match its code or the press throws.
 */
package app.mood.ui

import android.view.HapticFeedbackConstants
import android.view.View
import app.permission.AppPermissions
import app.permission.util.PermissionRationale as PermissionActions
import com.blankj.utilcode.util.VibrateUtils as DeviceUtil
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.galvedex.FragmentTravelNoteHome
import com.seldevex.app.galvedex.FragmentTravelNoteList
import com.seldevex.v.ui.cells.MainTipsCellView
import com.seldevex.v.ui.main.cells.BookmarkCellView

internal class LongClickHandler(
    private val target: Any,
    private val type: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        when (type) {
            0 -> {
                val fragment = target as NotesFragmentA
                // The press acts, and is reported as consumed, only while the view is at rest with
                // no vertical translation.
                if (v.translationY == 0F) {
                    v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    // Location permission is requested only when GPS is on. Otherwise a toast asks
                    // the user to turn GPS on.
                    if (!app.location.GpsState.isEnabled()) {
                        ToastUtils.showShort("请开启GPS功能")
                    } else {
                        AppPermissions.requestLocationPermission(
                            fragment.requireActivity(),
                            rationale = PermissionActions(4),
                            block = NotesActionHandler(fragment, 4)
                        )
                    }
                }
                return v.translationY == 0F
            }

            1 -> {
                val viewHolder = target as MainTipsCellView
                DeviceUtil.vibrate(100L)
                // The "longclick" tag is set before dispatch, so the item-click receiver finds it
                // on v. Returning true consumes the event, so no ordinary click follows it.
                v.tag = "longclick"
                viewHolder.dispatchItemClick(
                    v,
                    viewHolder.layoutPosition,
                    viewHolder.getItem(viewHolder.layoutPosition)
                )
                return true
            }

            2 -> {
                val viewHolder = target as FragmentTravelNoteHome.TravelNoteCellView
                DeviceUtil.vibrate(100L)
                v.tag = "longclick"
                viewHolder.dispatchItemClick(
                    v,
                    viewHolder.layoutPosition,
                    viewHolder.getItem(viewHolder.layoutPosition)
                )
                return true
            }

            3 -> {
                val viewHolder = target as FragmentTravelNoteList.TravelNoteCellView
                DeviceUtil.vibrate(100L)
                v.tag = "longclick"
                viewHolder.dispatchItemClick(
                    v,
                    viewHolder.layoutPosition,
                    viewHolder.getItem(viewHolder.layoutPosition)
                )
                return true
            }

            else -> {
                val viewHolder = target as BookmarkCellView
                DeviceUtil.vibrate(100L)
                v.tag = "longclick"
                viewHolder.dispatchItemClick(
                    v,
                    viewHolder.absoluteAdapterPosition,
                    viewHolder.getItem(viewHolder.absoluteAdapterPosition)
                )
                return true
            }
        }
    }
}
