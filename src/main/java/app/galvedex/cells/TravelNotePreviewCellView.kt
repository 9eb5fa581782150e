/*
 * Binds one UIElement for the preview list. The text view shows the element's HTML text reduced to
 * trimmed plain text, or is hidden when there is none. The image view is sized to the element's
 * aspect ratio and loaded through Glide, or cleared and hidden when there is no URL.
 */
package app.galvedex.cells

import android.view.View
import app.ui.outline.htmlToTrimmedText
import app.ui.outline.setGone
import app.ui.outline.setVisible
import com.bumptech.glide.Glide
import com.seldevex.app.galvedex.databinding.ItemTravelNotePreviewContentViewBinding
import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.libs.adapter.CellView
import util.AppContext
import dimens.Dimens as DisplayUtil
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.math.roundToInt

/**
 * UIElement 预览 item
 */
class TravelNotePreviewCellView(itemView: View) : CellView<UIElement>(itemView) {

    val binding = ItemTravelNotePreviewContentViewBinding.bind(itemView)
    val cornerTransform: RoundedCorners = RoundedCorners(DisplayUtil.dp(6))
    /**
     * Target image width in px, the screen width less 32 dp, fixed when the cell is created.
     */
    val imageWidth = (AppContext.screenWidth() - DisplayUtil.dp(32))

    init {
        AppContext.screenWidth()
    }

    override fun bindItem(position: Int, content: UIElement) {
        val content2 = binding.textView
        if (content.text.isNotEmpty()) {
            content2.setVisible()
            content2.text = content.text.htmlToTrimmedText()
        } else {
            content2.setGone()
        }

        if (content.url().isNotEmpty() && content.width>0 && content.height>0) {
            val rate = content.width.toFloat()
            // Height keeps the element's aspect ratio at imageWidth: with imageWidth 1000 and an
            // 800×600 element, 1000 / 800 × 600 = 750 px.
            val height = (imageWidth.toFloat() / rate) * content.height
            binding.imageView.layoutParams.let {
                it.height = height.roundToInt()
            }
        }
        if (content.url().isNotEmpty()) {
            binding.imageView.setVisible()
            Glide.with(itemView)
                .asBitmap()
                .load(content.url())
                .sizeMultiplier(0.7f)
                .transform(CenterCropTransform(), cornerTransform)
                .into(binding.imageView)
        } else {
            // Clearing cancels any load still pending from this row's earlier binding, so a
            // recycled view does not show an old image.
            Glide.with(itemView).clear(binding.imageView)
            binding.imageView.setGone()
        }

    }
}
