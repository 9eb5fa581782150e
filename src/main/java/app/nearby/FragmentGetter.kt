/*
 * Wraps a CreateTripTipsBaseInfoFragment as a zero-argument function that returns that same
 * fragment on every call, whatever value classId holds.
 */
package app.nearby

import com.seldevex.v.view.CreateTripTipsBaseInfoFragment

class FragmentGetter(
    val fragment: CreateTripTipsBaseInfoFragment,
    val classId: Int
) : () -> CreateTripTipsBaseInfoFragment {

    override fun invoke(): CreateTripTipsBaseInfoFragment {
        val result: CreateTripTipsBaseInfoFragment
        when (classId) {
            0 -> {
                result = fragment
                return result
            }
            else -> {
                result = fragment
                return result
            }
        }
    }
}
