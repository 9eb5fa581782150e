/*
 * Hands back the captured fragment when invoked.
 */
package app.callbacks

import com.seldevex.v.ui.details.MoreWeatherFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MoreWeatherFragmentSupplier(
    val fragment: MoreWeatherFragment,
    val mode: Int
) : Lambda<Any?>(0), Function0<Any?> {
    
    override fun invoke(): Any {
        // Both branches return the same fragment, so mode has no effect on the result.
        return when (mode) {
            0 -> fragment
            else -> fragment
        }
    }
}
