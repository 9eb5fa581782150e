/*
 * Gathers several small, mostly fixed-answer implementations into one class whose mode number
 * picks how accept and createCryptoInstance behave. As a GIF encoder it writes a GifDrawable's
 * bytes to a file. As a Glide lifecycle, request manager factory and tree node, it starts
 * listeners at once, builds plain request managers and reports no descendants. As a keyframes
 * wrapper it reports a fixed 0-to-1 range, and as a logger factory it returns a no-op logger. The
 * companion holds a time-picker sheet helper and the query planning helpers, where buildFilterTree
 * walks AND and OR filters and hands flattened AND lists to buildFilterSpec, which fills a
 * FilterPlan.
 */
package app.core

import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.animation.KeyframesWrapper
import app.animation.value.Keyframe
import delegate.CellDelegate
import app.common.HostComponent
import org.dizitart.no2.index.IndexDescriptor as SortableSource
import org.dizitart.no2.exceptions.FilterException
import filter.AndFilter
import filter.EqualsFilter
import filter.Filter
import filter.IndexScanFilter
import filter.OrFilter
import com.bumptech.glide.load.Options as EncodeOptions
import app.imageload.FileEncoder
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
import com.bumptech.glide.manager.RequestManagerTreeNode as TreeNode
import com.bumptech.glide.load.engine.Resource as FootMarkTrackFetchBlock
import app.imageload.util.BufferFiles
import org.slf4j.Logger
import org.slf4j.ILoggerFactory as LoggerFactory
import app.logging.nop.NopLogger
import app.query.FilterPlan
import app.util.collections.CollectionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.seldevex.android.base.popup.CommonSelectTimeBottomSheet
import java.io.File
import java.io.IOException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.Collections
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException

/**
 * mode is fixed at construction. Only accept and createCryptoInstance read it, and the secondary
 * constructor always sets it to 8.
 */
class ModeSwitchAdapter(val mode: Int) : FileEncoder,
    Lifecycle, RequestManagerFactory, TreeNode, KeyframesWrapper, CellDelegate, LoggerFactory {

    override fun encode(resource: Any?, file: File?, options: EncodeOptions?): Boolean {
        // The resource must wrap a GifDrawable. Any other content fails the cast with
        // ClassCastException rather than returning false.
        val drawable = (resource as FootMarkTrackFetchBlock<*>).get() as GifDrawable
        return try {
            // A read-only view of the drawable's buffer is written, so writing does not move the
            // position of the drawable's own buffer.
            BufferFiles.write(drawable.buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // The warning is only logged when the GifEncoder tag is loggable at that level, but
            // false is returned either way. Callers learn of the failure only through the return
            // value.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun getEncodeStrategy(options: EncodeOptions?): Int {
        return 1
    }

    /**
     * The start of 0 here and the end of 1 below describe the full progress range whatever the
     * content.
     */
    override fun getStartDelayProgress(): Float {
        return 0f
    }

    override fun getEndProgress(): Float {
        return 1f
    }

    /**
     * No progress value ever counts as a change.
     */
    override fun isValueChanged(progress: Float): Boolean {
        return false
    }

    /**
     * Every call throws IllegalStateException, as getCurrentKeyframe does, so this wrapper only
     * works where neither is asked for.
     */
    override fun isCachedValueEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    fun attach(activity: FragmentActivity?) {
    }

    /** The cell-delegate role: an item belongs to the cell when [accept] takes it. */
    override fun matches(item: Any): Boolean = accept(item)

    fun accept(item: Any?): Boolean {
        // Every mode gives the same result: a null item throws NullPointerException through !!,
        // and any other item is accepted. Example: accept(null) with mode 13 throws, while
        // accept("x") returns true.
        return when (mode) {
            12 -> {
                item!!
                true
            }
            13 -> {
                item!!
                true
            }
            14 -> {
                item!!
                true
            }
            else -> {
                item!!
                true
            }
        }
    }

    /**
     * Every name, null included, gets the same shared NopLogger.
     */
    override fun getLogger(name: String?): Logger {
        return NopLogger.INSTANCE
    }

    override fun build(
        glide: Glide,
        lifecycle: Lifecycle,
        treeNode: TreeNode,
        context: Context
    ): RequestManager {
        // A new RequestManager is created on every call, and nothing is cached here.
        return RequestManager(glide, lifecycle, treeNode, context)
    }

    override fun removeListener(listener: LifecycleListener) {
    }

    /**
     * Listeners get onStart immediately and are not kept, so they never see stop or destroy calls.
     * For the same reason, removeListener has nothing to remove.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    override fun getCurrentKeyframe(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /** No request managers hang below this node (Glide's EmptyRequestManagerTreeNode). */
    override fun getDescendants(): Set<RequestManager> = emptySet()

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createCryptoInstance(type: String?, provider: Provider?): Any {
        // mode picks the JCA class: 21 Cipher, 22 KeyAgreement, 23 KeyFactory, 24
        // KeyPairGenerator, 25 Mac, 26 MessageDigest, and any other value Signature. A non-null
        // provider pins the lookup to that provider, and null lets the platform's provider order
        // decide. Example: mode 25, type "HmacSHA256" and provider null give
        // Mac.getInstance("HmacSHA256").
        return when (mode) {
            21 -> {
                provider?.let { Cipher.getInstance(type, it) }
                    ?: (Cipher.getInstance(type))
            }
            22 -> {
                provider?.let { KeyAgreement.getInstance(type, it) }
                    ?: (KeyAgreement.getInstance(type))
            }
            23 -> {
                provider?.let { KeyFactory.getInstance(type, it) }
                    ?: (KeyFactory.getInstance(type))
            }
            24 -> {
                provider?.let { KeyPairGenerator.getInstance(type, it) }
                    ?: (KeyPairGenerator.getInstance(type))
            }
            25 -> {
                provider?.let { Mac.getInstance(type, it) }
                    ?: (Mac.getInstance(type))
            }
            26 -> {
                provider?.let { MessageDigest.getInstance(type, it) }
                    ?: (MessageDigest.getInstance(type))
            }
            else -> {
                provider?.let { Signature.getInstance(type, it) }
                    ?: (Signature.getInstance(type))
            }
        }
    }

    /**
     * Both arguments are ignored, and the result always has mode 8. accept treats mode 8 like any
     * other mode, and createCryptoInstance maps it to Signature.
     */
    constructor(@Suppress("UNUSED_PARAMETER") source: HostComponent?, @Suppress("UNUSED_PARAMETER") manager: FragmentManager?) : this(8) { }

    companion object {
        @JvmStatic
        fun flattenAndFilters(and: AndFilter?): ArrayList<Filter> {
            val newFilters = ArrayList<Filter>()
            if (and != null) {
                for (op in and.children) {
                    if (op is AndFilter) {
                        newFilters.addAll(flattenAndFilters(op))
                    } else {
                        newFilters.add(op)
                    }
                }
            }
            return newFilters
        }

        @JvmStatic
        fun showTimeSelectSheet(
            fragmentManager: FragmentManager,
            dateTimeList: IntArray,
            title: String?,
            select: Int
        ): CommonSelectTimeBottomSheet {
            // select is read as bits. Bit 2 replaces the given list with the fixed config 0 to 5,
            // and bit 8 sets the earliest selectable time to now. Example: select 10 sets both,
            // while select 0 keeps dateTimeList and leaves minMillisecond at 0.
            val dateTimeConfig = if ((select and 2) != 0) intArrayOf(0, 1, 2, 3, 4, 5) else dateTimeList
            var minMillisecond: Long = 0
            if ((select and 8) != 0) {
                minMillisecond = System.currentTimeMillis()
            }
            val instance = CommonSelectTimeBottomSheet()
            // All three values go into the fragment's arguments bundle under these keys.
            // minMillisecond is always present and is 0 when bit 8 is clear.
            instance.arguments = bundleOf(
                "dateTimeConfig" to dateTimeConfig,
                "title" to title,
                "minMillisecond" to minMillisecond
            )
            instance.show(fragmentManager, "TravelBottomMenuSheet")
            return instance
        }

        @JvmStatic
        fun buildFilterSpec(tables: Collection<SortableSource>, filters: List<Filter>): FilterPlan {
            // The plan receives at most one idFilter, one indexFilter and one residualFilter. The
            // LinkedHashSets keep input order and drop filters that compare equal.
            val src = FilterPlan()
            val indexFilters: MutableSet<Filter> = LinkedHashSet()
            val residualFilters: MutableSet<Filter> = LinkedHashSet()

            // only the first equals filter is inspected for the id field
            for (filter in filters) {
                if (filter !is EqualsFilter) {
                    continue
                }
                // Example: for [Gt(age), Eq(name), Eq(_id)] the loop stops at Eq(name), so
                // idFilter stays null even though an _id equality comes later.
                if (filter.key == "_id") {
                    src.idFilter = filter
                }
                break
            }

            val indexFilterCandidates: MutableList<Filter?> = ArrayList()
            for (filter in filters) {
            }

            if (indexFilterCandidates.isNotEmpty()) {
                if (indexFilterCandidates[0] != null) {
                    throw ClassCastException()
                }
                val iterator = tables.iterator()
                if (!iterator.hasNext()) {
                    throw NullPointerException()
                }
                iterator.next()
                throw NullPointerException()
            }

            if (src.idFilter == null && indexFilters.isEmpty()) {
                val indexMap: TreeMap<SortableSource, List<Filter>> =
                    TreeMap(Collections.reverseOrder())

                val iterator = tables.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    throw NullPointerException()
                }

                for ((key, value) in indexMap) {
                    if (value.size > indexFilters.size) {
                        indexFilters.addAll(value)
                        val table = key
                    }
                }
            }

            for (filter in filters) {
                // The condition groups as (EqualsFilter and already in indexFilters) or the id
                // filter itself. A non-equals filter is therefore skipped only when it is the id
                // filter, and everything else goes to the residual set.
                if (filter is EqualsFilter && indexFilters.contains(filter) || filter === src.idFilter) {
                    continue
                }
                residualFilters.add(filter)
            }

            if (indexFilters.isEmpty()) {
                for (filter in residualFilters) {
                }
            }

            val size = indexFilters.size
            var index = 1
            // A single index filter is cast to EqualsFilter and wrapped in a singleton list. With
            // several, the whole ordered set is passed.
            if (size == 1) {
                src.indexFilter = IndexScanFilter(
                    Collections.singletonList(CollectionUtils.first(indexFilters) as EqualsFilter)
                )
            } else if (indexFilters.size > 1) {
                src.indexFilter = IndexScanFilter(indexFilters)
            }

            // A single residual filter is used bare, and two or more are joined by one AndFilter
            // in insertion order. Example: residuals Gt(age) and Eq(name) give AndFilter([Gt(age),
            // Eq(name)]).
            if (residualFilters.size == 1) {
                src.residualFilter = CollectionUtils.first(residualFilters) as Filter
            } else if (residualFilters.size > 1) {
                val filterArray = residualFilters.toTypedArray<Filter>()
                if (filterArray.isEmpty()) {
                    throw FilterException("At least two filters must be specified")
                }
                if (filterArray.size < 2) {
                    throw FilterException("At least two filters must be specified")
                }
                val andFilter = AndFilter(filterArray)
                while (index < filterArray.size) {
                    val filter = filterArray[index]
                    index++
                }
                src.residualFilter = andFilter
            }

            return src
        }

        @JvmStatic
        fun buildFilterTree(tables: Collection<SortableSource>, op: Filter): FilterPlan {
            // An AND is flattened and planned as one list, an OR is split into children, and any
            // other filter is planned as a one-element list.
            when (op) {
                is AndFilter -> {
                    // Because of the flattening, And(a, And(b, c)) is planned exactly like And(a,
                    // b, c).
                    return buildFilterSpec(tables, flattenAndFilters(op))
                }
                is OrFilter -> {
                    val children = op.children
                    val src = FilterPlan()
                    // Only one level of nested OR is merged, into a HashSet that drops duplicates
                    // and loses order. A deeper OR stays in the set as a single filter.
                    val flattenedFilters: MutableSet<Filter> =
                        HashSet()

                    for (fop in children) {
                        if (fop is OrFilter) {
                            flattenedFilters.addAll(fop.children)
                        } else {
                            flattenedFilters.add(fop)
                        }
                    }

                    for (fop in flattenedFilters) {
                        // Each merged child is planned recursively, so an AND child goes through
                        // buildFilterSpec and a nested OR through this branch again.
                        src.subSources.add(buildFilterTree(tables, fop))
                    }

                    // If any sub-plan was built, all of them are discarded and the OR is kept
                    // whole as the residual filter, using its original, unflattened children.
                    // Example: Or(a, Or(b, c)) builds three sub-plans, clears them and sets
                    // residualFilter to OrFilter([a, Or(b, c)]). An OR with one child throws
                    // FilterException here, and one with no children returns an empty plan.
                    val iterator = src.subSources.iterator()
                    if (iterator.hasNext()) {
                        iterator.next()
                        src.subSources.clear()
                        val filterArray = children.toTypedArray<Filter>()
                        if (filterArray.isEmpty()) {
                            throw FilterException("At least two filters must be specified")
                        }
                        if (filterArray.size < 2) {
                            throw FilterException("At least two filters must be specified")
                        }
                        src.residualFilter = OrFilter(filterArray)
                    }

                    return src
                }
                else -> return buildFilterSpec(tables, Collections.singletonList(op))
            }
        }
    }

}
