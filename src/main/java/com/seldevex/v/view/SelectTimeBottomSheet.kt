/*
 * Shows a bottom sheet with a date-time picker bounded from the current moment to five years
 * ahead, plus start, end and confirm buttons whose clicks go to TimeSelectClickListener objects
 * holding this fragment. The "showDays" argument, true when absent, is read separately in
 * buildTimeTitle and onViewCreated, so the date format and the visible picker columns follow the
 * same flag.
 */
package com.seldevex.v.view

import app.textlayout.formatMillis
import app.nearby.TimeSelectClickListener
import app.playservices.AppUtils
import app.textlayout.DateUtils2
import app.textlayout.SerializableSpannable
import app.ui.actions.ActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldevex.v.databinding.FragmentSelectTimeBottomSheetBinding
import java.util.Calendar

class SelectTimeBottomSheet : BottomSheetDialogFragment() {
    var callback: ((Any?, Any?) -> Any?)? = null
    lateinit var binding: FragmentSelectTimeBottomSheetBinding
    var startMillis: Long = 0
    var endMillis: Long = 0

    /**
     * Returns two lines: timeTitle, then timeMillis formatted with DateUtils2.dottedDateTime, or
     * with dottedDateCn when showDays is false.
     */
    fun buildTimeTitle(timeMillis: Long, timeTitle: String): CharSequence {
        val showDays = arguments?.getBoolean("showDays", true) ?: true
        val dateFormat = if (showDays) {
            DateUtils2.dottedDateTime
        }else{
            DateUtils2.dottedDateCn
        }
        val date = formatMillis(
            timeMillis,
            dateFormat!!
        )

        val builder = SpanUtils()
        // SpanUtils applies setFontSize to the span just appended, so the title gets size 12 and
        // the date size 14.
        builder.append(timeTitle).setFontSize(12)
        builder.append("\n").append(date).setFontSize(14)
        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectTimeBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the callback here means the caller's lambda is not held once the view is
        // destroyed.
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showDays = arguments?.getBoolean("showDays", true) ?: true


        binding.confirmButton.setOnClickListener(TimeSelectClickListener(this, 0))

        val max = Calendar.getInstance()
        // The upper bound is the same calendar moment with the YEAR field five higher.
        max.set(Calendar.YEAR, max.get(Calendar.YEAR) + 5)
        binding.dateTimePicker.apply {
            // Hour and minute columns are only shown together with the day columns
            setDisplayType(
                if (showDays) intArrayOf(0, 1, 2, 3, 4) else intArrayOf(0, 1, 2)
            )
            setMaxMillisecond(max.timeInMillis)
            // The lower bound is taken when the view is created, so earlier times can't be picked.
            setMinMillisecond(System.currentTimeMillis())
            setLabelText("\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2")
            setOnDateTimeChangedListener(ActionHandler(this@SelectTimeBottomSheet, 9))
        }

        // The start-time button is the one marked selected when the sheet opens.
        binding.startTimeButton.isSelected = true
        binding.endTimeButton.setOnClickListener(TimeSelectClickListener(this, 1))
        binding.startTimeButton.setOnClickListener(TimeSelectClickListener(this, 2))
    }

}
