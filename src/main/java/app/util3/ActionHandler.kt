/*
 * Implements five unrelated callbacks in one class: jsoup text extraction, stream-to-file
 * encoding, item clicks, loading the trip tips list and describing a package fragment. Each
 * constructor fixes mode and target, and each callback casts target to the type it needs. A
 * handler therefore only works for the callback matching how it was built, and a mismatched call
 * throws ClassCastException. Only onItemClick and toString read mode.
 */
package app.util3

import app.travel.schedule.catch
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.CellClickCallback as ViewActionHandler
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import app.callback.LoadCallback
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import app.descriptors.packages.PackageFragment
import app.encode.EncodeOptions
import app.encode.Encoder
import org.jsoup.internal.StringUtil
import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeVisitor
import listener.ItemClickListener
import app.listeners.Listener
import app.travel.schedule.FlowCatchHandler
import androidx.lifecycle.ViewModelProvider
import app.trip.data.TripTipsRepository
import app.trip.data.ViewPositions
import app.ui.history.TipsListLifecycleCollectCoroutine
import com.seldevex.datasource.UserSession
import com.seldevex.v.ui.main.vm.MainViewModel
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/** Shared implementation of several callbacks; [mode] selects the behaviour, [target] holds its state. */
class ActionHandler : Encoder<Any>, ItemClickListener, LoadCallback, NodeVisitor, SourceElement {

    @JvmField
    val mode: Int

    @JvmField
    val target: Any

    /**
     * The caller must pair mode with a target of the type that the intended callback casts to.
     */
    constructor(target: Any, mode: Int) {
        this.mode = mode
        this.target = target
    }

    /**
     * Mode 7 marks a package fragment, which toString prints together with its binary class names.
     */
    constructor(packageFragment: PackageFragment) {
        mode = 7
        target = packageFragment
    }

    constructor() {
        mode = 0
        target = Debouncer(500L)
    }

    override fun load() {
        // Target must be the history list activity; the MainViewModel is scoped to that activity.
        val activity = target as TripTipsHistoryListActivity
        val tips = ViewModelProvider(activity)[MainViewModel::class.java].repository
            .observeTipsByUid(UserSession.getUid(), false)
        // Upstream errors from the tips flow are handled by FlowCatchHandler, so they do not reach
        // the collecting coroutine.
        val caught = tips.catch(FlowCatchHandler(3, 22, null))
        val mapped = caught // the repository already maps the rows to TripTipsVo
        val state = Lifecycle.State.CREATED
        val lifecycleScope = activity.lifecycleScope
        val lifecycle = activity.lifecycle
        // The collecting coroutine receives a reference to its own job
        val jobRef = Ref.ObjectRef<Job?>()
        // The ref is filled with the Job that launch returns, so the collecting block can refer to
        // its own job.
        jobRef.element = lifecycleScope.launch(
            block = TipsListLifecycleCollectCoroutine(lifecycle, state, mapped, jobRef, activity)
        )
    }

    override fun head(node: Node, depth: Int) {
        // Called on entering each node during traversal; together with tail this turns
        // <p>a</p><p>b</p> into "a b", because the second p adds the space before b.
        val builder = target as StringBuilder
        if (node is TextNode) {
            val text = node.text()
            // Text outside whitespace-preserving ancestors is collapsed, dropping a leading space
            // when the builder already ends in one; CDATA and preformatted text are copied
            // verbatim.
            if (!preserveWhitespace(node.parentNode()) && node !is CDataNode) {
                StringUtil.appendNormalisedWhitespace(builder, text, lastCharIsWhitespace(builder))
            } else {
                builder.append(text)
            }
        } else if (node is Element) {
            if (builder.length > 0 && (node.tag().isBlock || node.normalName() == "br") && !lastCharIsWhitespace(builder)) {
                builder.append(' ')
            }
        }
    }

    override fun tail(node: Node, depth: Int) {
        if (node is Element) {
            val next = node.nextSibling()
            // A block element followed by text or an inline element needs a trailing space, so
            // <div>a</div>b gives "a b" rather than "ab".
            if (node.tag().isBlock && (next is TextNode || (next is Element && !next.tag().formatAsBlock()))) {
                val builder = target as StringBuilder
                if (!lastCharIsWhitespace(builder)) {
                    builder.append(' ')
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int, item: Any?) {
        // Every mode converts the position through ViewPositions first; mode 6 forwards to a
        // Listener target, all other modes to a CellClickCallback target.
        when (mode) {
            2 -> {
                val adapterPosition = ViewPositions.resolvePosition(view, position, item)
                (target as ViewActionHandler).invoke(view, adapterPosition, item)
            }
            5 -> {
                val adapterPosition = ViewPositions.resolvePosition(view, position, item)
                (target as ViewActionHandler).invoke(view, adapterPosition, item)
            }
            6 -> {
                val adapterPosition = ViewPositions.resolvePosition(view, position, item)
                (target as Listener).invoke(view, adapterPosition, item)
            }
            else -> {
                val adapterPosition = ViewPositions.resolvePosition(view, position, item)
                (target as ViewActionHandler).invoke(view, adapterPosition, item)
            }
        }
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val arrayPool = target as ByteArrayPool
        // A 64 KiB buffer is borrowed from the pool and handed back in finally on every path.
        val buffer = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            // Returns true once the whole stream is copied; the input stream is left open for the
            // caller.
            return true
        } catch (e: IOException) {
            // The failure is logged only when debug logging is enabled for the tag, and false
            // tells the caller the file may hold only part of the data.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (_: IOException) {
                }
            }
            arrayPool.put(buffer)
        }
    }

    /** Mode 7 stands for the source of a Java package's Kotlin binary classes, which has no source file. */
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE

    /** Whether [node] or one of its five nearest ancestors keeps its whitespace (pre, textarea), as jsoup's Element does. */
    private fun preserveWhitespace(node: Node?): Boolean {
        var element = node as? Element ?: return false
        // The node itself counts as the first of six checks, so text in <pre><b>x</b></pre> starts
        // at b and finds pre on the second check.
        for (i in 0 until 6) {
            if (element.tag().preserveWhitespace()) return true
            element = element.parent() ?: return false
        }
        return false
    }

    /** Whether the text ends in a space, as jsoup's TextNode checks before adding one. */
    private fun lastCharIsWhitespace(builder: StringBuilder): Boolean =
        builder.isNotEmpty() && builder[builder.length - 1] == ' '

    override fun toString(): String {
        return when (mode) {
            // Prints the fragment followed by the keys of its binary classes; other modes keep the
            // default Object text.
            7 -> {
                val fragment = target as PackageFragment
                val classes = fragment.`getBinaryClasses$descriptors_jvm`()
                "$fragment: ${classes.keys}"
            }
            else -> super.toString()
        }
    }
}
