package app.mood.ui2

import com.seldevex.app.mood.vm.MoodCalendarViewModel

class MoodRatioProvider(
    private val ratio: Double,
    private val viewModel: MoodCalendarViewModel
) : Function0<Float> {
    override fun invoke(): Float {
        val progress = viewModel.progress
        // The ratio is divided by progress, read fresh on every call, so a ratio of 0.5 with
        // progress 2 gives 0.25f; before the month's total is loaded (or with none) the bar is empty.
        return (if (progress > 0.0) ratio.div(progress) else 0.0).toFloat()
    }
}
