package app.glide

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import app.textlayout.DateUtils2
import com.seldevex.app.mood.MoodFragmentDetailsPreview
import androidx.lifecycle.lifecycleScope
import app.mood.ui.FormattedTextLoader
import app.trip.ReportDataInfo
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * A day's footprint figures on the share preview (ActionLambda's kind 1, the role
 * MoodFragmentDetailsPreview uses): loads the summary's mileage text and fills the date, mileage,
 * stay time, footprint and memory counts, labels in [color]. [p1] is the pair that
 * FootNoteViewModel.footnoteMarker emits: the day's ReportDataInfo and its stays.
 */
class FootMarkInfoObserver(
    private val preview: MoodFragmentDetailsPreview,
    private val color: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val pair = p1 as Pair<*, *>
        val stats = pair.first as ReportDataInfo
        // The share summary (mileage text sized to fit) loads in the preview's lifecycle scope.
        preview.lifecycleScope.launch { FormattedTextLoader(stats, preview).load() }

        val mBuilder = SpanUtils()
        mBuilder.append(TimeUtils.millis2String(preview.timestamp, DateUtils2.FORMAT))
        mBuilder.setFontSize(24, true)
        mBuilder.setBold()
        mBuilder.appendLine()
        mBuilder.append(TimeUtils.millis2String(preview.timestamp, DateUtils2.FORMAT_EE2))
        mBuilder.setFontSize(14, true)
        preview.binding.infoLayout.tvDate.text = mBuilder.create()

        val mBuilder2 = SpanUtils()
        mBuilder2.append("\u91cc\u7a0b")
        mBuilder2.setForegroundColor(color)
        mBuilder2.setFontSize(11, true)
        mBuilder2.appendLine()
        mBuilder2.append(stats.totalKm)
        mBuilder2.setFontSize(36, true)
        mBuilder2.setBold()
        mBuilder2.append("km")
        mBuilder2.setFontSize(14, true)
        preview.binding.infoLayout.tvMileage.text = mBuilder2.create()

        val mBuilder3 = SpanUtils()
        mBuilder3.append("\u505c\u7559\u65f6\u95f4")
        mBuilder3.setForegroundColor(color)
        mBuilder3.setFontSize(11, true)
        mBuilder3.appendLine()
        // Duration in seconds shown as "1d 2h 3m", parts that are zero are left out
        val unit = TimeUnit.SECONDS
        val seconds = stats.stayTime
        // Worked example: 93784 s gives 1 day, 26 % 24 = 2 hours and 1563 % 60 = 3
        // minutes, so "1d 2h 3m". Leftover seconds are dropped, and anything under 60 s
        // leaves timeStr empty, which triggers the fallback below.
        val days = unit.toDays(seconds)
        val hours = unit.toHours(seconds) % 24
        val minutes = unit.toMinutes(seconds) % 60
        var timeStr = ""
        if (days > 0L) {
            timeStr = days.toString() + "d "
        }
        if (hours > 0L) {
            timeStr = timeStr + hours + "h "
        }
        if (minutes > 0L) {
            timeStr = timeStr + minutes + "m"
        }
        mBuilder3.append(if (timeStr.length == 0) "0\u5206" else timeStr)
        mBuilder3.setFontSize(20, true)
        mBuilder3.setBold()
        preview.binding.infoLayout.tvStayTime.text = mBuilder3.create()

        val mBuilder4 = SpanUtils()
        mBuilder4.append("\u8db3\u8ff9")
        mBuilder4.setForegroundColor(color)
        mBuilder4.setFontSize(11, true)
        mBuilder4.appendLine()
        // The footprints are the day's stays, the pair's second (FootNoteViewModel.footnoteMarker).
        mBuilder4.append((pair.second as List<*>).size.toString())
        mBuilder4.setFontSize(20, true)
        mBuilder4.setBold()
        preview.binding.infoLayout.tvFootprints.text = mBuilder4.create()

        val mBuilder5 = SpanUtils()
        mBuilder5.append("\u56de\u5fc6")
        mBuilder5.setForegroundColor(color)
        mBuilder5.setFontSize(11, true)
        mBuilder5.appendLine()
        // tvMemories always shows 0 here. It is not taken from stats.
        mBuilder5.append(0.toString())
        mBuilder5.setFontSize(20, true)
        mBuilder5.setBold()
        preview.binding.infoLayout.tvMemories.text = mBuilder5.create()
        return Unit
    }
}
