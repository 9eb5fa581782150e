/*
 * Fills a preview row for a travel note header from a UINoteHeader. The quote, title, date and
 * cover image go straight into their views. The people, day, sight and budget figures are each
 * built as two-line styled text: a small label, then a large bold value followed by its unit. The
 * label colour is read from the theme once and reused by every later bind of this cell.
 */
package com.seldevex.app.galvedex.adapter

import android.view.View
import app.ui.outline.ResultFailure
import app.ui.outline.ResultSuccess
import app.ui.outline.htmlToTrimmedText
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.google.android.material.color.MaterialColors
import com.seldevex.app.galvedex.databinding.ItemTravelNoteHeaderPreviewBinding
import com.seldevex.app.galvedex.vm.UINoteHeader
import com.seldevex.libs.adapter.CellView
import dimens.dp

class PreviewNoteHeaderCellView(itemView: View) : CellView<UINoteHeader>(itemView) {
    private val binding = ItemTravelNoteHeaderPreviewBinding.bind(itemView)
    private val colorLazy = lazy { MaterialColors.getColor(itemView, android.R.attr.textColorSecondary) }

    override fun bindItem(position: Int, data: UINoteHeader) {
        // A non-empty quote is converted for display, an empty one clears the text
        val quoteContent = data.quoteContent
        // Only ResultFailure leads to HTML conversion, so an empty quote never reaches
        // htmlToTrimmedText.
        val quoteResult = if (!quoteContent.isNullOrEmpty()) ResultFailure else ResultSuccess("")
        binding.tvQuote.text = when (quoteResult) {
            is ResultFailure -> data.quoteContent?.htmlToTrimmedText()
            is ResultSuccess -> quoteResult.data as CharSequence?
        }

        binding.tvTitle.text = data.title
        // With a cover URL the image keeps at least 220dp of height, and otherwise only 90dp, so
        // the row stays short when there is no image.
        if (data.coverUrl.isNotEmpty()) {
            binding.ivCover.minimumHeight = 220.dp
        } else {
            binding.ivCover.minimumHeight = 90.dp
        }
        Glide.with(itemView)
            .load(data.coverUrl)
            .into(binding.ivCover)

        // SpanUtils applies each setter to the segment appended just before it. The label gets
        // 12sp in the label colour, the value gets 20sp bold in the default colour, and the unit
        // gets 13sp in the label colour.
        binding.tvPeople.text = SpanUtils().apply {
            append("出行人数")
            setFontSize(12, true)
            setForegroundColor(labelColor)
            appendLine()
            append(data.people)
            setFontSize(20, true)
            setBold()
            append(" 人")
            setForegroundColor(labelColor)
            setFontSize(13, true)
        }.create()

        binding.tvDate.text = data.date

        binding.tvTotalDay.text = SpanUtils().apply {
            append("出行天数")
            setFontSize(12, true)
            setForegroundColor(labelColor)
            appendLine()
            append(data.totalDay)
            setFontSize(20, true)
            setBold()
            append(" 天")
            setForegroundColor(labelColor)
            setFontSize(13, true)
        }.create()

        binding.tvViewpoint.text = SpanUtils().apply {
            append("景点")
            setFontSize(12, true)
            setForegroundColor(labelColor)
            appendLine()
            append(data.viewpoint)
            setFontSize(20, true)
            setBold()
            append(" 个")
            setForegroundColor(labelColor)
            setFontSize(13, true)
        }.create()

        binding.tvBudget.text = SpanUtils().apply {
            append("预算")
            setFontSize(12, true)
            setForegroundColor(labelColor)
            appendLine()
            append(data.budget)
            setFontSize(20, true)
            setBold()
            // The budget unit is set at 14sp, one size larger than the units of the other three
            // figures.
            append(" ¥")
            setForegroundColor(labelColor)
            setFontSize(14, true)
        }.create()
    }

    /**
     * The colour is resolved from the item view's textColorSecondary on the first bind that reads
     * it, then cached for this cell.
     */
    private val labelColor by colorLazy

    companion object {
        const val ZERO_VALUE = 0
    }
}
