/*
 * Fills the second share-card preview for the timestamp in the activity's intent. It shows the
 * date, a styled week-of-year label, and the total of the counts returned by loadTopKEmotions. The
 * label's number comes from a Calendar whose weeks start on Monday.
 */
package com.seldevex.app.mood

import com.blankj.utilcode.util.SpanUtils
import android.content.Context
import android.graphics.Color
import androidx.fragment.app.viewModels
import com.seldevex.android.base.AppFragment
import com.seldevex.app.mood.databinding.MoodShareTempPageTwoBinding
import com.seldevex.app.mood.vm.MoodShareViewModel
import app.textlayout.DateUtils2.FORMAT
import java.util.Calendar
import com.blankj.utilcode.util.TimeUtils

class MoodShareTempPageTwoPreview :
    AppFragment<MoodShareTempPageTwoBinding>(0) {
    private val moodViewModel by viewModels<MoodShareViewModel>()

    override fun bind(binding: MoodShareTempPageTwoBinding) {
        val time = requireActivity().intent?.getLongExtra("time", System.currentTimeMillis())!!

        binding.tvDate.text = TimeUtils.millis2String(time, FORMAT)

        // Week of the year, weeks starting on Monday
        val span = SpanUtils()
        // With Monday as the first day of the week, a Sunday counts in the week that began the day
        // before rather than opening a new week. The minimal days in the first week keep the
        // locale default.
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = time
        span.append(calendar.get(Calendar.WEEK_OF_YEAR).toString())
        span.append("周")
        // SpanUtils applies style setters to the segment appended last, so only the "周" suffix
        // gets the translucent white and the 16dp size.
        span.setForegroundColor(Color.parseColor("#80FFFFFF"))
        span.setFontSize(16, true)
        binding.tvWeek.text = span.create()

        moodViewModel.loadTopKEmotions(time)
            .observe(viewLifecycleOwner) {
                // The total shown is the sum of every count in the loaded list, and an empty list
                // shows 0.
                binding.tvContent.text = it.sum().toString()
            }
    }

    override fun createViewBinding(): MoodShareTempPageTwoBinding =
        MoodShareTempPageTwoBinding.inflate(layoutInflater)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(requireActivity())
    }
}
