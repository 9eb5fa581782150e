/*
 * Serves many different click targets from one listener class: the type code fixed at construction
 * selects which class target is cast to and which action runs. Most actions close an activity or
 * fragment. Others dispatch an adapter item click at the holder's current position, toggle a
 * widget, dismiss a dialog or navigate. Type and target must match, because each branch casts
 * unchecked and a mismatch throws ClassCastException on click.
 */
package app.ui.dispatch

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.google.android.material.datepicker.MaterialDatePicker
import com.jinrishici.sdk.android.view.JinrishiciTextView
import com.skydoves.balloon.Balloon
import com.seldevex.android.base.views.AnimCheckBox
import com.seldevex.app.mood.ActivityTikTok
import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import com.seldevex.app.mood.MoodFragmentDetailsPreview
import com.seldevex.app.mood.MoodFragmentLocationSelect
import com.seldevex.app.mood.cells.BottomMapContentCellView
import com.seldevex.lib.picker.PickContainerView
import com.seldevex.v.databinding.FragmentTripPlanTrainRecordBinding
import com.seldevex.v.ui.CityPickerActivity
import com.seldevex.v.ui.SettingActivity
import com.seldevex.v.ui.SupportMeActivity
import com.seldevex.v.ui.WebViewActivity
import com.seldevex.v.ui.backup.AppDataManagerFragment
import com.seldevex.v.ui.backup.DataBackupActivity
import com.seldevex.v.ui.details.TripAllMapPreviewActivity
import com.seldevex.v.ui.details.TripTipsDetailsPreviewFragment
import com.seldevex.v.ui.details.TripTipsFeedsFragment
import com.seldevex.v.ui.details.TripTipsMapPreviewFragment
import com.seldevex.v.ui.edit.CreateTripTrainFragment
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment
import com.seldevex.v.ui.edit.FlightMapViewFragment
import com.seldevex.v.ui.edit.HotelMapViewFragment
import com.seldevex.v.ui.webdav.WebdavAccountManagerActivity
import kr.co.prnd.readmore.ReadMoreTextView
import ui.guide.GuideDialog

/**
 * Target is held as Any so that one class can cover every case, and the listener keeps a reference
 * to it for as long as the listener lives.
 */
class SwitchClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val holder = target as MenuItemViewHolder
                // The position is read on each click rather than captured at bind time, so the
                // click reports the item currently shown even after the adapter has moved items.
                holder.dispatchItemClick(view, holder.absoluteAdapterPosition, holder.getItem(holder.absoluteAdapterPosition))
            }
            1 -> {
                val target2 = target as ReadMoreTextView
                target2.toggle()
            }
            2 -> {
                val ta = target as WebdavAccountManagerActivity
                ta.finish()
            }
            3 -> {
                val ta = target as AnimCheckBox
                ta.setChecked(!ta.isChecked)
            }
            4 -> {
                val ta = target as PickContainerView.PickSelectCellView
                // This uses layoutPosition, unlike the absoluteAdapterPosition used by types 0 and
                // 11.
                ta.dispatchItemClick(view, ta.layoutPosition, ta.getItem(ta.layoutPosition))
            }
            5 -> {
                val ta = target as GuideDialog
                // The guide dialog closes only when its closeOnClick flag is set; otherwise the
                // click does nothing.
                if (ta.closeOnClick) {
                    ta.close()
                }
            }
            6 -> {
                val ta = target as ActivityTikTok
                ta.finish()
            }
            7 -> {
                val ta = target as FragmentFootprintMapStoryPage
                ta.finishWithTransition()
            }
            8 -> {
                val ta = target as MoodFragmentDetailsPreview
                ta.finishWithTransition()
            }
            9 -> {
                val ta = target as MoodFragmentLocationSelect
                ta.finishWithTransition()
            }
            10 -> {
                val ta = target as Balloon
                // The balloon is dismissed only if it is configured to dismiss when clicked.
                if (ta.dismissesWhenClicked()) {
                    ta.dismiss()
                }
            }
            11 -> {
                val ta = target as BottomMapContentCellView
                ta.dispatchItemClick(view, ta.absoluteAdapterPosition, ta.getItem(ta.absoluteAdapterPosition))
            }
            12 -> {
                val ta = target as NavDirections
                // The nav controller is found from the clicked view, so the view must sit inside a
                // navigation host, and target is the NavDirections to follow.
                Navigation.findNavController(view).navigate(ta)
            }
            13 -> {
                val ta = target as CityPickerActivity
                ta.finish()
            }
            14 -> {
                val ta = target as SettingActivity
                ta.finish()
            }
            15 -> {
                val ta = target as SupportMeActivity
                ta.finish()
            }
            16 -> {
                val ta = target as WebViewActivity
                ta.finish()
            }
            17 -> {
                val ta = target as AppDataManagerFragment
                ta.finishWithTransition()
            }
            18 -> {
                val ta = target as DataBackupActivity
                ta.finish()
            }
            19 -> {
                val target2 = target as MaterialDatePicker<*>
                target2.clickHeaderToggle(view)
            }
            20 -> {
                val target2 = target as JinrishiciTextView
                target2.refresh()
            }
            21 -> {
                val ta = target as TripAllMapPreviewActivity
                ta.finish()
            }
            22 -> {
                val ta = target as TripTipsDetailsPreviewFragment
                ta.finishWithTransition()
            }
            23 -> {
                val ta = target as TripTipsFeedsFragment
                ta.navigateBack()
            }
            24 -> {
                val ta = target as TripTipsMapPreviewFragment
                ta.finishWithTransition()
            }
            25 -> {
                val ta = target as CreateTripTrainFragment
                // The fragment's binding must be the train-record binding, or this cast throws.
                val binding = ta.binding as FragmentTripPlanTrainRecordBinding
                // Leave only when the motion layout is already back at its start state.
                if (binding.motionLayout.currentState == binding.motionLayout.startState) {
                    ta.navigateBack()
                } else {
                    // Otherwise the first click only animates the motion layout back to its start,
                    // and a second click then leaves the screen.
                    binding.motionLayout.transitionToStart()
                }
            }
            26 -> {
                val ta = target as EditTipsDestRecordFragment
                ta.navigateBack()
            }
            27 -> {
                val ta = target as EditTravelFlightRecordFragment
                ta.finishWithTransition()
            }
            28 -> {
                val ta = target as FlightMapViewFragment
                ta.finishWithTransition()
            }
            else -> {
                // Type 29 and every other unlisted code, including negatives, land here and are
                // treated as a HotelMapViewFragment.
                val ta = target as HotelMapViewFragment
                ta.finishWithTransition()
            }
        }
    }
}
