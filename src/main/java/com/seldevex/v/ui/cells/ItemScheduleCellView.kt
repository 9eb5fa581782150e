/*
 * Binds a Schedule to an itinerary row showing its address, check-in status, a time description
 * and a colour taken from the schedule. bindItem picks one of three time texts (all-day label,
 * start only, or start-end range) and then tints several texts and the address icon with the
 * parsed colour. Click listeners are attached once in init, since bindItem never sets them.
 */
package com.seldevex.v.ui.cells

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.widget.TextViewCompat
import com.seldevex.datasource.vo.Schedule
import com.seldevex.v.databinding.ItineraryScheduleItemViewBinding
import app.textlayout.DateUtils2
import app.schedule.click.ItemScheduleClickListener
import strings.orDefault
import app.textlayout.formatMillis
import app.ui.outline.setVisibleWithAnimation

class ItemScheduleCellView(itemView: View) : BaseCellView<Schedule>(itemView) {

    private val binding = ItineraryScheduleItemViewBinding.bind(itemView)

    init {
        // 初始化点击事件
        binding.contentLayout.setOnClickListener(ItemScheduleClickListener(this, 0))
        // Both targets use the same listener type with this cell and a different int code: 0 for
        // the content area and 1 for the address text.
        binding.timeText.setOnClickListener(ItemScheduleClickListener(this, 1))
    }

    override fun bindItem(position: Int, item: Schedule) {
        // 设置地址
        binding.timeText.setVisibleWithAnimation(item.address.isNotEmpty())
        binding.timeText.text = item.address.orDefault("暂无地点")

        // isSameDay is given the end time first and the start time second; the flag is read only
        // when the schedule is not all day.
        val isDiffDay = !DateUtils2.isSameDay(item.endTime, item.startTime)
        // 设置自动打卡
        if (item.maker) {
            binding.titleText.setVisibleWithAnimation(true)
            binding.titleText.text = "已打卡"
        } else {
            binding.titleText.setText("自动打卡中...")
            // When not checked in, the in-progress label text is set, but it is shown only if the
            // schedule has auto location on.
            binding.titleText.setVisibleWithAnimation(item.isAutoLocation)
        }


        if (item.isAllDay) {
            val allText = "全天"
            binding.descriptionText.text = allText
        } else {
            // A schedule ending on another day shows only its start, formatted with FORMAT_EE; a
            // same-day one shows both times in FORMAT_HH_MM joined by a hyphen.
            if (isDiffDay) {
                val startTime = item.startTime.formatMillis(DateUtils2.FORMAT_EE)
                binding.descriptionText.text = startTime
            } else {
                // 设置开始时间
                val startTime = item.startTime.formatMillis(DateUtils2.FORMAT_HH_MM)
                // 设置全部时间
                val allText = "${startTime}-${item.endTime.formatMillis(DateUtils2.FORMAT_HH_MM)}"
                binding.descriptionText.text = allText
            }

        }

        // 设置票据颜色
        val color = Color.parseColor(item.color.orDefault("#58a1a0"))
        binding.noteText.text = item.title
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse; the
        // title keeps its own colour while the cost, address and time texts and the address icon
        // share this one.
        binding.costText.setTextColor(color)
        binding.timeText.setTextColor(color)
        binding.descriptionText.setTextColor(color)
        // 设置drawableLeft的颜色
        TextViewCompat.setCompoundDrawableTintList(binding.timeText, ColorStateList.valueOf(color))
    }

}
