package app.checklist

import androidx.core.view.isVisible
import com.seldevex.v.databinding.ActivityCheckItemListLayoutBinding

/**
 * Written from its caller (app.callbacks.DispatchLambda kind 12, the start action of the check panel's
 * move with the keyboard; ListLayoutRunnable is its end action): the panel shows while the keyboard
 * is up ([imeHeight] not 0) and hides when it goes down.
 */
class CheckItemStartAction(
    private val binding: ActivityCheckItemListLayoutBinding,
    private val imeHeight: Float,
) : Runnable {
    override fun run() {
        binding.panelContent.panelView.isVisible = imeHeight != 0f
    }
}
