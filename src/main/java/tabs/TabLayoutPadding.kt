package tabs

import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.core.view.updatePadding
import com.google.android.material.tabs.TabLayout

/** Sets the horizontal padding (px) of every tab, including tabs added later. */
fun TabLayout.setTabPadding(padding: Float) {
    val px = padding.toInt()
    (getChildAt(0) as? ViewGroup)?.forEach { it.updatePadding(left = px, right = px) }
    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        (getChildAt(0) as? ViewGroup)?.forEach {
            if (it.paddingLeft != px || it.paddingRight != px) it.updatePadding(left = px, right = px)
        }
    }
}
