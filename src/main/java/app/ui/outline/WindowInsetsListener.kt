/*
 * Receives window insets for a view, caches a top inset in prefs under "top", and reports it. Mode
 * 0 stores only the display-cutout top and passes it as an Int. Any other mode stores getTopInset,
 * requires a non-null listener and passes the insets object. The insets are returned unchanged.
 */
package app.ui.outline

import android.content.SharedPreferences
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsListener(
    val prefs: SharedPreferences,
    val listener: ((Any?) -> Unit)?,
    val mode: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                val top = compat.getInsets(WindowInsetsCompat.Type.displayCutout()).top.toFloat()
                prefs.edit().putFloat("top", top).apply()
                listener?.invoke(top.toInt())
            }
            else -> {
                val v = listener!!
                prefs.edit().putFloat("top", compat.getTopInset()).apply()
                v.invoke(compat)
            }
        }
        return compat
    }

}
