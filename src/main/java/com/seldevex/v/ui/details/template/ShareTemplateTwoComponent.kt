/*
 * A vertical layout that renders a trip summary for sharing: the constructor inflates its layout,
 * builds the binding from the child views, attaches a cell adapter to the list and wires the
 * preview and share buttons. setHeaderData fills the date range, the duration/people/places/price
 * line and the title from the header's trip plan, and stores one timestamp per trip day in
 * dayTimestamps. setListData passes the feed items to the adapter. Each ShareCellView row reads
 * dayTimestamps when it binds, so rows bound before setHeaderData runs show the item's own days
 * text instead of a date.
 */
package com.seldevex.v.ui.details.template

import app.cells.CellFactory
import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import cells.CellAdapterModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.libs.adapter.adapterlayout.AdapterLinearLayout
import com.seldevex.v.R
import com.seldevex.v.databinding.ShareTipsTemplate2ItemViewBinding
import com.seldevex.v.databinding.ShareTipsTemplate2ViewBinding
import com.seldevex.v.ui.details.SummaryFeedItem
import app.textlayout.DateUtils2
import app.textlayout.format
import app.travel.schedule.ListHeader
import sharing.ShareTemplate
import share.template.ShareTwoClickListener
import app.ui.outline.setVisibleWithAnimation

class ShareTemplateTwoComponent(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayoutCompat(
    context,
    attrs,
    defStyleAttr
), ShareTemplate {

    constructor(context: Context) : this(context, null, 0)

    @JvmField
    val binding: ShareTipsTemplate2ViewBinding

    @JvmField
    val adapter: SimpleCellDelegateAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.share_tips_template2_view, this, true)

        // Look up the child views of the inflated layout; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Each lookup throws with the resource name when a child is absent, so a layout that does
        // not match this binding fails in the constructor, not at a later access.
        val shareButton = ViewBindings.findChildViewById<MaterialButton>(this, 2131362014)
            ?: throw missingView(2131362014)
        val previewButton = ViewBindings.findChildViewById<MaterialButton>(this, 2131362061)
            ?: throw missingView(2131362061)
        val contentBox = ViewBindings.findChildViewById<LinearLayoutCompat>(this, 2131362958)
            ?: throw missingView(2131362958)
        val listLayout = ViewBindings.findChildViewById<AdapterLinearLayout>(this, 2131362960)
            ?: throw missingView(2131362960)
        ViewBindings.findChildViewById<AppCompatTextView>(this, 2131363151)
            ?: throw missingView(2131363151)
        val descText = ViewBindings.findChildViewById<MaterialTextView>(this, 2131363171)
            ?: throw missingView(2131363171)
        val dayText = ViewBindings.findChildViewById<MaterialTextView>(this, 2131363182)
            ?: throw missingView(2131363182)
        val titleText = ViewBindings.findChildViewById<MaterialTextView>(this, 2131363264)
            ?: throw missingView(2131363264)
        binding = ShareTipsTemplate2ViewBinding(
            this,
            shareButton,
            previewButton,
            contentBox,
            listLayout,
            descText,
            dayText,
            titleText
        )
        orientation = VERTICAL
        fitsSystemWindows = true

        // The model holds a single CellFactory built with this component, and it is the only
        // source of cell views for the list.
        val data = CellAdapterModel()
        data.add(CellFactory(this, 8))
        val cellAdapter = SimpleCellDelegateAdapter(data)
        listLayout.setAdapter(cellAdapter)
        adapter = cellAdapter
        // Both buttons share one listener type, told apart by the last argument: 0 for preview and
        // 1 for share.
        previewButton.setOnClickListener(ShareTwoClickListener(context, this, 0))
        shareButton.setOnClickListener(ShareTwoClickListener(context, this, 1))
    }

    @JvmField
    var headerData: ListHeader? = null

    override val templateView: View get() = this

    override fun setHeaderData(headerBean: ListHeader?) {
        this.headerData = headerBean
        // A null header or a null tripPlan leaves the text views as they were, but headerData is
        // still replaced.
        headerBean?.let { bean ->
            bean.tripPlan?.apply {
                val dateText = DateUtils.formatDateRange(
                    context,
                    startTime,
                    endTime,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                )
                binding.desc.text = dateText
                binding.day.text = run {
                    // Integer division drops part days, so a start at midnight and an end two days
                    // later gives 2 + 1 = 3 days and 2 nights, shown as "3天2晚" followed by people,
                    // places and price. A size of 1 or less always prints "1天" with no night
                    // count.
                    val size = (endTime - startTime) / DateUtils.DAY_IN_MILLIS + 1
                    val night = size - 1
                    val sumPrice = bean.sumPrice
                    val placeNumber = bean.placeNumber
                    if (size > 1) {
                        "${size}天${night}晚 $peoples" + "人 $placeNumber" + "个景点 $sumPrice" + "元"
                    } else {
                        "1天 $peoples" + "人 $placeNumber" + "个景点 $sumPrice" + "元"
                    }
                }
                binding.title.text = this.name
                // The result replaces the previous list, and each row uses its adapter position as
                // an index into it.
                this@ShareTemplateTwoComponent.dayTimestamps =
                    DateUtils2.daysBetween(startTime, endTime)
            }
        }


    }

    @JvmField
    var dayTimestamps = arrayListOf<Long>()

    override fun setListData(list: List<SummaryFeedItem>) {
        // The inserted range is reported from 0 to list.size after every submit, whatever the list
        // held before.
        adapter.submitList(list)
        adapter.notifyItemRangeInserted(0, list.size)
    }

    /**
     * Declared inner so that bindItem can read the outer component's dayTimestamps.
     */
    inner class ShareCellView(view: View) : CellView<SummaryFeedItem>(view) {
        val binding: ShareTipsTemplate2ItemViewBinding

        init {
            fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val remarksBox = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362847)
                ?: throw missingView(2131362847)
            val descText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363163)
                ?: throw missingView(2131363163)
            val dayText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363175)
                ?: throw missingView(2131363175)
            val remarksText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363220)
                ?: throw missingView(2131363220)
            binding = ShareTipsTemplate2ItemViewBinding(
                view as LinearLayoutCompat,
                remarksBox,
                descText,
                dayText,
                remarksText
            )
        }

        override fun bindItem(position: Int, feed: SummaryFeedItem) {
            // With day timestamps present, the label is the date for the row's position in
            // FORMAT_MM_DD_EE followed by the city, or by nothing when city is null. Otherwise it
            // falls back to the item's days text.
            binding.day.text = if (dayTimestamps.isNotEmpty()) {
                val tm = dayTimestamps[position]
                val format = tm.format(DateUtils2.FORMAT_MM_DD_EE)
                "$format ${feed.city ?: ""}"
            } else {
                feed.days
            }
            binding.desc.text = feed.content
            binding.remarks.text = feed.remarks
            // The remarks box shows only when remarks are non-empty, and its visibility changes
            // with an animation.
            binding.remarksBox.setVisibleWithAnimation(feed.remarks.isNotEmpty())

        }

    }

    /**
     * This sets the same view as setHeaderData, so whichever runs last decides the title.
     */
    override fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

}
