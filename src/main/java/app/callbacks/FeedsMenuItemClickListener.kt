/*
 * Handles clicks on the trip tips feed's toolbar menu, choosing an action by the clicked item's
 * resource id. One id requests permissions through PermissionHelper and reports to a
 * FeedResultCallback with mode 1. Another opens GalveDexMainActivity with a start destination and
 * the fragment's plan id as the link id. Every other id launches a FeedsMenuCoroutine in the
 * fragment's lifecycle scope, so that work is cancelled along with the fragment's lifecycle.
 */
package app.callbacks

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import com.seldevex.app.galvedex.GalveDexMainActivity
import com.seldevex.v.ui.details.TripTipsFeedsFragment
import kotlinx.coroutines.launch

// Toolbar menu actions of the trip tips feed
class FeedsMenuItemClickListener(
    val fragment: TripTipsFeedsFragment
) : androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val id = menuItem.getItemId()
        when (id) {
            2131362068 -> {
                val rationale = PermissionRationale(8)
                val ctx = fragment.requireContext()
                // The helper's own requiredPermissions list is passed, together with the rationale
                // and the flag exactly as given.
                PermissionHelper.requestSinglePermission(
                    ctx,
                    rationale,
                    PermissionHelper.requiredPermissions,
                    false,
                    FeedResultCallback(fragment, 1)
                )
            }

            2131362077 -> {
                val ctx = fragment.requireContext()
                // planId is a Long, so a plan id of 42 is sent as the string "42".
                val linkId = fragment.planId.toString()
                // Resolves the lazily created store before opening the travel notes screen
                fragment.dataCacheLazy.value
                val intent = Intent(ctx, GalveDexMainActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        Pair("startDestination", 2131362458),
                        Pair("linkId", linkId)
                    )
                )
                // A null options bundle starts the activity with default launch options.
                ContextCompat.startActivity(ctx, intent, null)
            }

            else -> {
                // Any id without its own case lands here, so a newly added menu item runs this
                // coroutine unless it gets a branch above.
                fragment.lifecycleScope.launch(block = FeedsMenuCoroutine(fragment))
            }
        }
        // Returning true for every id marks each click as handled.
        return true
    }
}
