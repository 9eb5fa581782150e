/*
 * Runs one of four fragment actions chosen by actionType, as a no-argument function.
 * NotesClickListener queues types 0 to 2 as bottom-sheet callbacks and type 3 as a menu action.
 * Types 0 and 2 open screens, and type 1 puts the mystery box popup behind storage permissions.
 * Any other value loads the footprint data for the selected date asynchronously.
 */
package app.mood.ui

import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.FragmentMoodMysteryBoxes
import com.seldevex.app.mood.MoodFootMarkMapviewActivity
import app.map2.LoadingDialogHelper
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import app.base.livedata.LiveDataObserverWrapper
import app.util.AppExt

import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.lifecycle.liveData

class NotesFragmentAction2(val fragment: NotesFragmentA, val actionType: Int) : (() -> Unit) {
    override fun invoke() {
        when (actionType) {

            // 1. 跳转 Note 分组页
            0 -> {
                val context = fragment.requireContext()
                MoodNavigator.openPostContent(context, -1, emptyList())
            }

            // 2. 打开盲盒
            1 -> {
                val applist = PermissionHelper.STORAGE_PERMISSIONS

                // When permissions are missing, the request hands its result to NotesActionHandler
                // type 3; otherwise the popup opens right away. Reading lazyTwo.value creates that
                // value on first use.
                if (AppExt.lacksPermissions(fragment, applist))
                {
                    PermissionHelper.requestPermissionsWithDialog(
                        fragment.requireActivity(),
                        PermissionRationale(6),
                        applist,
                        true,
                        NotesActionHandler(fragment, 3)
                    )

                }else{
                    FragmentMoodMysteryBoxes(fragment, fragment.lazyTwo.value).showPopupWindow()
                }
            }

            // 3. 打开轨迹页
            2 -> {
                val context = fragment.requireContext()
                // 地图界面
                ContextCompat.startActivity(context, Intent(context, MoodFootMarkMapviewActivity::class.java), null)
            }

            // 4. 查看足迹
            else -> {

                LoadingDialogHelper.showFragmentLoading(fragment)
                val viewModel = fragment.footMarkViewModel
                val date = fragment.selectedDateMillis
                // The liveData block runs the suspend lookup only once it is observed. Because it
                // is tied to viewLifecycleOwner, observation stops when the fragment's view is
                // destroyed, and the single emitted result goes to NotesActionHandler type 11.
                liveData {
                    emit(viewModel.findSeldevexSiteCollectInforme(date))
                }.observe(fragment.viewLifecycleOwner, LiveDataObserverWrapper(NotesActionHandler(fragment, 11), 7))

            }
        }
    }
}
