/*
 * Handles taps on the POI search screen's category controls. Kind 0 opens the category detail
 * container for the current travel and leaves the search screen. Kind 1 searches for the typed
 * category, while kinds 2 to 4, and any other value, set a fixed keyword and select the matching
 * tab. Every branch runs the same debounce against lastClickTime first and records the time only
 * after its action completes. The tab branches write the keyword into the search view model, then
 * select exactly one of the five tabs so the highlight matches the active search.
 */
package app.ui.edit

import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import app.core2.CoreUtils
import app.converter.MediaPayload
import app.trip.data.CommonUtils
import com.seldevex.v.R
import com.seldevex.v.ui.edit.SelectPoiContainerSearchFragment

public class SelectPoiCategoryClickListener(private val frag: SelectPoiContainerSearchFragment, private val kind: Int) : View.OnClickListener
{
    // Debounce state belongs to each listener instance, so separate listeners for different tabs
    // do not block each other. The starting value of 0 means no click has been handled yet.
    private var lastClickTime = 0L

    override fun onClick(view: View)
    {
        // clicks within 200 ms of the last handled one are ignored
        when (kind)
        {
            0 ->
            {
                // The helper's result is compared with lastClickTime. For example, 1150 against a
                // stored 1000 gives 150, which is below 200, so the tap is dropped, and a dropped
                // tap does not update the stored time.
                if (CommonUtils.hapticAndTimestamp(view, 6, "v") - lastClickTime < 200)
                {
                    return
                }

                val travelId2 = frag.getTravelId()
                // The travel id goes into a bundle under the key travelId, and the activity is
                // fetched before finishWithTransition runs on this fragment.
                CoreUtils.startContainerFromActivity(frag.requireActivity(), MediaPayload(R.id.container_poi_selector_to_poi_category_detail, bundleOf("travelId" to travelId2)))
                frag.finishWithTransition()
                // The time is recorded after the action, so if the action throws, the next tap is
                // not debounced.
                lastClickTime = SystemClock.elapsedRealtime()
            }
            1 ->
            {
                if (CommonUtils.hapticAndTimestamp(view, 6, "v") - lastClickTime < 200)
                {
                    return
                }

                // Copies whatever searchCategory currently holds into the view model's keyword,
                // and highlights the keyword tab instead of a preset tab.
                frag.getPoiSearchViewModel().keyword.setValue(frag.searchCategory.value)
                frag.getBinding().tabTouristSpot.setSelected(false)
                frag.getBinding().tabScenicSpot.setSelected(false)
                frag.getBinding().tabNationalSpot.setSelected(false)
                frag.getBinding().tabParkSquare.setSelected(false)
                frag.getBinding().tabKeyword.setSelected(true)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            2 ->
            {
                if (CommonUtils.hapticAndTimestamp(view, 6, "v") - lastClickTime < 200)
                {
                    return
                }

                // Each preset branch clears the other four tabs explicitly. Dropping one of these
                // setSelected(false) calls would leave two tabs highlighted after a switch.
                frag.getPoiSearchViewModel().keyword.setValue("旅游景点")
                frag.getBinding().tabTouristSpot.setSelected(true)
                frag.getBinding().tabScenicSpot.setSelected(false)
                frag.getBinding().tabNationalSpot.setSelected(false)
                frag.getBinding().tabParkSquare.setSelected(false)
                frag.getBinding().tabKeyword.setSelected(false)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            3 ->
            {
                if (CommonUtils.hapticAndTimestamp(view, 6, "v") - lastClickTime < 200)
                {
                    return
                }

                frag.getPoiSearchViewModel().keyword.setValue("风景名胜")
                frag.getBinding().tabTouristSpot.setSelected(false)
                frag.getBinding().tabScenicSpot.setSelected(true)
                frag.getBinding().tabNationalSpot.setSelected(false)
                frag.getBinding().tabParkSquare.setSelected(false)
                frag.getBinding().tabKeyword.setSelected(false)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            4 ->
            {
                if (CommonUtils.hapticAndTimestamp(view, 6, "v") - lastClickTime < 200)
                {
                    return
                }

                frag.getPoiSearchViewModel().keyword.setValue("国家级景点")
                frag.getBinding().tabTouristSpot.setSelected(false)
                frag.getBinding().tabScenicSpot.setSelected(false)
                frag.getBinding().tabNationalSpot.setSelected(true)
                frag.getBinding().tabParkSquare.setSelected(false)
                frag.getBinding().tabKeyword.setSelected(false)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            else ->
            {
                // Kinds above 4, and negative kinds, reach this branch and select the park square
                // tab.
                if (CommonUtils.hapticAndTimestamp(view, 6, "v") - lastClickTime < 200)
                {
                    return
                }

                frag.getPoiSearchViewModel().keyword.setValue("公园广场")
                frag.getBinding().tabTouristSpot.setSelected(false)
                frag.getBinding().tabScenicSpot.setSelected(false)
                frag.getBinding().tabNationalSpot.setSelected(false)
                frag.getBinding().tabParkSquare.setSelected(true)
                frag.getBinding().tabKeyword.setSelected(false)
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }
}
