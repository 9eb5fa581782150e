/*
 * Lays out the notes screen's controls around the system bars whenever window insets arrive, and
 * shows the calendar's month title. The insets set the refresh spinner offset, the calendar
 * button's top margin, the add button's bottom margin, the list's bottom padding and the toggle
 * button's margin. Then, while the container's max height is still 0, it restores the saved
 * calendar expand state. The insets are consumed, so child views receive none.
 */
package app.mood.ui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import dimens.dpToPx
import app.location.CallbackRunnable
import app.ui.outline.ResultFailure
import app.ui.outline.ResultSuccess
import com.haibin.calendarview.CalendarView
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.R
import com.seldevex.datasource.AppPreferences

internal class NotesWindowInsetsListener(
    private val fragment: NotesFragmentA
) : OnApplyWindowInsetsListener, CalendarView.OnMonthChangeListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val binding = fragment.binding
        // statusBarHeight already includes 10dp of spacing, and the spinner's end offset adds
        // another 10dp on top of it.
        val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top + dpToPx(10)
        val navBottomHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        binding.refreshLayout.setProgressViewOffset(
            true,
            20,
            statusBarHeight + dpToPx(10)
        )
        val margin = binding.btnCalendar.layoutParams as ViewGroup.MarginLayoutParams
        margin.topMargin = statusBarHeight
        binding.btnCalendar.layoutParams = margin

        val btnAddLo = binding.btnAdd.layoutParams as ViewGroup.MarginLayoutParams
        // At density 2 with a 48px navigation bar, this is 130 + 24 + 52 = 206px. The list gets
        // the same bottom padding, so its last rows can scroll above the button.
        btnAddLo.bottomMargin = dpToPx(65) + (navBottomHeight / 2) + dpToPx(26)
        binding.content.recyclerView.updatePadding(bottom = btnAddLo.bottomMargin)
        binding.btnAdd.layoutParams = btnAddLo

        val toggleLo = binding.toggleButton.layoutParams as ViewGroup.MarginLayoutParams
        val calendarBottom =
            (binding.btnAdd.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        // Places the toggle just above the add button. btnAdd.height stays 0 until that button has
        // been laid out.
        toggleLo.bottomMargin = calendarBottom + binding.btnAdd.height + dpToPx(10)
        binding.toggleButton.layoutParams = toggleLo

        val container = binding.calendarContainer
        val containerLo = container.layoutParams as ConstraintLayout.LayoutParams
        // The saved flag picks the expanded or collapsed icon, arrow rotation and week display.
        // ResultSuccess and ResultFailure only record which branch ran.
        if (containerLo.matchConstraintMaxHeight == 0) {
            // Restore the saved calendar expand state
            fragment.firstLoad = AppPreferences.mmkv().decodeBool(
                "calendar_expand",
                false
            )
            val expandResult = if (fragment.firstLoad) {
                binding.btnCalendar.setIconResource(R.drawable.mood_calendar_layout_down)
                binding.ivArrow.rotation = 180F
                binding.calendarLayout.hideWeek(true)
                ResultSuccess(Unit)
            } else {
                ResultFailure
            }
            if (expandResult is ResultFailure) {
                binding.btnCalendar.setIconResource(R.drawable.mood_calendar_layout_up)
                binding.ivArrow.rotation = 0F
                binding.calendarLayout.showWeek(false)
            }
            // The container callback with code 7 runs 316 ms later, from the container's message
            // queue.
            container.postDelayed(CallbackRunnable(containerLo, fragment, 7), 316L)
        }
        container.layoutParams = containerLo
        return WindowInsetsCompat.CONSUMED
    }

    override fun onMonthChange(year: Int, month: Int) {
        // The title is the year followed by 年 and the month followed by 月, with no zero padding.
        fragment.binding.tvMonth.setText("${year}年${month}月")
    }
}
