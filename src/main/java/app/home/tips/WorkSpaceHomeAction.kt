package app.home.tips

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui2.runIfLoggedIn
import app.ui.edit.ResultHandlerFunction
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import app.trip.data.FunctionDispatcher
import com.seldevex.app.galvedex.GalveDexMainActivity
import com.seldevex.v.R
import com.seldevex.v.ui.CityPickerActivity
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.list.TodoCheckListHomeActivity
import com.seldevex.v.ui.main.FragmentWorkSpaceHome
import com.seldevex.v.view.CreateTripPlanBottomSheetDialog
import kotlinx.coroutines.launch

class WorkSpaceHomeAction(
    private val home: FragmentWorkSpaceHome,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The outcome goes to ResultHandlerFunction(home, 10), not back to this action.
                PermissionHelper.requestPermissionsWithDialog(
                    home.requireActivity(),
                    PermissionRationale(1),
                    PermissionHelper.LOCATION_PERMISSIONS,
                    false,
                    ResultHandlerFunction(home, 10)
                )
            }
            1 -> {
                val activity = home.requireActivity()
                // Starts from the activity context with no options bundle; requireActivity throws
                // if the fragment is detached.
                ContextCompat.startActivity(activity, Intent(activity, CityPickerActivity::class.java), null)
            }
            2 -> {
                val context = home.requireContext()
                ContextCompat.startActivity(context, Intent(context, TodoCheckListHomeActivity::class.java), null)
            }
            3 -> {
                val dialog = CreateTripPlanBottomSheetDialog()
                dialog.arguments = bundleOf(
                    "offset" to 0,
                    "id" to -1L
                )
                dialog.show(home.childFragmentManager, "CreateTripPlanBottomSheetDialog")
                // The adapter is set after show, which commits its fragment transaction
                // asynchronously, so the dialog's views are normally not built yet at this point.
                dialog.adapter = FunctionDispatcher(20)
            }
            4 -> {
                // Resolves the lazily created store before opening the notes screen
                home.lazyTabTitles.value
                val context = home.requireContext()
                val intent = Intent(context, GalveDexMainActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            "startDestination" to R.id.galveDexHomeFragment,
                            "linkId" to ""
                        )
                    )
                }
                ContextCompat.startActivity(context, intent, null)
            }
            5 -> {
                val activity = home.requireActivity()
                // The empty bundle adds no extras, so startDestination alone picks the screen.
                val bundle = bundleOf()
                val intent = Intent(activity, ContainerActivity::class.java)
                intent.putExtras(bundleOf("startDestination" to R.id.myTripPlanFragment))
                intent.putExtras(bundle)
                ContextCompat.startActivity(activity, intent, null)
            }
            6 -> {
                // lifecycleScope cancels the emit if the fragment is destroyed before it
                // completes.
                home.lifecycleScope.launch {
                    WorkSpaceRefreshCollector(home)(this)
                }
            }
            7 -> {
                home.lifecycleScope.launch {
                    WorkSpaceRefreshEmitter(home)(this)
                }
            }
            8 -> {
                home.runIfLoggedIn(WorkSpaceHomeAction(home, 2))
            }
            9 -> {
                home.runIfLoggedIn(WorkSpaceHomeAction(home, 1))
            }
            10 -> {
                home.runIfLoggedIn(WorkSpaceHomeAction(home, 3))
            }
            11 -> {
                home.runIfLoggedIn(WorkSpaceHomeAction(home, 0))
            }
            else -> {
                home.runIfLoggedIn(WorkSpaceHomeAction(home, 4))
            }
        }
    }
}
