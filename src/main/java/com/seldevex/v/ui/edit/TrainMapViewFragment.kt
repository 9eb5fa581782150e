package com.seldevex.v.ui.edit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.schedule.TrainScheduleFlow
import app.ui.edit.ResultHandlerFunction
import com.seldevex.android.base.AppFragment
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentTrainMapviewLayoutBinding
import com.seldevex.v.ui.edit.vm.TrainViewModel
import fragmentargs.observeFragmentArg

/**
 * Shows one train trip on a map with its ticket card. The train is read by the "id" argument;
 * ResultHandlerFunction fills the ticket and hands the two stations to the map (or closes the
 * screen when the train is not found).
 */
class TrainMapViewFragment : AppFragment<FragmentTrainMapviewLayoutBinding>(0) {

    private val trainViewModel by viewModels<TrainViewModel>()

    private val trainId by observeFragmentArg<Long>("id")

    override fun initView(binding: FragmentTrainMapviewLayoutBinding) {
        TrainScheduleFlow(trainViewModel, trainId)
            .observe(viewLifecycleOwner, Observer(ResultHandlerFunction(this, 0)::invoke))
    }

    override fun createBinding(): FragmentTrainMapviewLayoutBinding =
        FragmentTrainMapviewLayoutBinding.bind(
            layoutInflater.inflate(R.layout.fragment_train_mapview_layout, null, false)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView.onCreateMap(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.resumeMap()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.pauseMap()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.destroyMap()
    }
}
