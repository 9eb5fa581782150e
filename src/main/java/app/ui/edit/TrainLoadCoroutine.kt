/*
 * Shows a loading popup, then runs TrainScheduleFlow with the outbound and return trains, the plan
 * id from the date view and the fragment's plan id inside a liveData block. That block is observed
 * on the view lifecycle, so each emission reaches TrainFragmentCallback kind 8, which dismisses
 * the popup and navigates back.
 */
package app.ui.edit

import androidx.lifecycle.liveData
import com.seldevex.datasource.remote.Train
import com.seldevex.v.ui.edit.CreateTripTrainFragment
import app.base.livedata.LiveDataObserverWrapper
import app.map2.LoadingDialogHelper
import mimevel.TrainScheduleFlow

internal fun loadTrain(fragment: CreateTripTrainFragment, train: Train, returnTrain: Train) {

    LoadingDialogHelper.showFragmentLoadingPopup(fragment)

    // The date view's tag must hold a numeric string, or toLong throws NumberFormatException; a
    // null tag becomes "null" and throws as well.
    val planId = fragment.binding.dateText.tag.toString().toLong()

    liveData<Any> {

        TrainScheduleFlow(train, returnTrain, planId, fragment.travelEditScheduleViewModel, fragment.planId)(this)

    }.observe(

        fragment.viewLifecycleOwner,

        LiveDataObserverWrapper(TrainFragmentCallback(fragment, 8), 15)

    )

}
