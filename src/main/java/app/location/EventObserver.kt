/*
 * Dispatches each LiveData emission on kind, a fixed integer set at construction, and casts owner
 * (and for some kinds the emitted value) to the type that kind expects. Some kinds set
 * LocationTracker flags from a stored preference or reload settings, data or UI; kinds 2, 3 and
 * the fallback invoke a nullable callback and ignore the value. A wrong owner or value type throws
 * ClassCastException when the value arrives.
 */
package app.location

import androidx.lifecycle.Observer
import app.mood.ui.TikTokActionRunnable
import app.util.AppExt
import app.lambdas.ActionLambda
import app.location2.WifiPresenceMonitor
import app.permission.util.PermissionHelper
import app.entity.TaskDispatcher
import com.seldevex.app.mood.ActivityTikTok
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.event.TokenStateEvent
import com.seldevex.v.event.LoginStateEvent
import com.seldevex.v.event.RefreshCheckListEvent
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2

class EventObserver(val owner: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val tracker = owner as LocationTracker
                val screenOn = tracker.isScreenOn
                // Both flags come from the same setting, default 0: with 1 both are true, with 2
                // only isScreenOn is true, and with 0 or any other value both are false.
                val accuracy = AppPreferences.getInt("LocationAccuracy", 0)
                screenOn.set(accuracy == 2 || accuracy == 1)
                tracker.isUserPresent.set(AppPreferences.getInt("LocationAccuracy", 0) == 1)
            }
            1 -> {
                val monitor = owner as WifiPresenceMonitor
                // Settings are reloaded first so the scheduled scan uses the new values.
                monitor.loadSettings()
                monitor.scheduleScan()
            }
            2 -> {
                (owner as LoginStateEvent).loginCallback?.invoke()
            }
            3 -> {
                (owner as RefreshCheckListEvent).checkListCallback?.invoke()
            }
            4 -> {
                val list = value as List<String>
                val activity = owner as ActivityTikTok
                with(activity.adapter) {
                    // For example, with 5 urls held and 3 emitted, the new items sit at 5 to 7 and
                    // the range reported is (5, 3).
                    val start = urls.size
                    urls.addAll(list)
                    // The range is reported from the index of the first appended item.
                    notifyItemRangeInserted(start, list.size)
                }
                // The scroll task starts only when more than one url arrived.
                if (list.size > 1) {
                    val dispatcher = TaskDispatcher("tiktok_smoothScrollBy")
                    dispatcher.action = { _: Int -> TikTokActionRunnable(activity, 1).run() }
                    dispatcher.start()
                }
            }
            5 -> {
                val event = value as String
                val fragment = owner as NotesFragmentA
                if ("NoteEvent" == event) {
                    // Notes load directly only when no storage permission is missing; otherwise
                    // the date-based refresh runs, and any event other than "NoteEvent" does
                    // nothing.
                    if (!AppExt.lacksPermissions(fragment, PermissionHelper.STORAGE_PERMISSIONS)) {
                        fragment.loadNotes(onLoaded = null)
                    } else {
                        fragment.refreshNotesForDate()
                    }
                }
            }
            6 -> {
                FragmentProgrammeHomeV2.loadTrips(owner as FragmentProgrammeHomeV2)
            }
            else -> {
                (owner as TokenStateEvent).logoutSubscription?.invoke()
            }
        }

    }

}
