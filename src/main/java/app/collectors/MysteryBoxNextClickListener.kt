package app.collectors

import android.view.HapticFeedbackConstants
import android.view.View
import android.os.SystemClock
import com.seldevex.app.mood.FragmentMoodMysteryBoxes
import com.seldevex.app.mood.databinding.LayoutMysteryBoxesBinding

/**
 * The "next" button of the mood mystery boxes: empties the list and loads it again.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 5 of the merged app.collectors.DebouncedClickListener, which is kept out of the build.)
 */
class MysteryBoxNextClickListener(val target: Any?, val payload: Any?) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
        val frag = target as FragmentMoodMysteryBoxes
        // The adapter is emptied before observeData runs again with the same binding.
        frag.adapter.clear()
        frag.observeData(payload as LayoutMysteryBoxesBinding)
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
