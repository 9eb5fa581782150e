/*
 * Returns the wrapped CreateTripTrainFragment as an untyped value. Every kind, including unlisted
 * values, yields the same fragment.
 */
package app.ui.edit

import com.seldevex.v.ui.edit.CreateTripTrainFragment

class TripFragmentGetter(private val kind: Int, private val fragment: CreateTripTrainFragment) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment
            1 -> fragment
            2 -> fragment
            else -> fragment
        }
    }
}
