/*
 * Maps an integer kind to one lazily run lookup or side effect on a target screen, so a single
 * function type can serve many call sites. The target is cast to the class its kind expects, and a
 * mismatched pair throws ClassCastException. Lookup kinds return extras or arguments; action kinds
 * launch work and return Unit.
 */
package webdav.ui

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.seldevex.app.mood.screen.MoodCalendarOfTrackFragment
import com.seldevex.app.mood.vm.MonthDataVO
import com.seldevex.v.ui.SettingActivity
import com.seldevex.v.ui.TripWebViewActivity
import com.seldevex.v.ui.WebViewActivity
import com.seldevex.v.ui.backup.AppDataManagerContainerFragment
import com.seldevex.v.ui.backup.AppDataManagerFragment
import com.seldevex.v.ui.list.TodoCheckDetailActivity
import com.seldevex.v.ui.list.TodoCheckListActivity
import com.seldevex.v.ui.webdav.WebdavAccountManagerActivity
import extensions.orEmpty
import kotlinx.coroutines.launch
import app.core2.CoreUtils
import app.converter.MediaPayload
import settings.SettingTask

// Each kind backs one lazily computed value or action of the target it was created for.
class ArgumentProvider(private val target: Any?, private val kind: Int) : () -> Any? {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 7 and 8, like any other unlisted value, take the else branch.
        return when (kind) {
            // An empty bundle stands in for missing extras, so an absent id yields 0.
            0 -> (target as WebdavAccountManagerActivity).intent.extras.orEmpty().getLong("id", 0L)
            1 -> {
                val activity = target as SettingActivity
                // Runs on the activity's lifecycle scope, so the task is cancelled with the
                // activity; invoke returns without waiting for it.
                activity.lifecycleScope.launch(block = SettingTask(activity, null))
                Unit
            }
            2 -> (target as TripWebViewActivity).intent.extras.orEmpty().getCharSequence("url") as String
            3 -> (target as WebViewActivity).intent.extras.orEmpty().getCharSequence("url") as String
            4 -> (target as AppDataManagerContainerFragment).arguments.orEmpty().getCharSequence("id") as String
            5 -> {
                // The route pairs a fixed numeric id with a bundle whose id entry is
                // AppDataBackupScreen.
                val route = MediaPayload(2131361931, bundleOf("id" to "AppDataBackupScreen"))
                val context = (target as AppDataManagerFragment).requireContext()
                CoreUtils.startContainerWithArgs(context, route)
                Unit
            }
            6 -> {
                val bundle = (target as MoodCalendarOfTrackFragment).arguments.orEmpty()
                // API 33 added the class-typed getParcelable; older releases use the deprecated
                // untyped call, where as? turns a value of another type into null.
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("MonthDataVO", MonthDataVO::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("MonthDataVO") as? MonthDataVO
                }
            }
            // Returns the target itself, with an unchecked cast to a list.
            9 -> target as List<*>
            10 -> (target as TodoCheckDetailActivity).intent.extras.orEmpty().getLong("tempId", 0L)
            else -> {
                val activity = target as TodoCheckListActivity
                activity.loadList(activity.mAdapter, true)
                Unit
            }
        }
    }
}
