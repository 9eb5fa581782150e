/*
 * Layout-change listener that acts once after a view is laid out, with type selecting the action.
 * The actions are expanding a read-more text, sliding a ticket or hotel card to the bottom of its
 * parent over 400 or 300 ms after a 400 ms delay, or writing a shadow layout's selected state back
 * to it. The view argument is cast to the class for that type, so a mismatched view and type
 * throws ClassCastException on the first layout.
 */
package app.ui.anim

import android.view.View
import com.github.florent37.expectanim.ExpectAnim
import com.github.florent37.expectanim.core.Expectations
import com.lihang.ShadowLayout
import com.seldevex.v.databinding.FragmentFlightMapviewLayoutBinding
import com.seldevex.v.databinding.FragmentHotelMapviewLayoutBinding
import com.seldevex.v.databinding.FragmentTrainMapviewLayoutBinding
import kr.co.prnd.readmore.ReadMoreTextView

class LayoutOnceListener(val view: Any, val type: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {


        when (type) {
            0 -> {
                // Detaching first stops later layout passes from repeating the toggle, and posting
                // runs the toggle outside this callback.
                v.removeOnLayoutChangeListener(this)
                (view as ReadMoreTextView).post { view.toggle() }
            }

            1 -> {
                v.removeOnLayoutChangeListener(this)
                view as FragmentFlightMapviewLayoutBinding
                ExpectAnim().expect(view.ticketCard)
                    .toBe(Expectations.bottomOfParent())
                    .toAnimation()
                    .setDuration(400)
                    .setStartDelay(400)
                    .start()
            }

            2 -> {
                v.removeOnLayoutChangeListener(this)
                view as FragmentHotelMapviewLayoutBinding
                ExpectAnim().expect(view.hotelCard)
                    .toBe(Expectations.bottomOfParent())
                    .toAnimation()
                    .setDuration(300)
                    .setStartDelay(400)
                    .start()
            }
            3 -> {
                v.removeOnLayoutChangeListener(this)
                view as FragmentTrainMapviewLayoutBinding
                ExpectAnim().expect(view.ticketView.root)
                    .toBe(Expectations.bottomOfParent())
                    .toAnimation()
                    .setDuration(300)
                    .setStartDelay(400)
                    .start()
            }

            else -> {
                // Here the listener is removed from the wrapped view rather than from v, so it
                // must have been registered on that same ShadowLayout to run only once.
                view as ShadowLayout
                view.removeOnLayoutChangeListener(this)
                val selected = view.isSelected
                view.isSelected = selected
            }
        }


    }
}
