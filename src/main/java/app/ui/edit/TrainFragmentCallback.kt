/*
 * Receives results from permission dialogs, location lookup, the date picker, back presses, city
 * and plan loads, train searches, and schedule saving, and writes them into
 * CreateTripTrainFragment's views or navigation. Kinds 6 and 7 do the same thing: they close the
 * loading dialog and show the train results. The last branch closes the dialog and navigates back.
 */
package app.ui.edit

import com.jeremyliao.liveeventbus.LiveEventBus

import com.seldevex.datasource.local.entities.TripDestinationCity
import com.seldevex.datasource.local.entities.TripPlanWithTips
import com.seldevex.datasource.remote.Train
import com.seldevex.v.ui.edit.CreateTripTrainFragment
import strings.orDefault
import app.map2.LoadingDialogHelper
import app.location3.LocationInfo
import app.permission.util.RationaleDialogBuilder
import app.home.event.ProgrammeUpdateEvent
import java.util.Date

/**
 * Each instance serves the one branch chosen by kind, so p1 must have the type that branch casts to
 * or it throws.
 */
internal class TrainFragmentCallback(

    private val fragment: CreateTripTrainFragment,

    private val kind: Int

) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {

        when (kind) {

            // This only installs onGranted; showStartLocationPop with requestPermission runs
            // later, when the grant callback fires.
            0 -> (p1 as RationaleDialogBuilder).onGranted = { fragment.showStartLocationPop(requestPermission = true) }

            1 -> {

                val it = p1 as LocationInfo

                fragment.binding.departureCityText.text = it.city

                // The tag stores the same city alongside the shown text.
                fragment.binding.departureCityText.tag = it.city

            }

            2 -> {

                val it = p1 as Date

                fragment.setDateText(fragment.binding.dateText, it.time)

                if (fragment.binding.motionLayout.currentState == fragment.binding.motionLayout.endState) {

                    fragment.searchTrains()

                }

            }

            3 -> {

                // A back press first returns the motion layout to its start state. Only when it is
                // already at the start does it finish the activity with its transition.
                if (fragment.binding.motionLayout.currentState != fragment.binding.motionLayout.startState) {

                    fragment.binding.motionLayout.transitionToStart()

                } else {

                    fragment.requireActivity().finishAfterTransition()

                }

            }

            4 -> {

                fragment.binding.arrivalCityText.text = (p1 as TripDestinationCity?)?.cityName.orDefault("")

            }

            5 -> {

                (p1 as TripPlanWithTips?)?.tripPlan?.let {

                    fragment.setDateText(fragment.binding.dateText, it.startTime)

                }

            }

            6 -> {

                val list = p1 as List<Train>

                LoadingDialogHelper.dismissLoading()

                fragment.showResults(list)

            }

            7 -> {

                val list = p1 as List<Train>

                LoadingDialogHelper.dismissLoading()

                fragment.showResults(list)

            }

            else -> {

                // The cast checks that p1 is a Boolean and smart-casts it for the test below,
                // throwing if it is not.
                p1 as Boolean

                LoadingDialogHelper.dismissLoading()

                if (p1) {

                    // The refresh event is posted only when p1 is true, but the screen navigates
                    // back either way.
                    LiveEventBus.get<Any>("com.trip.plan.event.refresh").post(ProgrammeUpdateEvent())

                }

                fragment.navigateBack()

            }

        }

    }

}
