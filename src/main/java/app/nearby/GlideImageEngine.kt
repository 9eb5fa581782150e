/*
 * Serves both as an item filter, where type decides how matches classifies objects, and as the
 * picture selector's image engine built on Glide. Every loading method first checks the context
 * with ActivityCompatHelper and does nothing if the check fails. Each then builds a Glide request
 * with its own size and transform options. The companion holds static helpers: one closes streams
 * quietly, and two build the nearby address list fragment or show its tabbed dialog with the same
 * argument keys.
 */
package app.nearby

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import delegate.CellDelegate as ItemFilter
import picker.ImageBean as ListItem
import picker.PickerPlaceholderItem as SectionItem
import com.bumptech.glide.Glide
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.R
import com.seldevex.v.view.NearbyAddressListFragment
import com.seldevex.v.view.NearbyAddressListWithTabBottomSheetDialog
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class GlideImageEngine(
    val type: Int
) : ItemFilter, ImageEngine {

    /**
     * For the types in the first branch every object matches, since o is a non-null Any. Type 25
     * accepts only SectionItem, and all other types accept only ListItem.
     */
    override fun matches(o: Any): Boolean = when (type) {
        0, 1, 2, 3, 4, 5, 7, 9, 13 -> {
            o!!
            true
        }
        25 -> o!! is SectionItem
        else -> o!! is ListItem
    }

    companion object {



        /**
         * A null closeable is skipped and an IOException from close is swallowed; other exceptions
         * still propagate.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (_: IOException) {
                // ignore
            }
        }

        /**
         * Offset and id are always zero, and searchCategory may be null; it is stored as given
         * under its key.
         */
        @JvmStatic
        fun newNearbyAddressFragment(locationPoint: LocationPoint, searchCategory: String?): NearbyAddressListFragment =
            NearbyAddressListFragment().apply {
                arguments = bundleOf( "offset" to 0,"id" to 0L,"locationPoint" to locationPoint ,"searchCategory" to searchCategory)
            }


        /**
         * Uses the same keys minus searchCategory. The fixed tag lets the shown dialog be looked
         * up later through the fragment manager.
         */
        @JvmStatic
        fun showNearbyAddressDialog(fragmentManager: FragmentManager,locationPoint: LocationPoint?) =
            NearbyAddressListWithTabBottomSheetDialog().apply {
                arguments = bundleOf( "offset" to 0,"id" to 0L,"locationPoint" to locationPoint )
            }.show(fragmentManager, "NearbyAddressListBottomSheetDialog")

    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context))
            return
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context))
            return

        Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)
    }

    override fun loadAlbumCover(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context))
            return
        // Album covers are decoded as bitmaps at 180x180, scaled by 0.5 to about 90x90, then
        // center-cropped and rounded with an 8 px radius.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(imageView)
    }

    override fun loadGridImage(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context))
            return
        // Grid thumbnails are requested at 200x200 and center-cropped to fill the cell.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }

    /**
     * Pause and resume act on every request held by the Glide request manager bound to this
     * context.
     */
    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context))
            return
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context))
            return
        Glide.with(context).resumeRequests()
    }
}
