package screens

import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import com.seldevex.app.mood.databinding.MoodFragmentCalendarListLayoutBinding
import com.seldevex.app.mood.databinding.MoodFragmentShareContainerLayoutBinding
import util.AppContext
import java.time.LocalDate
import java.time.YearMonth

/**
 * Click listeners of the footprint screens, written from their callers; [kind] picks one:
 * 2 (MoodFragmentCalendarList's "today" button: [target] the binding, [extra] the current month)
 * scrolls the month calendar to the current month and the week strip to today;
 * 4 (MoodFragmentShareContainer's share button: [target] the fragment, [extra] its binding) shares
 * the preview page shown as an image.
 */
class ClickListener(
    private val target: Any,
    private val extra: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                val binding = target as MoodFragmentCalendarListLayoutBinding
                binding.calendarView.smoothScrollToMonth(extra as YearMonth)
                binding.weekCalendarView.smoothScrollToWeek(LocalDate.now())
            }
            else -> {
                val fragment = target as Fragment
                val binding = extra as MoodFragmentShareContainerLayoutBinding
                // FragmentStateAdapter tags each page fragment "f" + its item id (the position here).
                val page = fragment.childFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}")
                val view = page?.view ?: return
                val file = AppContext.saveImage(view.drawToBitmap(), Bitmap.CompressFormat.PNG, true)
                if (file != null) {
                    ContextCompat.startActivity(v.context, AppContext.shareImageIntent(file.absolutePath), null)
                }
            }
        }
    }
}
