/*
 * Binds one UINoteHeader to a note header row with a quote, a title, a cover image, a date and
 * four stat blocks. The init block finds every required child view, throws if any is missing,
 * builds the binding, and wires the clickable views and the text field to listeners keyed by an
 * integer code. bindItem fills every field on each bind. Each stat is a label line in the primary
 * color over a large bold value and a unit.
 */
package com.seldevex.app.galvedex.adapter

import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.galvedex.cells.NoteHeaderClickListener
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.seldevex.app.galvedex.databinding.ItemTravelNoteHeaderViewBinding
import com.seldevex.app.galvedex.vm.UINoteHeader
import com.seldevex.libs.adapter.CellView
import app.ui.outline.htmlToTrimmedText
import app.ui.outline.setVisibleWithAnimation
import dimens.dp
import app.trip.util.InputWatcher

class NoteHeaderCellView(
    view: View,
    val fragmentManager: FragmentManager
) : CellView<UINoteHeader>(view) {

    /**
     * Built once in init from the found views, so bindItem reaches them without further lookups.
     */
    val binding: ItemTravelNoteHeaderViewBinding

    /**
     * Resolved on first use in bindItem and reused for every label and unit span.
     */
    private val unitColor by lazy {
        view.context.getColor(com.seldevex.android.base.R.color.colorPrimary)
    }

    init {
        // Typed Nothing so it can sit on the right of ?: and every lookup yields a non-null view.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val iconView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362026)
            ?: missingView(2131362026)
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362055)
            ?: missingView(2131362055)
        val layer = ViewBindings.findChildViewById<Layer>(view, 2131362484)
            ?: missingView(2131362484)
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362533)
            ?: missingView(2131362533)
        // These four views are only checked for presence and are not passed to the binding.
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362832) ?: missingView(2131362832)
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362833) ?: missingView(2131362833)
        ViewBindings.findChildViewById<Space>(view, 2131362992) ?: missingView(2131362992)
        ViewBindings.findChildViewById<Space>(view, 2131362993) ?: missingView(2131362993)
        val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363149)
            ?: missingView(2131363149)
        val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363159)
            ?: missingView(2131363159)
        val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363171)
            ?: missingView(2131363171)
        val fourthText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363177)
            ?: missingView(2131363177)
        val fifthText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363219)
            ?: missingView(2131363219)
        val sixthText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363247)
            ?: missingView(2131363247)
        val editText = ViewBindings.findChildViewById<AppCompatEditText>(view, 2131363262)
            ?: missingView(2131363262)
        binding = ItemTravelNoteHeaderViewBinding(
            view as ConstraintLayout,
            iconView,
            actionButton,
            layer,
            imageView,
            firstText,
            secondText,
            thirdText,
            fourthText,
            fifthText,
            sixthText,
            editText
        )

        // Each listener receives this cell plus an integer code: the clicks use 0 to 4 and the
        // text watcher uses 7.
        actionButton.setOnClickListener(NoteHeaderClickListener(this, 1))
        editText.addTextChangedListener(InputWatcher(this, 7))
        fifthText.setOnClickListener(NoteHeaderClickListener(this, 2))
        iconView.setOnClickListener(NoteHeaderClickListener(this, 3))
        thirdText.setOnClickListener(NoteHeaderClickListener(this, 4))
        layer.setOnClickListener(NoteHeaderClickListener(this, 0))
    }

    /**
     * Runs for every bind, including rebinds of recycled rows, so each field is set on every call.
     */
    override fun bindItem(position: Int, data: UINoteHeader) {
        val quoteContent = data.quoteContent
        // A null or empty quote sets an empty string, so a recycled row does not keep the previous
        // quote. Otherwise the HTML is turned into trimmed text.
        binding.quoteText.text = if (quoteContent != null && quoteContent.length != 0) {
            data.quoteContent?.htmlToTrimmedText()
        } else {
            ""
        }

        binding.titleText.setText(data.title)

        // 封面图
        binding.coverView.setVisibleWithAnimation(data.coverUrl.isNotEmpty())
        // With a cover URL the image keeps at least 220 dp of height, and without one 90 dp. Glide
        // is asked to load the URL in both cases.
        if (data.coverUrl.isNotEmpty()) {
            binding.coverImage.minimumHeight = dp(220)
        } else {
            binding.coverImage.minimumHeight = dp(90)
        }
        Glide.with(itemView)
            .load(data.coverUrl)
            .into(binding.coverImage)

        // Each stat is one spannable: a size-12 label in the primary color, a line break, the
        // value at size 20 in bold, then the unit in the primary color at size 13, or 14 for the
        // currency sign. For 3 people the label sits over "3 人".
        binding.peopleText.text = SpanUtils().apply {
            append("出行人数")
            setFontSize(12)
            setForegroundColor(unitColor)
            appendLine()
            append(data.people)
            setFontSize(20)
            setBold()
            append(" 人")
            setForegroundColor(unitColor)
            setFontSize(13)
        }.create()

        binding.dateText.text = data.date

        binding.totalDayText.text = SpanUtils().apply {
            append("出行天数")
            setFontSize(12)
            setForegroundColor(unitColor)
            appendLine()
            append(data.totalDay)
            setFontSize(20)
            setBold()
            append(" 天")
            setForegroundColor(unitColor)
            setFontSize(13)
        }.create()

        binding.viewpointText.text = SpanUtils().apply {
            append("景点")
            setFontSize(12)
            setForegroundColor(unitColor)
            appendLine()
            append(data.viewpoint)
            setFontSize(20)
            setBold()
            append(" 个")
            setForegroundColor(unitColor)
            setFontSize(13)
        }.create()

        binding.budgetText.text = SpanUtils().apply {
            append("预算")
            setFontSize(12)
            setForegroundColor(unitColor)
            appendLine()
            append(data.budget)
            setFontSize(20)
            setBold()
            append(" ¥")
            setForegroundColor(unitColor)
            setFontSize(14)
        }.create()
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
