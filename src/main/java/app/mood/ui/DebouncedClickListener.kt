/*
 * Handles a click on the location-select screen, and version picks the action. Version 0 sends the
 * selected PoiInfoItem, as a SelectLocation, back to the activity and the event bus, then closes
 * the fragment. Any other version clears the stored search history. Both paths give haptic
 * feedback on every click, but they act only when 200 ms have passed since lastClickTime.
 */
package app.mood.ui

import com.jeremyliao.liveeventbus.LiveEventBus

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import com.seldevex.app.mood.MoodFragmentLocationSelect
import com.seldevex.app.mood.SelectLocation
import com.seldevex.map.core.PoiInfoItem

class DebouncedClickListener(
    val fragment: MoodFragmentLocationSelect, val version: Int
) : View.OnClickListener {

    /**
     * Elapsed-realtime stamp of the last accepted click. It starts at 0, so the first click passes
     * the 200 ms check.
     */
    var lastClickTime: Long = 0

    override fun onClick(v: View) {

        when (version) {

            0 -> {

                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                // A click within 200 ms of the last accepted one is ignored. The stamp is updated
                // even when nothing is selected, so the 200 ms window starts again.
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {
                    ((fragment.selectionHand.value).selectData as PoiInfoItem?)?.let {
                        val intent = Intent()
                        val selectLocation = SelectLocation(
                            it.cityname, it.name, it.address, it.latitude, it.longitude, it.adname
                        )
                        intent.putExtra("poi", selectLocation)
                        fragment.requireActivity().setResult(Activity.RESULT_OK, intent)

                        // The same SelectLocation goes both to the activity result under "poi" and
                        // to the "SelectLocation" bus channel, so receivers on either path get it.
                        LiveEventBus.get<Any>("SelectLocation")
                            .post(selectLocation)

                        fragment.close()
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }

                return
            }

            else -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {

                    // Only this branch touches the search history, under the key
                    // search_location_key_list.
                    fragment.viewModel.clearHistory("search_location_key_list")

                    lastClickTime = SystemClock.elapsedRealtime()
                }
                return
            }
        }

    }
}
