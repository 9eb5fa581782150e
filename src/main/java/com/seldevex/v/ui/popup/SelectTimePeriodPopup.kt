/*
 * Shows a centred popup over a blurred background with a range calendar for picking the first and
 * last day of a trip plan. The arguments bundle may hold "start" and "end" times in milliseconds
 * and a "minLimit" day count, which sets the default end and the end previewed after a start pick.
 * onViewCreated seeds the calendar's selection and wires the range listener, which keeps the
 * startDate variable and the two header texts in step with each pick. The confirm button reads
 * startDate and the last picked day, checks their order, passes both to the callback and
 * dismisses.
 */
package com.seldevex.v.ui.popup

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.core.content.ContextCompat
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.ScaleConfig
import com.blankj.utilcode.util.SpanUtils
import com.haibin.calendarview.CalendarView
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentSelectTimePeriodPageBinding
import com.seldevex.v.view.CreateTripPlanBottomSheetDialog
import app.textlayout.DateUtils2.FORMAT_YYYY_MM
import android.text.SpannableStringBuilder
import app.common.toDateFormat
import com.seldevex.v.ui.edit.models.SelectPeriodDate
import razerdp.util.animation.AnimationHelper
import razerdp.basepopup.BasePopupWindow
import app.textlayout.formatDate
import app.nearby.TripPlanUpdateCallback
import java.util.Calendar

class SelectTimePeriodPopup(
    context: CreateTripPlanBottomSheetDialog,
    private val arguments: Bundle,
    val callback: TripPlanUpdateCallback
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.fragment_select_time_period_page)
        setPopupGravity(Gravity.CENTER)
        setBackgroundColor(Color.TRANSPARENT)
        setBlurBackgroundEnable(true)
    }

    /**
     * Fades in on show; on dismiss, one animation set both shrinks and fades the popup.
     */
    override fun onCreateShowAnimation(): Animation? {
        val holder = AnimationHelper.asAnimation()
        holder.withAlpha(AlphaConfig.IN)
        return holder.toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        val holder = AnimationHelper.asAnimation()
        holder.withScale(ScaleConfig.OUT)
        holder.withAlpha(AlphaConfig.OUT)
        return holder.toDismiss()
    }

    /**
     * Assigned on the first line of onViewCreated; reading it before then throws, since it is
     * lateinit.
     */
    lateinit var binding: FragmentSelectTimePeriodPageBinding

    override fun onViewCreated(contentView: View) {
        binding = FragmentSelectTimePeriodPageBinding.bind(contentView)
        binding.closeImage.setOnClickListener {
            dismiss()
        }
        // Read once here and captured by the confirm handler; when it is 0 or below, confirm
        // demands an explicitly picked end day.
        val maxLimit = arguments.getInt("minLimit", 0)
        // Pickable days run from 1 January 2010 through 1 December of the calendar's current year
        // plus three.
        binding.calendarView.setRange(
            2010,
            1,
            1,
            binding.calendarView.curYear + 3,
            12,
            1
        )
        val startDateCalendar = Calendar.getInstance()
        // startDate is set below to the shown start day, as the calendar gives a picked day, and
        // changes again when the user picks a start day.
        var startDate = startDateCalendar.timeInMillis
        // The label is formatted before startDateCalendar is moved, so at first it shows the month
        // of the current time; the month listener below replaces it when the user pages.
        binding.monthText.text = startDateCalendar.timeInMillis.formatDate(FORMAT_YYYY_MM)
        val defaultSelect = com.haibin.calendarview.Calendar()
        val defaultEndSelect = com.haibin.calendarview.Calendar()

        // A stored start wins; otherwise the default start is tomorrow.
        if (arguments.getLong("start", 0L) > 0L) {
            startDateCalendar.timeInMillis = arguments.getLong("start", 0L)
        } else {
            startDateCalendar.add(Calendar.DATE, 1)
        }
        // java.util.Calendar counts months from 0 and the calendar view counts from 1, hence the
        // +1: MONTH 0 becomes month 1.
        defaultSelect.year = startDateCalendar.get(Calendar.YEAR)
        defaultSelect.month = startDateCalendar.get(Calendar.MONTH) + 1
        defaultSelect.day = startDateCalendar.get(Calendar.DAY_OF_MONTH)
        startDate = defaultSelect.timeInMillis

        binding.startDateText.text =
            buildDateSpan(startDateCalendar.timeInMillis, "开始日期")

        // Without a stored end date, the default range spans "minLimit" days
        if (arguments.getLong("end", 0L) > 0L) {
            // startDateCalendar is reused for the end day, so the start text must be built before
            // this point.
            startDateCalendar.timeInMillis = arguments.getLong("end", 0L)
        } else {
            // Example: with a start of tomorrow and minLimit 3, this adds 2 days, so the range
            // covers three days counting both ends.
            startDateCalendar.add(Calendar.DATE, maxLimit - 1)
        }
        defaultEndSelect.year = startDateCalendar.get(Calendar.YEAR)
        defaultEndSelect.month = startDateCalendar.get(Calendar.MONTH) + 1
        defaultEndSelect.day = startDateCalendar.get(Calendar.DAY_OF_MONTH)
        binding.endDateText.text =
            buildDateSpan(startDateCalendar.timeInMillis, "结束日期")

        // Seeds the view's own selection, which the confirm handler later reads back through
        // selectCalendarRange.
        binding.calendarView.setSelectCalendarRange(defaultSelect, defaultEndSelect)
        binding.calendarView.setOnCalendarRangeSelectListener(object :
            CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar) {
            }

            // Only the too-short case updates the end text, setting it to the day minSelectRange
            // days from startDate, counting the start day; with minSelectRange 3 that adds 2 ×
            // 86,400,000 = 172,800,000 ms.
            override fun onSelectOutOfRange(
                calendar: com.haibin.calendarview.Calendar,
                isOutOfMinRange: Boolean
            ) {
                if (isOutOfMinRange) {
                    binding.endDateText.text =
                        buildDateSpan(
                            startDate + (binding.calendarView.minSelectRange - 1) * 24L * 60 * 60 * 1000,
                            "结束日期>无结束日期"
                        )
                }
            }

            override fun onCalendarRangeSelect(
                calendar: com.haibin.calendarview.Calendar,
                isEnd: Boolean
            ) {
                if (calendar == null) {
                    return
                }
                // A pick with isEnd false starts a new range: startDate follows it, and with a
                // positive minLimit the end text previews the day minLimit days on, counting the
                // start day, so a limit of 5 adds 4 days.
                if (!isEnd) {
                    startDate = calendar.timeInMillis
                    binding.startDateText.text =
                        buildDateSpan(calendar.timeInMillis, "开始日期")
                    val limit = arguments.getInt("minLimit", 0)
                    if (limit > 0) {
                        binding.endDateText.text =
                            buildDateSpan(
                                startDate + (limit - 1) * 24L * 60 * 60 * 1000,
                                "结束日期"
                            )
                    }
                } else {
                    binding.endDateText.text =
                        buildDateSpan(calendar.timeInMillis, "结束日期")
                }
            }
        })

        // The listener's month is 1-based, so month - 1 gives java.util.Calendar's 0-based month;
        // (year, 3) formats the first of March.
        binding.calendarView.setOnMonthChangeListener { year, month ->
            val monthCalendar = Calendar.getInstance()
            monthCalendar.set(year, month - 1, 1)
            binding.monthText.text = monthCalendar.timeInMillis.formatDate(FORMAT_YYYY_MM)
        }

        binding.confirmButton.setOnClickListener {
            // Only without a day count must the user pick an end day; with one, a lone start pick
            // passes, and the last item of that one-item range is the start day itself.
            if (maxLimit <= 0) {
                if (binding.calendarView.selectCalendarRange.size == 1) {
                    Toast.makeText(context, "没有选择结束日期", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            val startTimeMillis = startDate
            // An empty selection leaves the popup open with no message.
            val endCalendar = binding.calendarView.selectCalendarRange.lastOrNull()
                ?: return@setOnClickListener
            val endTimeMillis = endCalendar.timeInMillis

            // Equal times pass, so a range of a single day is accepted.
            if (endTimeMillis < startTimeMillis) {
                Toast.makeText(context, "结束日期不能早于开始日期", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The callback runs only after both checks pass, and the dismiss that follows closes
            // the popup once the period is reported.
            callback(SelectPeriodDate(startTimeMillis, endTimeMillis, 1))

            dismiss()
        }

    }

    /**
     * Builds a two-line span: the header in small grey type, then the time as year-month-day in
     * the main text colour at a larger size. SpanUtils applies colour and size to the segment
     * appended last, so each pair of style calls must follow its own append.
     */
    fun buildDateSpan(startDate: Long, header: String): SpannableStringBuilder {
        val builder = SpanUtils();

        val formatter = "yyyy年MM月dd日".toDateFormat();
        builder.append(header);
        builder.setForegroundColor(ContextCompat.getColor(context, R.color.app_color_aeaeb2));
        builder.setFontSize(context.resources.getDimension(R.dimen.app_sp_12).toInt());
        builder.append("\n");
        builder.append(startDate.formatDate(formatter));
        builder.setForegroundColor(ContextCompat.getColor(context, R.color.app_color_txt));
        builder.setFontSize(context.resources.getDimension(R.dimen.app_sp_14).toInt());

        return builder.create();
    }
}
