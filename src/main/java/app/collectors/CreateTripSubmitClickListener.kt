package app.collectors

import android.view.HapticFeedbackConstants
import android.view.View
import android.os.SystemClock
import com.seldevex.android.base.data.City
import com.seldevex.v.view.CreateTripTipsBaseInfoFragment
import app.base.livedata.LiveDataObserverWrapper
import com.blankj.utilcode.util.ToastUtils
import app.map2.LoadingDialogHelper

/**
 * The submit button of the new trip guide form (CreateTripTipsBaseInfoFragment): checks the day count, then fetches the first city and saves the trip.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 4 of the merged app.collectors.DebouncedClickListener, which is kept out of the build.)
 */
class CreateTripSubmitClickListener(val target: Any?, val payload: Any?) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
        // The payload must hold at least one city, because first() throws on an empty
        // list. Only the first city's name is fetched, but the whole list goes to the
        // dispatcher.
        val selectedCities = (payload as Collection<City>).toMutableList()
        val frag = target as CreateTripTipsBaseInfoFragment
        val b = frag.binding
        val title = b.etTitle.text.toString()
        // Zero days stops here before any loading popup appears. The loading popup is
        // shown after a 500 ms delay.
        if (frag.dayCount == 0) {
            ToastUtils.showShort("请输入有效出行天数")
            lastClickTime = SystemClock.elapsedRealtime()
            return
        }
        LoadingDialogHelper.showFragmentLoadingDelayed(frag, 500L)
        com.seldevex.v.ui.vm.MapViewModel.fetchCityData(selectedCities.first().name).observe(
            frag.viewLifecycleOwner,
            LiveDataObserverWrapper(CitiesTripSaveCallback(frag, title, selectedCities), 3),
        )
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
