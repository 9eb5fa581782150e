/*
 * Kind 0 returns the fragment's ViewStub with id stub, or null when the fragment has no view. Any
 * other kind calls loadTripTips(false) and returns Unit.
 */
package app.home.tips

import android.view.ViewStub
import com.seldevex.v.R
import com.seldevex.v.ui.main.FragmentTripTipsHome

internal class TripTipsViewStubProvider(private val home: FragmentTripTipsHome, private val kind : Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind){
            0 -> home.view?.findViewById<ViewStub>(R.id.stub)
            else -> {
                home.loadTripTips(false)
                Unit
            }
        }
    }
}
