/*
 * Routes each tap on a history row by the id of the tapped view, so both the delete button and the
 * rest of the row share this single handler and entity.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SpanUtils
import app.ui.ConfirmDialogs
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity

/**
 * Click on a past plan: its delete button asks for confirmation, any other view opens
 * ContainerActivity on the plan's planId (was ViewActionHandler type 9).
 */
class PlanHistoryClickAction(private val activity: TripPlanHistoryListActivity) : (View, Int, TripPlanEntity) -> Unit {
    override fun invoke(view: View, position: Int, entity: TripPlanEntity) {
        if (view.id == R.id.button) {
            val spans = SpanUtils()
            spans.append("删除 ")
            spans.append(entity.name)
            // SpanUtils applies a style to the most recently appended text, so only the plan name
            // gets the bookmark colour, not the prefix or the question mark.
            spans.setForegroundColor(ContextCompat.getColor(activity, R.color.bookmark_name_text))
            spans.append("?")
            // Nothing is deleted here; PlanDeleteAction runs only once the dialog is confirmed.
            ConfirmDialogs.show(activity, spans.create(), null, PlanDeleteAction(activity, entity))
        } else {
            val intent = Intent(activity, ContainerActivity::class.java)
            intent.putExtras(bundleOf("startDestination" to R.id.tripTipsFeedsFragment))
            // Intent.putExtras merges bundles, so both startDestination and planId reach
            // ContainerActivity.
            intent.putExtras(bundleOf("planId" to entity.planId))
            ContextCompat.startActivity(activity, intent, null)
        }
    }
}
