/*
 * Binds a NoteModel into a text-only row of time, address and optional content, with no image
 * grid. Unlike NoteChildCellView, this cell builds the no-location address text itself with
 * SpanUtils instead of taking it from its creator. The binding requires a Space child to exist but
 * does not keep it. Construction resolves the binding, then the init block registers the root,
 * address and action button for clicks and hides the action button.
 */
package com.seldevex.app.mood.cells

import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.button.MaterialButton
import com.seldevex.app.mood.databinding.ItemNoteWithoutImgChildCellViewBinding
import com.seldevex.libs.adapter.CellView
import app.textlayout.formatTime as asString
import app.textlayout.DateUtils2
import app.mood.flow.NoteModel
import app.ui.outline.setGone
import app.ui.outline.setVisible
import app.ui.outline.setVisibleOrInvisible

class NoteWithoutImageChildCellView(view: View) : CellView<NoteModel>(view) {

    val expanded: Boolean = true

    /**
     * Uses the same lookup chain: id tracks the current lookup, so the exception names the first
     * missing child. The Space at the third step is only checked for presence.
     */
    val binding: ItemNoteWithoutImgChildCellViewBinding = run {
        var id = 2131362043
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362043)
        if (actionButton != null) {
            val layout = view as ConstraintLayout
            id = 2131362248
            val divider = ViewBindings.findChildViewById<View>(view, 2131362248)
            if (divider != null) {
                id = 2131362993
                if (ViewBindings.findChildViewById<Space>(view, 2131362993) != null) {
                    id = 2131363137
                    val tvTime = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363137)
                    if (tvTime != null) {
                        id = 2131363139
                        val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363139)
                        if (tvAddress != null) {
                            id = 2131363163
                            val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363163)
                            if (tvContent != null) {
                                return@run ItemNoteWithoutImgChildCellViewBinding(
                                    layout, actionButton, layout, divider,
                                    tvTime, tvAddress, tvContent
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(position: Int, item: NoteModel) {
        val b = binding

        // Skipped while expanded is true; otherwise the limit would be 10 lines when from equals 3
        // and 3 lines in every other case.
        if (!expanded) {
            b.tvContent.maxLines = if (item.from == 3) 10 else 3
        }

        b.tvTime.text =
            item.secondTime.asString(DateUtils2.hourMinute)

        // 未能获取到地点 becomes a spanned copy of itself in color 0xffCCCCCC with no suffix. "X" becomes
        // "X附近", and "X附近" stays unchanged.
        val address = when (item.address) {
            "未能获取到地点" -> {
                val spans = SpanUtils()
                spans.append(item.address)
                spans.setForegroundColor(0xffCCCCCC.toInt())
                spans.create()
            }
            else -> if (item.address.endsWith("附近")) item.address else item.address + "附近"
        }
        b.tvAddress.text = address

        val content = item.content
        // A recycled row may have been hidden by an earlier bind with empty content, so non-empty
        // content makes the view visible again before setting its text.
        if (content.length > 0) {
            b.tvContent.setVisible()
            b.tvContent.text = content
        } else {
            b.tvContent.setGone()
        }
    }


    /**
     * All payloads reach empty branches, DEFAULT_VALUE included.
     */
    override fun bindPayloads(payloads: List<Any>, item: NoteModel) {
        payloads.forEach {
            when (it) {
                NoteChildCellView.DEFAULT_VALUE -> {}
                else -> {}
            }
        }
    }


    /**
     * Comes after binding in declaration order, so binding is already initialized when this block
     * runs.
     */
    init {
        binding.let { b ->
            setClickListeners(b.root, b.tvAddress, b.actionButton)

            b.actionButton.setVisibleOrInvisible(false)
        }
    }
}
