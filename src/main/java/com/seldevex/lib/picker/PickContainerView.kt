/*
 * Shows picked images as a horizontal strip of square cells backed by a PickState, which
 * onFinishInflate creates along with the layout manager and spacing. The adapter, a
 * SimpleCellDelegateAdapter, must be set before refreshItems, which clears it and resubmits the
 * state's items. A cell's delete button removes its image from that shared state and calls
 * refreshItems again, and getSelectList reads the same state while skipping placeholder items.
 */
package com.seldevex.lib.picker

import picker.ImageBean
import picker.PickState
import picker.PickerPlaceholderItem

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seldevex.android.base.decorations.SpaceItemDecorator
import com.seldevex.lib.picker.databinding.ItemPickImageViewBinding
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class PickContainerView : RecyclerView {

    var pickState: PickState? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun refreshItems() {
        (adapter as SimpleCellDelegateAdapter).apply {
            clear()
            submitList(pickState?.adapters)
            // Without a differ, submitList only appends to the adapter's items and notifies
            // nothing, so this announces the whole new range; for example, three items notify
            // positions 0 to 2.
            notifyItemRangeInserted(0, pickState?.adapters.orEmpty().count())
        }
    }

    fun getSelectList(): List<ImageBean> {
        // Every item that is not a placeholder must be an ImageBean or the cast throws; a null
        // state yields an empty list.
        return pickState?.adapters?.filterNot { it is PickerPlaceholderItem }?.map { it as ImageBean }?.toMutableList()
            ?: ArrayList()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        pickState = PickState()
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        addItemDecoration(SpaceItemDecorator(10, 10))
    }

    inner class MediaCellView(itemView: View, size: Int) : CellView<ImageBean>(itemView) {

        private val binding = ItemPickImageViewBinding.bind(itemView)

        init {
            binding.root.apply {
                // The cell becomes a square of side size, in pixels, set on the existing layout
                // params before its first layout.
                layoutParams.width = size
                layoutParams.height = size
            }
        }


        override fun bindItem(position: Int, data: ImageBean) {
            Glide.with(itemView.context)
                .load(data.url)
                .transform(CenterCropTransform(), RoundedCorners(6))
                .into(binding.shape)

            binding.btnDelete.setOnClickListener {
                pickState?.remove(data)
                refreshItems()
            }
        }
    }

    class PickSelectCellView(itemView: View) : CellView<PickerPlaceholderItem>(itemView) {

        override fun bindItem(position: Int, data: PickerPlaceholderItem) {

        }
    }
}
