/*
 * Wraps one list row in four alternative forms, chosen by constructor: a color swatch, a media
 * folder, a travel-note content item and a trip plan history entry. Each constructor records a
 * kind from 0 to 3 and stores different objects in payload and binding, and bindItem casts them
 * back according to that kind. A mismatched item type or layout therefore fails with a cast or
 * missing-view exception. For folders, toggleFolderSelection edits a shared SelectionHand, and
 * bindItem reads that state back to set each checkbox.
 */
package app.cells

import com.blankj.utilcode.util.SizeUtils

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.checklist.PermissionResultCallback
import app.click.ClickHandler
import app.glide.GlideRequests
import app.mood.CloseClickListener
import history.HistoryClickListener as ItemClickListener
import app.trip.TripTipsVo
import history.HistoryClickListener as TripPlanClickListener
import app.ui.navhost.MultiLambda
import app.ui.outline.htmlToTrimmedText
import app.ui.outline.setVisibleWithAnimation
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.databinding.ColorItemViewBinding
import com.seldevex.android.base.media.MediaFolder
import com.seldevex.android.base.views.AnimCheckBox
import com.seldevex.android.base.views.ColorRecyclerView
import com.seldevex.app.mood.databinding.MediaFolderItemViewBinding
import com.seldevex.app.galvedex.databinding.ItemTravelNoteEditContentViewBinding
import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.ItemTripPlanHistoryViewBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import schedule.ScheduleDelegate

class ItemCellHolder : CellView<Any?> {

    /**
     * Set by the constructor: 0 is the color swatch, 1 the media folder, 2 the note content and 3
     * the trip history entry. bindItem handles 3 in its else branch.
     */
    val kind: Int
    /**
     * Its contents depend on kind. For 0 and 2 it holds the view binding; for 1 it holds the
     * SelectionHand; for 3 it holds the ScheduleDelegate.
     */
    val payload: Any?
    val binding: Any?

    constructor(v: View) : super(v) {
        kind = 2
        // findChildViewById returns null for an absent id, and the NullPointerException names the
        // missing resource so a layout mismatch fails when the holder is created.
        val firstButton = ViewBindings.findChildViewById<MaterialButton>(v, 2131361993)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(2131361993))
        val secondButton = ViewBindings.findChildViewById<MaterialButton>(v, 2131362056)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(2131362056))
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(v, 2131362241)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(2131362241))
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(v, 2131362246)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(2131362246))
        // The root view must be a FrameLayout, or this cast throws.
        payload = ItemTravelNoteEditContentViewBinding(v as FrameLayout, firstButton, secondButton, imageView, textView)
        // The 6dp corner radius is converted to pixels once here and reused by every bind for kind
        // 2.
        binding = RoundedCorners(SizeUtils.dp2px(6f))
        // All four views share one listener class and are told apart by the index 0 to 3.
        firstButton.setOnClickListener(ItemClickListener(this, 0))
        textView.setOnClickListener(ItemClickListener(this, 1))
        secondButton.setOnClickListener(ItemClickListener(this, 2))
        imageView.setOnClickListener(ItemClickListener(this, 3))
    }

    constructor(view: View, delegate: ScheduleDelegate) : super(view) {
        kind = 3
        payload = delegate
        // Binding runs against itemView, which is the view passed to super.
        val bind = ItemTripPlanHistoryViewBinding.bind(itemView)
        binding = bind
        bind.contentLayout.setOnClickListener(TripPlanClickListener(this, 0))
        bind.actionView.setOnClickListener(TripPlanClickListener(this, 1))
        val v = bind.slideLayout
        // The slide layout is reset when the holder is created, and its state changes go to the
        // same delegate stored in payload.
        v.setOpened(false, true)
        v.setOnStateChangeListener(delegate)
    }

    constructor(view: View, hand: SelectionHand<*>) : super(view) {
        kind = 1
        payload = hand
        val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, 2131362006)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362006))
        val coverImage = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362257)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362257))
        val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363192)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363192))
        val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363195)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363195))
        binding = MediaFolderItemViewBinding(view as FrameLayout, checkBox, coverImage, firstText, secondText)
        // Clicking the row and clicking the checkbox both go to CloseClickListener, with indices 0
        // and 1.
        itemView.setOnClickListener(CloseClickListener(this, 0))
        checkBox.setOnClickListener(CloseClickListener(this, 1))
    }

    constructor(colorList: ColorRecyclerView, view: View) : super(view) {
        kind = 0
        binding = colorList
        val checkBox = ViewBindings.findChildViewById<AnimCheckBox>(view, 2131362095)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362095))
        val colorView = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362225)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362225))
        payload =
            ColorItemViewBinding(view as FrameLayout, checkBox, colorView)
        // The ClickHandler holds the color list, so a click can update the selected index that
        // bindItem compares against.
        itemView.setOnClickListener(ClickHandler(colorList, this, 3))
    }

    override fun bindItem(pos: Int, item: Any?) {
        val tag = payload
        when (kind) {
            0 -> {
                item as String
                val parent = binding as ColorRecyclerView
                tag as ColorItemViewBinding
                // The item must be a color string that Color.parseColor accepts, such as
                // "#FF0000"; otherwise it throws IllegalArgumentException.
                tag.colorView.setBackgroundColor(Color.parseColor(item))
                val checked = parent.selectedIndex == pos
                // The checkbox is updated only when its state differs from the selection, which
                // skips redundant calls on rebinding.
                if (checked != tag.checkBox.isChecked) {
                    tag.checkBox.setChecked(checked, false)
                }
                // INVISIBLE, unlike GONE, keeps the space reserved, so swatches keep their layout
                // whether selected or not.
                if (parent.selectedIndex == pos) {
                    tag.checkBox.visibility = View.VISIBLE
                } else {
                    tag.checkBox.visibility = View.INVISIBLE
                }
            }
            1 -> {
                item as MediaFolder
                val binding = this.binding as MediaFolderItemViewBinding
                binding.nameText.text = item.name
                binding.countText.text = item.count.toString()
                tag as SelectionHand<Any?>
                // selectPosition 0 means select-all mode, in which every folder shows as checked
                // whatever selectList holds.
                if (tag.selectPosition == 0) {
                    binding.checkBox.isChecked = true
                } else {
                    binding.checkBox.isChecked = tag.selectList.contains(item)
                }
                (Glide.with(itemView.context) as GlideRequests).asBitmap()
                    .useThumbnail()
                    .useDefaultError()
                    .useDefaultPlaceholder()
                    .load(Uri.parse(item.cover))
                    .into(binding.coverImage)
            }
            2 -> {
                item as UIElement
                val binding = tag as ItemTravelNoteEditContentViewBinding
                // The stored text is converted from HTML into trimmed display text.
                binding.contentText.text = item.text.htmlToTrimmedText()
                // The bitmap is center-cropped first and then rounded with the RoundedCorners kept
                // in binding.
                val imageView = binding.image
                (Glide.with(imageView) as GlideRequests).asBitmap().load(item.url())
                    .useThumbnail()
                    .transform(CenterCropTransform(), this.binding as RoundedCorners)
                    .into(imageView)
            }
            else -> {
                item as TripTipsVo
                val binding = this.binding as ItemTripPlanHistoryViewBinding
                // The deleted mark is shown only when entity.delete equals 1, and the change is
                // animated.
                binding.deletedMark.setVisibleWithAnimation(item.entity.delete == 1)
                binding.nameText.text = item.entity.name
                var citiesName = item.citiesName
                if (item.count > 0) {
                    // For example, a count of 3 with the cities "A, B" becomes "3个地点 · A, B". A
                    // count of 0 or less shows the cities alone.
                    citiesName = "${item.count}个地点 · $citiesName"
                }
                binding.summaryText.text = citiesName
            }
        }
    }

    fun toggleFolderSelection() {
        // The holder must be bound when this is called, since it reads the current adapter
        // position. The payload cast assumes a kind 1 holder.
        val item = getItem(absoluteAdapterPosition) as MediaFolder
        // A bucketId of 0 marks the select-all entry, and tapping it toggles select-all mode.
        if (item.bucketId == 0) {
            val selectHand = payload as SelectionHand<Any?>
            if (selectHand.selectPosition == 0) {
                //取消全选
                selectHand.selectList.clear()
                // Leaving select-all mode empties the selection, and -1 marks that no mode is
                // active.
                selectHand.selectPosition = -1
            } else {
                //全选
                selectHand.selectPosition = 0
                // Every MediaFolder in the adapter is added, including the select-all entry. The
                // contains check keeps duplicates out of the list.
                adapter.items.filterIsInstance<MediaFolder>().forEach {
                    if (!selectHand.selectList.contains(it)) {
                        selectHand.selectList.add(it)
                    }
                }
            }
            // Every row's checkbox depends on selectPosition, so the whole range is refreshed.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        } else {
            val selectHand = payload as SelectionHand<Any?>
            if (selectHand.selectPosition == 0) {
                //移除全选,
                selectHand.selectList.remove(item)//移除单个
                // After the tapped folder is removed, every entry matching the MultiLambda(3)
                // predicate is dropped as well.
                selectHand.selectList.removeAll { MultiLambda(3)(it) as Boolean }
                selectHand.selectPosition = -1
                // Rows no longer show as checked by default once the mode ends, so the whole range
                // is rebound.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            } else {
                //单选
                if (!selectHand.selectList.contains(item)) {
                    selectHand.selectList.add(item)
                } else {
                    selectHand.selectList.remove(item)
                }
                // Only this row's state changed, so only this position is refreshed.
                adapter.notifyItemChanged(absoluteAdapterPosition)
            }
        }
    }
}
