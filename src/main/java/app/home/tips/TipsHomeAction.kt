/*
 * Runs one of four actions for a tips item, chosen by type: refreshing the tips, exporting them,
 * opening ContainerActivity, or observing the day plans. Flow values go to TipsListCollector, type
 * 0 for the refresh and type 1 for the day plans. The export LiveData goes to FileShareCallback.
 * The loading dialog opened here is dismissed by those receivers.
 */
package app.home.tips

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.map2.LoadingDialogHelper
import app.trip.TripTipsVo
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.main.FragmentTripTipsHome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Actions on a tips item of the home page; [type] selects the action:
 * 0 updates the tips, 1 exports them, 2 opens the tips page, any other value loads the list.
 */
class TipsHomeAction(
    private val home: FragmentTripTipsHome,
    private val data: TripTipsVo,
    private val type: Int
) : () -> Unit {

    /**
     * This constructor takes its arguments in swapped order and always builds the open-page
     * action, type 2.
     */
    constructor(data: TripTipsVo, home: FragmentTripTipsHome) : this(home, data, 2)

    override fun invoke() {
        when (type) {
            0 -> {
                LoadingDialogHelper.showLoading(home.requireContext())
                // flowOn runs the upstream update on the IO dispatcher, while collection stays in
                // the fragment's lifecycleScope.
                val tipsFlow = home.mainViewModel.updateTips(data.travelId).flowOn(Dispatchers.IO)
                val state = Lifecycle.State.CREATED
                val lifecycleScope = home.lifecycleScope
                val lifecycle = home.lifecycle
                lifecycleScope.launch {
                    // With CREATED as the state, collection keeps running until the fragment
                    // lifecycle is destroyed. Each invoke launches another collector.
                    lifecycle.repeatOnLifecycle(state) {
                        tipsFlow.collect(TipsListCollector(home, 0))
                    }
                }
            }
            1 -> {
                // The dialog appears after a 300 ms delay. FileShareCallback dismisses it once a
                // path arrives.
                LoadingDialogHelper.showLoadingDelayed(home.requireContext(), 300L)
                val exportLiveData = home.exportDataViewModel.exportData(data)
                val viewLifecycleOwner = home.viewLifecycleOwner
                val callback = FileShareCallback(home, data, 1)
                // Observing with viewLifecycleOwner ends delivery when the fragment's view is
                // destroyed. Every emitted value is passed to the callback.
                exportLiveData.observe(viewLifecycleOwner, Observer { callback(it) })
            }
            2 -> {
                // The item's travelId and name travel as extras alongside the startDestination
                // extra.
                val bundle: Bundle? = bundleOf(
                    "travelId" to data.travelId,
                    "name" to data.entity.name
                )
                val activity = home.requireActivity()
                val intent = Intent(activity, ContainerActivity::class.java)
                intent.putExtras(bundleOf("startDestination" to 2131362262))
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                ContextCompat.startActivity(activity, intent, null)
            }
            else -> {
                // The day-plan values go to collector type 1, which submits only non-empty lists.
                val radioFlow = home.mainViewModel.observeDayPlans(data.travelId)
                val state = Lifecycle.State.CREATED
                val lifecycleScope = home.lifecycleScope
                val lifecycle = home.lifecycle
                lifecycleScope.launch {
                    lifecycle.repeatOnLifecycle(state) {
                        radioFlow.collect(TipsListCollector(home, 1))
                    }
                }
            }
        }
    }
}
