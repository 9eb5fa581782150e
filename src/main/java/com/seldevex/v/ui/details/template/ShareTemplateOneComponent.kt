/*
 * Lays out a shareable trip summary made of a header with the plan's name, date range and totals,
 * a list of per-day rows, and share and save buttons. The constructor inflates the layout, puts a
 * single-cell adapter on the list and wires both buttons. setHeaderData fills dayTimestamps, and
 * each day row reads it to choose between a dated label and a plain one, so it should run before
 * setListData. setTitle can then replace the title and hide the header's date and description.
 */
package com.seldevex.v.ui.details.template

import app.cells.CellFactory
import app.textlayout.formatMillis
import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.playservices.AppUtils
import app.textlayout.DateUtils2
import app.travel.schedule.ListHeader
import app.ui.outline.setGone
import app.ui.outline.setVisibleWithAnimation
import com.blankj.utilcode.util.SpanUtils
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.ShareTipsTemplate1ItemViewBinding
import com.seldevex.v.databinding.ShareTipsTemplate1ViewBinding
import com.seldevex.v.ui.details.SummaryFeedItem
import cells.CellAdapterModel
import share.template.ShareOneClickListener
import sharing.ShareTemplate

class ShareTemplateOneComponent : LinearLayoutCompat, ShareTemplate {
    lateinit var binding: ShareTipsTemplate1ViewBinding
    override val templateView: View
        get() = this

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.share_tips_template_1_view, this, true)
        binding = ShareTipsTemplate1ViewBinding.bind(this)
        orientation = LinearLayoutCompat.VERTICAL

        fitsSystemWindows = true

        binding.shareList.run {
            val builder = CellAdapterModel()
            builder.addCell(CellFactory(this@ShareTemplateOneComponent, 7))
            SimpleCellDelegateAdapter(builder).apply {
                // The adapter is also kept in the adapter property, which setListData uses, so it
                // must be assigned here before any list data arrives.
                setAdapter(this)
                this@ShareTemplateOneComponent.adapter = this
            }
        }

        // Share and save use the same listener type and differ only in the third argument, 0 or 1.
        binding.btnShare.setOnClickListener(
            ShareOneClickListener(
                context,
                this, 0
            )
        )
        binding.btnSave.setOnClickListener(
            ShareOneClickListener(
                context,
                this, 1
            )
        )
    }

    lateinit var adapter: SimpleCellDelegateAdapter

    @JvmField
    var headerData: ListHeader? = null

    override fun setHeaderData(headerBean: ListHeader?) {
        headerData = headerBean
        val context = context
        // A null header, or one with no trip plan, only updates headerData and leaves the header
        // views and dayTimestamps as they were.
        if (headerBean != null) {
            headerBean.tripPlan?.let { plan ->
                val dateRange =
                    DateUtils.formatDateRange(
                        context,
                        plan.startTime,
                        plan.endTime,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                    )
                val desc = dateRange
                with(binding.shareHeader) {
                    tvDate.text = desc
                    // 86400000 ms in a day
                    val cn = StringBuilder()
                        .append((plan.endTime - plan.startTime) / 86400000).append("天")
                        .append((plan.endTime - plan.startTime) / 86400000 - 1).append("晚 ")
                        .append(plan.peoples).append("人 ")
                        .append(headerBean.placeNumber).append("个景点 ")
                        .append(headerBean.sumPrice).append("元")
                    tvDesc.text = cn.toString()

                    tvTitle.text = plan.name
                }

                // One timestamp per day of the plan; each day row looks up its entry by list
                // position.
                dayTimestamps = DateUtils2.daysBetween(plan.startTime, plan.endTime)
            }
        }
    }

    var dayTimestamps = ArrayList<Long>()

    override fun setListData(list: List<SummaryFeedItem>) {
        adapter.run {
            submitList(list)
            notifyItemRangeInserted(0, list.size)
        }
    }

    override fun setTitle(title: CharSequence) {
        binding.shareHeader.tvTitle.text = title
        // Only a non-empty title hides the date and description; an empty title sets the text but
        // does not show them again.
        if (title.isNotEmpty()) {
            binding.shareHeader.tvDate.setGone()
            binding.shareHeader.tvDesc.setGone()
        }
    }

    inner class ShareCellView(view: View) : CellView<SummaryFeedItem>(view) {
        val binding = ShareTipsTemplate1ItemViewBinding.bind(view)

        override fun bindItem(position: Int, feed: SummaryFeedItem) {
            with(binding) {
                // With timestamps, the label is that day's date formatted with
                // DateUtils2.FORMAT_MM_DD_EE, a space, then the city or empty text if it is null;
                // without them, feed.days is shown as is.
                tvDay.text = if (dayTimestamps.isNotEmpty()) {
                    formatMillis(
                        dayTimestamps[position],
                        DateUtils2.FORMAT_MM_DD_EE
                    ) + " " + (feed.city ?: "")
                } else {
                    feed.days
                }
                tvContent.text =
                    if (dayTimestamps.isEmpty()) {
                        feed.content
                    } else {
                        SpanUtils().apply {
                            append("D${feed.day}: ")
                            // Sets the just-appended "D<day>: " prefix to 15dp, while the content
                            // appended after it keeps the default size.
                            setFontSize(15, true)
                            append(feed.content)
                        }.create()
                    }

                tvRemarks.text = feed.remarks
                // The remarks block is shown, with an animation, only when the remarks are
                // non-empty.
                remarksContainer.setVisibleWithAnimation(feed.remarks.isNotEmpty())
            }
        }
    }
}
