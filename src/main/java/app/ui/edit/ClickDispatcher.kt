/*
 * Routes a view click to one of sixteen branches. The kind passed to the constructor picks which
 * type target is cast to and what runs on it. Most branches close or navigate back from that
 * screen, while kind 11 opens another activity instead. One instance serves one button, so kind
 * and target stay fixed for its lifetime, and the two must match or the cast fails.
 */
package app.ui.edit

import android.content.Intent
import android.view.View
import com.seldevex.app.galvedex.FragmentTravelNoteCreate
import com.seldevex.app.galvedex.FragmentTravelNoteList
import com.seldevex.app.widget.TripPlanWidgetConfigureActivity
import com.seldevex.v.ui.edit.SelectPoiContainerSearchFragment
import com.seldevex.v.ui.edit.TrainMapViewFragment
import com.seldevex.v.ui.export.ExportFileListActivity
import com.seldevex.v.ui.list.TodoCheckDetailActivity
import com.seldevex.v.ui.list.TodoCheckListActivity
import com.seldevex.v.ui.list.TodoCheckListHomeActivity
import com.seldevex.v.ui.list.TodoStickerEditActivity
import com.seldevex.v.ui.location.LocationSelectFragment
import com.seldevex.v.ui.main.FragmentTripTipsHome
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import com.seldevex.v.ui.schedule.FragmentScheduleCreate
import com.seldevex.v.ui.schedule.FragmentScheduleList

// kind selects the screen that target is and the action run on it
public class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener
{
    // The view argument is unused. The outcome depends only on kind and target, so any view wired
    // to this listener triggers the same action.
    override fun onClick(view: View)
    {
        // Each branch does an unchecked cast of target. If kind names a type that target is not,
        // the click throws ClassCastException instead of being ignored.
        when (kind)
        {
            0 ->
            {
                (target as SelectPoiContainerSearchFragment).navigateBack()
            }
            1 ->
            {
                (target as TrainMapViewFragment).finishWithTransition()
            }
            // Activity targets end through finish or finishAfterTransition, while fragment targets
            // call their own navigateBack or finishWithTransition.
            2 ->
            {
                (target as ExportFileListActivity).finish()
            }
            3 ->
            {
                (target as FragmentTravelNoteCreate).navigateBack()
            }
            4 ->
            {
                (target as FragmentTravelNoteList).navigateBack()
            }
            5 ->
            {
                (target as TodoCheckDetailActivity).finish()
            }
            6 ->
            {
                (target as TodoCheckListActivity).finish()
            }
            7 ->
            {
                (target as TodoCheckListHomeActivity).finish()
            }
            8 ->
            {
                (target as TodoStickerEditActivity).finish()
            }
            9 ->
            {
                (target as LocationSelectFragment).finishWithTransition()
            }
            10 ->
            {
                (target as TripPlanWidgetConfigureActivity).finish()
            }
            11 ->
            {
                // Fragment.requireContext throws IllegalStateException if the fragment is detached
                // when the click arrives, so this branch needs the button to live inside an
                // attached fragment.
                var frag = target as FragmentTripTipsHome
                // Unlike the other branches, this one opens the export file list rather than
                // closing the current screen.
                frag.startActivity(Intent(frag.requireContext(), ExportFileListActivity::class.java))
            }
            12 ->
            {
                (target as TripPlanHistoryListActivity).finishAfterTransition()
            }
            13 ->
            {
                (target as TripTipsHistoryListActivity).finishAfterTransition()
            }
            // Any kind above 14 or below 0 skips this case and reaches the final branch, which
            // casts target to FragmentScheduleList.
            14 ->
            {
                (target as FragmentScheduleCreate).finishWithTransition()
            }
            else ->
            {
                (target as FragmentScheduleList).navigateBack()
            }
        }
    }
}
