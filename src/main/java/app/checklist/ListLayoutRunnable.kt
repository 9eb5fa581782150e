package app.checklist

import com.seldevex.v.databinding.ActivityCheckItemListLayoutBinding
import com.seldevex.v.ui.list.TodoCheckListActivity

class ListLayoutRunnable(
    private val density: Float,
    private val activity: TodoCheckListActivity,
    private val binding: ActivityCheckItemListLayoutBinding
) : Runnable {
    override fun run() {
        binding.inputBox.run {
            val colors = activity.toolbarDelegate.value.toInt()
            val length = activity.itemsDelegate.value.toInt()
            // When density is exactly 0, the animation runs only if the root is wider than the
            // toolbar value, and the two values are passed in the reverse order.
            if (density == 0f) {
                if (root.width > colors) TodoCheckListActivity.animateValues(root, length, colors)
            } else {
                TodoCheckListActivity.animateValues(root, colors, length)
            }
        }
    }
}
