package app.map.menu

import androidx.lifecycle.lifecycleScope
import app.ui.edit.HotelScheduleEmitCoroutine
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.ui.edit.HotelPoiSearchFragment
import kotlinx.coroutines.launch

/**
 * The hotel confirm dialog's result (ClickHandler's kind 2, the role its caller uses): price, remark
 * and date, saved as the hotel stay of [poiItem].
 */
class HotelConfirmClick(
    private val fragment: HotelPoiSearchFragment,
    private val poiItem: PoiInfoItem
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val price = first as String
        val remark = second as String
        val date = third as String
        // Launched in the fragment's lifecycleScope, so the emission is cancelled when the fragment
        // is destroyed.
        fragment.lifecycleScope.launch(
            block = HotelScheduleEmitCoroutine(poiItem, date, price, remark, fragment, null)
        )
        return Unit
    }
}
