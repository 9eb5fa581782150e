/*
 * Routes a checked change to one of several screens, chosen by the type given at construction. c
 * is cast to the class that type expects, so a mismatched pair throws ClassCastException when the
 * listener fires. Type 0 updates the map style model and passes it on, 1 stores the animation
 * preference and window transition overlap, 2 gates auto sync, 3 calls a Chip method by
 * reflection, 4 refreshes hotel markers, and any other type edits a bookmark selection list.
 */
package app.mood

import com.blankj.utilcode.util.LogUtils

import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import app.bookmark.model.BookmarkItem
import com.google.android.material.chip.Chip
import com.seldevex.app.mood.dialog.MoodSettingMapStyleDialog
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import com.seldevex.v.ui.SettingActivity
import com.seldevex.v.ui.backup.AppDataManagerFragment
import com.seldevex.v.ui.edit.HotelMapViewFragment
import com.seldevex.v.ui.main.cells.BookmarkCellView
import kotlinx.coroutines.launch
import app.ui.outline.ResultFailure
import app.ui.outline.ResultSuccess
import app.ui.edit.refreshHotelMarkers

class CheckedChangeHandler(
    val c: Any, val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> run {
                c as MoodSettingMapStyleDialog
                c.styleModel.also {
                    it.showMapText = isChecked
                    c.mapStyleHolder?.invoke(it)
                }
            }

            1 -> run {
                c as SettingActivity
                AppPreferences.putBoolean("key_anim", isChecked)
                c.window.allowEnterTransitionOverlap = isChecked
                c.window.allowReturnTransitionOverlap = isChecked
            }

            2 -> run {
                c as AppDataManagerFragment
                // When isAutoMark() is false the remote data manager opens and the switch is
                // forced back off without writing the preference; the new state is stored only
                // when auto mark is on.
                if (UserSession.isAutoMark().not()) {
                    c.openRemoteDataManager()
                    c.binding.switchAutoSync.isChecked = false
                } else AppPreferences.putBoolean("setAutoSyncState", isChecked)
            }

            // The method is found by name with a CompoundButton and a primitive boolean parameter;
            // if Chip declares no such method this throws NoSuchMethodException.
            3 -> Chip::class.java.getDeclaredMethod("lambda\$new\$0", CompoundButton::class.java, Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(c as Chip, buttonView, isChecked)

            4 -> run {
                c as HotelMapViewFragment
                c.lifecycleScope.launch {
                    // refreshHotelMarkers redraws the day's markers in the fragment's lifecycleScope.
                    c.refreshHotelMarkers()
                }
            }

            else -> run {
                c as BookmarkCellView
                // item can be null here, and checking a row whose item is null then throws at the
                // !! below.
                val item = c.getItem(c.absoluteAdapterPosition) as BookmarkItem?
                c.selectionHand.also { hand ->
                    val exists = when {
                        // Checking wraps the add result in ResultSuccess, and unchecking gives
                        // ResultFailure, which the next when turns into removing the item.
                        isChecked -> ResultSuccess(
                            (hand.selectList as MutableList<Any>).add(item!!)
                        )

                        else -> ResultFailure
                    }
                    when (exists) {
                        is ResultFailure -> hand.selectList.remove(item)
                        is ResultSuccess -> Unit
                        else -> throw NoWhenBranchMatchedException()
                    }
                    LogUtils.e("=================================${hand.selectList}")
                }
            }
        }
    }
}
