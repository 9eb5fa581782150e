/*
 * Binds a Schedule wrapped in an ItineraryItem, like ItemScheduleCellView but with a time text
 * that depends on the selected day. For a schedule spanning days, the text depends on the day held
 * by mSelectionHand, so a rebind after the selection changes can show a different time for the
 * same schedule. The address, check-in label and colour steps match the sibling cell.
 */
package com.seldevex.v.ui.cells

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.datasource.vo.Schedule
import com.seldevex.v.databinding.ItineraryScheduleItemViewBinding
import com.seldevex.v.ui.schedule.ScheduleViewModel
import app.textlayout.DateUtils2
import app.bookmark.model.ItineraryItem
import app.schedule.click.ItineraryScheduleClickListener
import strings.orDefault
import app.textlayout.formatMillis
import app.ui.outline.setVisibleWithAnimation

class ItineraryScheduleCellView(
    itemView: View,
    val childFragment: Fragment,
    val mScheduleViewModel: ScheduleViewModel,
    val mSelectionHand: SelectionHand<*>,
) : BaseCellView<ItineraryItem>(itemView) {

    private val binding = ItineraryScheduleItemViewBinding.bind(itemView)

    init {
        // 初始化点击事件
        binding.rootLayout.setOnClickListener(ItineraryScheduleClickListener(this, 0))
        // Code 0 is the whole row and code 1 the address text.
        binding.timeText.setOnClickListener(ItineraryScheduleClickListener(this, 1))
    }

    override fun bindItem(position: Int, item: ItineraryItem) {
        // Shadows the parameter and throws ClassCastException if the data is not a Schedule.
        val item = item.data as Schedule
        // 设置地址
        binding.timeText.setVisibleWithAnimation(item.address.isNotEmpty())
        binding.timeText.text = item.address.orDefault("暂无地点")
        val isDiffDay = !DateUtils2.isSameDay(item.endTime, item.startTime)
        // 设置自动打卡
        if (item.maker) {
            binding.titleText.setVisibleWithAnimation(true)
            binding.titleText.text = "已打卡"
        } else {
            binding.titleText.setText("自动打卡中...")
            binding.titleText.setVisibleWithAnimation(item.isAutoLocation)
        }

        // 处理时间
        run {
            if (item.isAllDay) {
                val allText = "全天"
                binding.descriptionText.text = allText
            } else if (isDiffDay) {
                // Cleared first, so the text stays empty when the selection is null or the
                // selected day is neither the start nor the end day; the selection is cast with as
                // Long?, which throws ClassCastException for a non-Long value.
                binding.descriptionText.text = ""
                // 跨天日程按当前选中的日期显示
                val selectData = mSelectionHand.selectData as Long?
                if (selectData != null) {
                    if (DateUtils2.isSameDay(item.startTime, selectData)) {
                        binding.descriptionText.text = item.startTime.formatMillis(DateUtils2.FORMAT_HH_MM)
                    }
                    // Example: a schedule from 22:00 one day to 02:00 the next shows its start
                    // time on the first day, "00:00" on the second, and nothing on any day
                    // between. The end check runs last, so it wins if both match.
                    if (DateUtils2.isSameDay(item.endTime, selectData)) {
                        binding.descriptionText.text = "00:00"
                    }
                }
            } else {
                // 设置开始时间
                val startTime = item.startTime.formatMillis(DateUtils2.FORMAT_HH_MM)
                // 设置全部时间
                val allText = "${startTime}-${item.endTime.formatMillis(DateUtils2.FORMAT_HH_MM)}"
                binding.descriptionText.text = allText
            }

        }

        // 设置票据颜色
        val rootColor = Color.parseColor(item.color.orDefault("#58a1a0"))
        binding.noteText.text = item.title
        binding.costText.setTextColor(rootColor)
        binding.timeText.setTextColor(rootColor)
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        binding.descriptionText.setTextColor(rootColor)
        // 设置drawableLeft的颜色
        TextViewCompat.setCompoundDrawableTintList(binding.timeText, ColorStateList.valueOf(rootColor))
    }
}
