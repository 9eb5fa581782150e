/*
 * Kind 0 takes a Float offset and shifts contentLayout up by it only while remarkInput has focus.
 * Any other kind turns a WindowInsetsCompat top inset into toolbar top padding.
 */
package app.schedule2

import app.ui.outline.getTopInset
import androidx.core.view.WindowInsetsCompat
import com.seldevex.v.databinding.FragmentScheduleCreateLayoutBinding
import kotlin.jvm.functions.Function1

class ScheduleCreateInsetsHandler(private val binding: FragmentScheduleCreateLayoutBinding, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val offset = value as Float
            binding.contentLayout.translationY = if(binding.remarkInput.isFocused) -offset else 0f
        } else {
            val y = (value as WindowInsetsCompat).getTopInset().toInt()
            // Left, right and bottom padding are reset to 0.
            binding.toolbar.setPadding(0, y, 0, 0)
        }
    }
}
