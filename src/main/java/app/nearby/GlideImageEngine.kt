package app.nearby

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.backup.CityDao
import app.callbacks.ValueConsumer
import app.events.ValueListener
import delegate.CellDelegate as ItemFilter
import app.items.ListItem
import app.items.SectionItem
import app.json.LinkedNodeMap
import app.json.ObjectFactory
import app.logging.NativeLibLogger
import app.skeleton.SkeletonStyle
import app.storage.StorageNames
import app.storage.StorageProvider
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

/**
 * Every interface method branches on type, so one instance only behaves consistently for the type
 * it was built with.
 */
class GlideImageEngine(
    val type: Int
) : ItemFilter, ValueConsumer, ValueListener, ObjectFactory, ImageEngine {

    /**
     * Fixes type to 28, so accept requires a ListItem and create returns a LinkedNodeMap.
     */
    constructor(storageManager: StorageProvider) : this(28) {
        StorageNames.DEFAULT
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Null input always throws NullPointerException. The listed types accept any non-null value,
     * 25 accepts only SectionItem, and every other type accepts only ListItem.
     */
    override fun matches(o: Any): Boolean = when (type) {
        0, 1, 2, 3, 4, 5, 7, 9, 13 -> {
            o!!
            true
        }
        25 -> o!! is SectionItem
        else -> o!! is ListItem
    }

    /**
     * Types 15 to 22 map to JDK collections. Any other type, including the ones accept uses,
     * yields a LinkedNodeMap(true).
     */
    override fun create(): Any = when (type) {
        15 -> TreeSet<Any>()
        16 -> LinkedHashSet<Any>()
        17 -> ArrayDeque<Any>()
        18 -> ArrayList<Any>()
        19 -> ConcurrentSkipListMap<Any, Any>()
        20 -> ConcurrentHashMap<Any, Any>()
        21 -> TreeMap<Any, Any>()
        22 -> LinkedHashMap<Any, Any>()
        else -> LinkedNodeMap<Any, Any>(true)
    }

    override fun onValue(o: Any?) {
    }

    companion object {


        /**
         * Finds a native library file inside the app's installed APK paths.
         *
         * @param candidateAbis ABI names to check, in order
         * @param wantedLibName file name of the library
         */
        @JvmStatic
        fun findNativeLibrary(context: Context, candidateAbis: Array<String>, wantedLibName: String, logger: NativeLibLogger): CityDao? {

            val applicationInfo = context.applicationInfo
            // The base APK comes first, then the split APKs in order, so a library present in the
            // base APK wins.
            val apkPaths = run {
                val apks = ArrayList<String>()
                apks.add(applicationInfo.sourceDir) // base APK
                val splits = applicationInfo.splitSourceDirs
                if (!splits.isNullOrEmpty()) {
                    apks.addAll(splits)
                }
                apks.toTypedArray()
            }

            var zipFile: ZipFile? = null
            for (apkPath in apkPaths) {
                // Try opening the APK read-only, up to 5 times
                var tries = 0
                // Up to five open attempts per APK. An IOException is swallowed and the next
                // attempt follows.
                while (tries++ < 5) {
                    try {
                        zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (e: IOException) {
                        // retry
                    }
                }
                val zip = zipFile
                if (zip != null) {
                    // search candidate ABIs
                    var rounds = 0
                    while (rounds++ < 5) {
                        // ABIs are checked in the given order and the first match returns, so
                        // callers list preferred ABIs first.
                        for (abi in candidateAbis) {
                            // build path inside APK
                            val sep = File.separatorChar
                            // With abi "arm64-v8a" and name "libfoo.so" this gives
                            // "lib/arm64-v8a/libfoo.so", since separatorChar is '/' on Android.
                            val entryName = "lib$sep$abi$sep$wantedLibName"
                            NativeLibLogger.log("Looking for %s in APK %s...", entryName, apkPath)
                            val entry: ZipEntry? = zip.getEntry(entryName)
                            if (entry != null) {
                                // The zip is left open here. The returned object holds both the
                                // zip and the matched entry.
                                return CityDao(7, false).apply {
                                    this.zipFile = zip
                                    this.zipEntry = entry
                                }
                            }
                        }
                    }

                    // close zip and move to next apk path
                    try {
                        // Reached only when no candidate ABI matched in this APK.
                        zip.close()
                    } catch (e: IOException) { /* ignore */
                    }
                }
            }
            // Null when no APK could be opened or none holds the library under any candidate ABI.
            return null
        }


        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable is a no-op. Only IOException is swallowed, and other exceptions
            // propagate.
            try {
                closeable?.close()
            } catch (_: IOException) {
                // ignore
            }
        }

        @JvmStatic
        fun createSkeletonConfig(context: Context): SkeletonStyle {
            SkeletonStyle.Companion
            SkeletonLayout.e_3
            // Colors are resolved through the given context, so they follow its current theme and
            // configuration.
            val maskColor = ContextCompat.getColor(context, R.color.foreground_tx)
            val shimmerColor = ContextCompat.getColor(context, R.color.foreground_tx_hover)
            return SkeletonStyle(maskColor, shimmerColor, SkeletonLayout.e_3)
        }

        @JvmStatic
        fun newNearbyAddressFragment(locationPoint: LocationPoint, searchCategory: String?): NearbyAddressListFragment =
            NearbyAddressListFragment().apply {
                // offset and id are always zero here. searchCategory may be null and is stored as
                // is.
                arguments = bundleOf( "offset" to 0,"id" to 0L,"locationPoint" to locationPoint ,"searchCategory" to searchCategory)
            }


        @JvmStatic
        fun showNearbyAddressDialog(fragmentManager: FragmentManager,locationPoint: LocationPoint?) =
            NearbyAddressListWithTabBottomSheetDialog().apply {
                // locationPoint may be null and goes into the arguments unchanged.
                arguments = bundleOf( "offset" to 0,"id" to 0L,"locationPoint" to locationPoint )
            }.show(fragmentManager, "NearbyAddressListBottomSheetDialog")

    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        // Returns before Glide.with whenever ActivityCompatHelper rejects the context. Every load,
        // pause and resume below follows the same rule.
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
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }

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
