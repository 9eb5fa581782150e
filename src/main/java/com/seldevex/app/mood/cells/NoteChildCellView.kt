/*
 * Binds a NoteModel into a row with time, address, optional content and a five-column image grid
 * fed by a nested adapter. The constructor builds the binding first. The init block comes last in
 * declaration order, so it runs after binding and childAdapter exist; it sets up the grid's layout
 * manager, 2dp spacing and adapter and registers the click targets. The creator supplies
 * noAddressText, which replaces the address when the model holds the no-location string. Since
 * expanded is initialized to true, every bind uses item.images and leaves maxLines as it is.
 */
package com.seldevex.app.mood.cells

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.google.android.material.button.MaterialButton
import com.seldevex.app.mood.databinding.ItemNoteChildCellViewBinding
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import app.textlayout.formatTime as asString
import dimens.dpToPx
import app.textlayout.DateUtils2
import android.text.SpannableStringBuilder
import app.mood.flow.NoteModel
import app.ui.outline.setGone
import app.ui.outline.setVisible
import app.ui.outline.setVisibleOrInvisible

class NoteChildCellView(
    view: View,
    val noAddressText: SpannableStringBuilder,
) : CellView<NoteModel>(view) {
    val expanded: Boolean = true

    /**
     * id always holds the ID last tried, so the exception names the first missing child. The root
     * ConstraintLayout fills two of the constructor arguments.
     */
    val binding: ItemNoteChildCellViewBinding = run {
        var id = 2131362043
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362043)
        if (actionButton != null) {
            id = 2131362222
            val imageList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362222)
            if (imageList != null) {
                val layout = view as ConstraintLayout
                id = 2131362248
                val divider = ViewBindings.findChildViewById<View>(view, 2131362248)
                if (divider != null) {
                    id = 2131363137
                    val tvTime = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363137)
                    if (tvTime != null) {
                        id = 2131363139
                        val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363139)
                        if (tvAddress != null) {
                            id = 2131363163
                            val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363163)
                            if (tvContent != null) {
                                return@run ItemNoteChildCellViewBinding(
                                    layout, actionButton, imageList, layout, divider,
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

    /**
     * A lazy holder for one adapter per cell, registered with two CellViewFactory entries. The
     * init block reads value first, and bindItem swaps in that same instance.
     */
    val childAdapter = lazy {
        object : SimpleCellDelegateAdapter(cells.CellAdapterModel().apply { addCell(app.ui.dispatch.CellViewFactory(17)); addCell(app.ui.dispatch.CellViewFactory(19)) }) {}
    }

    override fun bindItem(position: Int, item: NoteModel) {
        val b = binding

        b.tvTime.text =
            item.secondTime.asString(DateUtils2.hourMinute)
        // An address equal to 未能获取到地点 shows the caller's noAddressText. Any other address gets 附近
        // appended unless it already ends with it, so "X" becomes "X附近" and "X附近" is never
        // doubled.
        b.tvAddress.text = when (item.address) {
            "未能获取到地点" -> noAddressText
            else -> if (item.address.endsWith("附近")) item.address else item.address + "附近"
        }

        val content = item.content
        if (content.length > 0) {
            b.tvContent.setVisible()
            b.tvContent.text = content
            // Not entered while expanded is true; otherwise items whose from equals 3 would get 10
            // lines and all others 3.
            if (!expanded) {
                b.tvContent.maxLines = if (item.from == 3) 10 else 3
            }
        } else {
            b.tvContent.setGone()
        }
        // With expanded true, the full images list is used; nineImages applies only in the
        // collapsed case.
        childAdapter.value.dataList = if (expanded) item.images else item.nineImages
        // Setting the same adapter again through swapAdapter makes the grid treat its data as
        // fully changed and rebind from the new dataList. false keeps the current child views for
        // reuse instead of removing them first.
        b.imageList.swapAdapter(childAdapter.value, false)
    }

    /**
     * Every payload, DEFAULT_VALUE included, reaches an empty branch, so a payload-only update
     * changes nothing on screen.
     */
    override fun bindPayloads(payloads: List<Any>, item: NoteModel) {
        payloads.forEach {
            when (it) {
                DEFAULT_VALUE -> {}
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Also matched by NoteWithImportChildCellView and NoteWithoutImageChildCellView in their
         * payload handling.
         */
        const val DEFAULT_VALUE = 0
    }

    init {
        binding.let { b ->
            b.imageList.apply {
                // Tells RecyclerView that the grid's own size does not depend on its contents, so
                // changes inside it do not force a relayout of the grid itself.
                setHasFixedSize(true)
                layoutManager = GridLayoutManager(context, 5)
                // Adds 2dp of empty space between grid cells rather than drawn lines.
                DividerDecoration.builder(context)
                    .size(dpToPx(2))
                    .asSpace()
                    .build()
                    .addTo(this)
                adapter = childAdapter.value
            }


            setClickListeners(b.root, b.tvAddress, b.actionButton)

            b.actionButton.setVisibleOrInvisible(false)
        }
    }
}
