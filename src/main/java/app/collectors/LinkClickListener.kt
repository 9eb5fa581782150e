/*
 * Click handler whose construction-time type picks which page AppUtils.openWebView opens, using
 * the fragment's context at click time.
 */
package app.collectors

import android.view.View
import app.blur.AppUtils
import com.seldevex.v.ui.user.LoginFragment

/** Opens the agreement page for type 0 and the second document page otherwise. */
class LinkClickListener(val fragment: LoginFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                val context = fragment.requireContext()
                AppUtils.openWebView(context, "https://www.appsite.example/rule.html", true)
            }
            else -> {
                val context = fragment.requireContext()
                AppUtils.openWebView(context, "https://docs.example/doc/p/document", true)
            }
        }
    }
}
