package popup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.faltenreich.skeletonlayout.createSkeleton

/**
 * Written from its callers (CreateOrEditTripTipsFragment, SearchTipsCollectAction, StateCollector kind 8):
 * a loading placeholder over a list. Callers put [adapter] (placeholder rows drawn by skeletonlayout) on
 * [listView] while a search runs; [dismiss] puts the list's own adapter back before the results are shown.
 */
class TriangleTextPopupWindow(val listView: RecyclerView, layoutResId: Int, itemCount: Int) {
    private val skeletonConfig = SkeletonConfig.default(listView.context)
    private val originalAdapter = listView.adapter
    val config = Config(skeletonConfig)
    val adapter = PlaceholderAdapter(layoutResId, itemCount, skeletonConfig)

    fun dismiss() {
        listView.adapter = originalAdapter
    }

    /** Look of the placeholder rows: mask colour, shimmer on/off, corner radius of the masks. */
    class Config(private val skeleton: SkeletonConfig) {
        var color: Int
            get() = skeleton.maskColor
            set(value) { skeleton.maskColor = value }
        var animated: Boolean
            get() = skeleton.showShimmer
            set(value) { skeleton.showShimmer = value }
        var cornerRadius: Float
            get() = skeleton.maskCornerRadius
            set(value) { skeleton.maskCornerRadius = value }
    }

    /** [itemCount] rows of [layoutResId], each masked by a SkeletonLayout. */
    class PlaceholderAdapter(
        private val layoutResId: Int,
        private val itemCount: Int,
        private val skeletonConfig: SkeletonConfig,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
            val skeleton = row.createSkeleton(skeletonConfig) as SkeletonLayout
            skeleton.layoutParams = row.layoutParams
            skeleton.showSkeleton()
            return object : RecyclerView.ViewHolder(skeleton) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

        override fun getItemCount(): Int = itemCount
    }
}
