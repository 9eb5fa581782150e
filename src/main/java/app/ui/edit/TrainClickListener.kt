/*
 * Drives the train trip screen with one click listener per kind. The kinds toggle between
 * train-select and train-number modes, swap the departure and arrival cities, open the city and
 * date pickers, and start the search. Every kind plays haptic feedback first, then acts only if at
 * least 200 ms have passed since this instance's last handled click. Ignored clicks leave
 * lastClickTime untouched. Each instance keeps its own timestamp, so the debounce applies per
 * listener and not across buttons.
 */
package app.ui.edit

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.os.bundleOf
import app.ui.outline.setVisibleWithAnimation
import com.ixvorix.PickDateAndDayBottomSheet
import com.seldevex.v.ui.edit.CreateTripTrainFragment

internal class TrainClickListener(

    private val fragment: CreateTripTrainFragment,

    private val kind: Int

) : View.OnClickListener {

    // Clicks within 200 ms of the previous handled click are ignored
    private var lastClickTime = 0L

    override fun onClick(view: View) {

        when (kind) {

            0 -> {

                // Feedback fires even for clicks that the debounce then drops.
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    // Kind 0 shows train select, hides flightOptions, and returns the motion
                    // layout to its start state.
                    fragment.updateBackgrounds(trainSelectVisible = true, trainNumberVisible = false)
                    fragment.binding.flightOptions.setVisibleWithAnimation(false)
                    fragment.binding.motionLayout.transitionToStart()
                    // The timestamp is read again after the work, so the 200 ms window counts from
                    // the end of the action.
                    lastClickTime = SystemClock.elapsedRealtime()
                }

            }

            1 -> {

                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    // Kind 1 is the mirror case: it shows the train-number mode and reveals
                    // flightOptions.
                    fragment.updateBackgrounds(trainSelectVisible = false, trainNumberVisible = true)
                    fragment.binding.flightOptions.setVisibleWithAnimation(true)
                    fragment.binding.motionLayout.transitionToStart()
                    lastClickTime = SystemClock.elapsedRealtime()
                }

            }

            2 -> {

                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {

                    // Only the visible text is swapped, and each view's tag stays as it was.
                    val temp = fragment.binding.departureCityText.text
                    fragment.binding.departureCityText.text = fragment.binding.arrivalCityText.text
                    fragment.binding.arrivalCityText.text = temp
                    lastClickTime = SystemClock.elapsedRealtime()
                }

            }

            3 -> {

                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    // The picker writes into the departure field, and kind 4 below targets the
                    // arrival field.
                    CreateTripTrainFragment.showCitySelect(fragment, fragment.binding.departureCityText)
                    lastClickTime = SystemClock.elapsedRealtime()
                }

            }

            4 -> {

                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    CreateTripTrainFragment.showCitySelect(fragment, fragment.binding.arrivalCityText)
                    lastClickTime = SystemClock.elapsedRealtime()
                }

            }

            5 -> {

                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {

                    PickDateAndDayBottomSheet().apply {

                        // The arguments are set before show so the sheet has limit=true when it is
                        // created.
                        arguments = bundleOf("limit" to true)

                        show(fragment.childFragmentManager, "PickDateAndDayBottomSheet")

                        // TrainFragmentCallback kind 2 writes the picked date and searches again
                        // if the motion layout is at its end state.
                        onDateSelected = TrainFragmentCallback(fragment, 2)

                    }

                    lastClickTime = SystemClock.elapsedRealtime()

                }

            }

            else -> {

                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    // Any kind above 5 starts the train search.
                    fragment.searchTrains()
                    lastClickTime = SystemClock.elapsedRealtime()
                }

            }

        }

    }

}
