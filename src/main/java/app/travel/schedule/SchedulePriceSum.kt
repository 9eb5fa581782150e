/*
 * Adds up the prices of flight, train, hotel and destination schedule items into one BigDecimal.
 * It is a suspend function of a coroutine scope so it can be handed to coroutine builders.
 */
package app.travel.schedule

import android.text.TextUtils
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.details.ScheduleTrain
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

class SchedulePriceSum(val items: ArrayList<Any>) : suspend (CoroutineScope) -> BigDecimal {
    override suspend fun invoke(scope: CoroutineScope): BigDecimal {
        // Other item types map to an empty price; isDigitsOnly rejects "12.5" and "-3", so prices
        // of "120", "12.5" and null sum to 120.
        val prices = items.map { item ->
            val price = when (item) {
                is ScheduleFlight -> item.price
                is ScheduleTrain -> item.price
                is ScheduleHotel -> item.price
                is ScheduleDestination -> item.price
                else -> ""
            }
            // Only plain digit strings count; anything else adds nothing.
            if (!price.isNullOrEmpty() && TextUtils.isDigitsOnly(price)) BigDecimal(price) else BigDecimal.ZERO
        }
        // Folding from zero makes an empty list total zero.
        var total: BigDecimal = BigDecimal.ZERO
        for (amount in prices) {
            total = total.add(amount)
        }
        return total
    }
}
