/*
 * Collects static helpers reached through the companion object. They cover lookups on single
 * coroutine-context elements, reading and writing EXIF tags with pixel sizes taken from a
 * bounds-only decode, and picking a channel by capacity and overflow policy. Others check
 * arguments and ASCII case, launch ContainerActivity at a start destination, compute SHA-1 hex
 * digests of files, keep a lazily seeded shared SecureRandom and compute a Poly1305 tag. The only
 * shared state is the secureRandom and seedGenerated pair, which generateRandomBytes creates and
 * seeds once under the class lock. writeExifAttributes calls addImageDimensions before saving, and
 * poly1305Mac builds on readUnsignedIntLE and writeIntLE; the suppression lets the code reach
 * internal declarations such as BufferedChannel and KTypeImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.exifinterface.media.ExifInterface
import app.collections.PersistentList
import app.collections.PersistentListBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element as CoroutineContextElement
import kotlin.coroutines.CoroutineContext as ElementContext
import kotlin.coroutines.EmptyCoroutineContext as EmptyElementContext
import kotlin.coroutines.CoroutineContext.Key
import app.converter.MediaPayload
import org.jsoup.nodes.Element
import app.io.IoExceptions
import app.location.LocationCell
import app.location.LocationPoint2
import app.location2.ObjectPoolFactory
import app.logging.LogConfig
import app.nodes.Node
import app.platform.ApiLevel
import app.reflection.SuppressedHolder
import org.jsoup.select.Evaluator
import org.jsoup.select.Elements
import app.playservices.AppUtils
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel.Factory as ChannelDefaults
import kotlinx.coroutines.channels.ConflatedBufferedChannel as OverflowChannel
import app.validation.NullValueException
import app.validation.RemoveNotAllowedException
import app.validation.ValueException
import com.seldevex.v.ui.ContainerActivity
import kotlinx.collections.immutable.toPersistentList
import org.jsoup.select.Collector
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import java.util.stream.Collectors
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

/**
 * Subclasses supply initialNode and nextNode; every helper lives in the companion and needs no
 * instance.
 */
public abstract class CoreUtils() {

    public abstract fun initialNode(): Node

    public abstract fun nextNode(node: Node): Node

    public companion object {

        /**
         * Set by the background seeding thread in generateRandomBytes once its seed is applied;
         * volatile so the caller sees the write after its timed join returns.
         */
        @JvmField
        @Volatile
        var seedGenerated = false

        /**
         * Shared generator, null until the first generateRandomBytes call creates it under the
         * CoreUtils class lock, then reused.
         */
        @JvmField
        var secureRandom: SecureRandom? = null

        /**
         * A lone element answers only for its own key; any other key yields null.
         */
        @JvmStatic
        fun getElementOrNull(element: CoroutineContextElement, key: Key<*>): CoroutineContextElement? {
            return if (element.key != key) null else element
        }

        /**
         * Removing the element's own key leaves the empty context; any other key leaves the
         * element as it is.
         */
        @JvmStatic
        fun minusKey(element: CoroutineContextElement, key: Key<*>): ElementContext {
            return if (element.key == key) EmptyElementContext else element
        }

        /**
         * Adding the empty context changes nothing, so the element itself is returned instead of a
         * combined context.
         */
        @JvmStatic
        fun plusContext(element: CoroutineContextElement, context: ElementContext): ElementContext {
            return if (context != EmptyElementContext) element + context else element
        }

        /**
         * A single element folds in one step: operation runs once on initial and the element.
         */
        @JvmStatic
        fun fold(element: CoroutineContextElement, initial: Any?, operation: (Any?, CoroutineContextElement) -> Any?): Any? {
            return operation.invoke(initial, element)
        }

        /**
         * Fills the four size tags from a bounds-only decode, so no pixel buffer is allocated; for
         * a 4000x3000 image ImageWidth and PixelXDimension become 4000, ImageLength and
         * PixelYDimension 3000. An empty map or null stream returns at once, leaving the stream
         * open; otherwise the stream is closed here, even when the decode fails or yields no
         * positive size, in which case the map is unchanged.
         */
        @JvmStatic
        public fun addImageDimensions(
            map: TreeMap<String, String>,
            fileInputStream: FileInputStream?,
            addOrientation: Boolean
        ) {
            if (map.isEmpty()) {
                return
            }
            if (fileInputStream == null) {
                return
            }
            try {
                try {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    // With inJustDecodeBounds the call returns no bitmap and only writes the size
                    // into options; the Rect receives padding and is not used.
                    BitmapFactory.decodeStream(fileInputStream, Rect(), options)
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        map["ImageLength"] = "" + options.outHeight
                        map["ImageWidth"] = "" + options.outWidth
                        map["PixelXDimension"] = "" + options.outWidth
                        map["PixelYDimension"] = "" + options.outHeight
                        if (addOrientation) {
                            // Orientation is forced to "0" along with the sizes, replacing any
                            // value the caller put in the map.
                            map["Orientation"] = "0"
                        }
                    }
                } catch (ignored: Throwable) {
                }
            } finally {
                // Closing here consumes the caller's stream, so it cannot be reused after this
                // call.
                try {
                    fileInputStream.close()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }

        /**
         * Writes each map entry as an EXIF attribute of the file at str, adding image sizes first
         * and a DateTime if the file has none, then saves in place. An empty map or a missing file
         * returns with nothing changed. A single rejected attribute is skipped without stopping
         * the rest, and any other failure, including a failed save, is printed and swallowed.
         */
        @JvmStatic
        public fun writeExifAttributes(map: TreeMap<String, String>, str: String) {
            var fileInputStream: FileInputStream?
            try {
                if (map.isEmpty()) {
                    return
                }
                if (!File(str).exists()) {
                    return
                }
                if (TextUtils.isEmpty(str)) {
                    fileInputStream = null
                } else {
                    if (!File(str).exists()) {
                        throw NullPointerException()
                    }
                    fileInputStream = FileInputStream(str)
                }
                // addImageDimensions adds to map, so its size tags are among the entries written
                // below; it also closes fileInputStream.
                addImageDimensions(map, fileInputStream, true)
                val exifInterface = ExifInterface(str)
                for ((key, value) in map.entries) {
                    if (value != null) {
                        try {
                            exifInterface.setAttribute(key, value)
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                if (!exifInterface.hasAttribute("DateTime")) {
                    val now = System.currentTimeMillis()
                    // Locale.US keeps the digits and separators ASCII whatever the device locale;
                    // this DateTime is written only when none exists.
                    exifInterface.setAttribute("DateTime", SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(Date(now)))
                }
                // Without saveAttributes the attributes set above stay only in the in-memory
                // ExifInterface.
                exifInterface.saveAttributes()
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }

        /**
         * Gathers every static String constant named TAG_ on ExifInterface whose value in the
         * stream is non-empty, keyed by tag name in sorted order, so the tag set follows the
         * ExifInterface in use. A failure on one field skips that field; a failure reading the
         * stream returns whatever was gathered, possibly nothing. The stream is always closed
         * before returning.
         */
        @JvmStatic
        public fun readExifTags(stream: FileInputStream): TreeMap<String, String> {
            val map = TreeMap<String, String>()
            try {
                val exifInterface = ExifInterface(stream)
                for (field in ExifInterface::class.java.declaredFields) {
                    if (field.name.startsWith("TAG_")) {
                        field.isAccessible = true
                        try {
                            // A field holding no String fails the safe cast and is skipped; the
                            // receiver argument is ignored for static fields.
                            if (field[ExifInterface::class.java] as? String != null) {
                                val obj = field[ExifInterface::class.java] as String
                                val attribute = exifInterface.getAttribute(obj)
                                if (!TextUtils.isEmpty(attribute)) {
                                    map[obj] = attribute!!
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                }
            } catch (ignored: Throwable) {
            } finally {
                try {
                    stream.close()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            return map
        }

        /**
         * Maps a capacity code and overflow policy to a channel. A positive capacity below
         * Int.MAX_VALUE gives a buffered channel of that size with SUSPEND, else an overflow
         * channel of that size; Int.MAX_VALUE ignores the policy and gives an unbounded buffer. 0
         * gives a zero-buffer channel with SUSPEND, but a one-slot overflow channel with a
         * dropping policy. -1 demands SUSPEND and keeps only the newest value; -2 uses the library
         * default capacity, or one slot for a dropping policy.
         */
        @JvmStatic
        public fun createChannel(i: Int = 0, aVar: BufferOverflow = BufferOverflow.SUSPEND): kotlinx.coroutines.channels.Channel<Any?> {
            var overflowChannel: BufferedChannel<Any?>
            if (i != -2) {
                overflowChannel = if (i != -1) {
                    if (i != 0) {
                        if (i != Int.MAX_VALUE) {
                            if (aVar == BufferOverflow.SUSPEND) {
                                BufferedChannel(i, null)
                            } else {
                                OverflowChannel(i, aVar, null)
                            }
                        } else {
                            BufferedChannel(Int.MAX_VALUE, null)
                        }
                    } else {
                        if (aVar == BufferOverflow.SUSPEND) {
                            BufferedChannel(0, null)
                        } else {
                            OverflowChannel(1, aVar, null)
                        }
                    }
                } else {
                    if (aVar != BufferOverflow.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    OverflowChannel(1, BufferOverflow.DROP_OLDEST, null)
                }
            } else {
                overflowChannel = if (aVar == BufferOverflow.SUSPEND) {
                    BufferedChannel(ChannelDefaults.CHANNEL_DEFAULT_CAPACITY, null)
                } else {
                    OverflowChannel(1, aVar, null)
                }
            }
            return overflowChannel
        }

        /**
         * Int.MIN_VALUE marks absence; every other value, including 0 and negatives, is returned
         * unchanged.
         */
        @JvmStatic
        public fun intOrNullIfMin(value: Int): Int? {
            return if (value == Int.MIN_VALUE) null else value
        }

        /**
         * Removes indices fromIndex until toIndex from the end backwards so each removal leaves
         * the remaining lower indices in place; from 1 to 4 removes 3, 2, then 1. An empty or
         * inverted range removes nothing.
         */
        @JvmStatic
        public fun removeRange(list: MutableList<*>, fromIndex: Int, toIndex: Int) {
            var index = toIndex - 1
            if (fromIndex <= index) {
                while (true) {
                    list.removeAt(index)
                    if (index == fromIndex) {
                        break
                    } else {
                        index--
                    }
                }
            }
        }

        @JvmStatic
        public fun toPersistentList(list: List<Any?>): PersistentList {
            return list.toPersistentList()
        }

        /**
         * Attaching a throwable to itself is skipped, since addSuppressed rejects
         * self-suppression. Below API 19 the call goes through SuppressedHolder.addSuppressed and
         * does nothing if that is null; an unknown level takes the direct call.
         */
        @JvmStatic
        public fun addSuppressedSafely(target: Throwable, exception: Throwable) {
            if (target !== exception) {
                val apiLevel = ApiLevel.sdkInt
                if (apiLevel != null && apiLevel < 19) {
                    SuppressedHolder.addSuppressed?.invoke(target, exception)
                } else {
                    target.addSuppressed(exception)
                }
            }
        }

        /**
         * Prints only while LogConfig.enabled is set; the channel's toString identifies it in the
         * line.
         */
        @JvmStatic
        public fun logChannelOperation(name: String, detail: String, channel: FileChannel) {
            if (LogConfig.enabled) {
                println("IOUtils.$name $detail $channel")
            }
        }

        /**
         * jsoup's Collector walks element and all its descendants, returning each one ruleMatcher
         * accepts, the root included.
         */
        @JvmStatic
        public fun findMatchingInstances(ruleMatcher: Evaluator, element: Element): Elements {
            return Collector.collect(ruleMatcher, element)
        }

        /**
         * Borrows a LocationPoint2 from the pool and overwrites timestamp, position, name,
         * accuracy and speed from the cell's location; any other state stays as the pooled object
         * held it, and the object stays borrowed after return.
         */
        @JvmStatic
        public fun buildLocationInfo(cell: LocationCell, pool: ObjectPoolFactory): LocationPoint2 {
            val bool = pool.pool.borrowObject() as LocationPoint2
            val info = cell.location
            bool.timestamp = info.timeStamp
            bool.latitude = info.latLong.latitude
            bool.longitude = info.latLong.longitude
            bool.name = info.poiName
            bool.accuracy = info.accuracy
            bool.speed = info.speed
            return bool
        }

        /**
         * Rethrows VM errors such as OutOfMemoryError, thread death and class-linking failures,
         * and returns normally for everything else, so callers can put it first in a broad catch
         * block.
         */
        @JvmStatic
        public fun rethrowIfFatal(e: Throwable) {
            if (e is VirtualMachineError) {
                throw e
            }
            if (e is ThreadDeath) {
                throw e
            }
            if (e is LinkageError) {
                throw e
            }
        }

        /**
         * A class is its own erasure; a type parameter is erased through its bounds, recursing via
         * jvmErasureOfType, so for T : U with U : Number the result is Number. Any other
         * classifier throws.
         */
        @JvmStatic
        public fun jvmErasure(e1: KClassifier): KClass<*> {
            // For a type parameter, the first upper bound that is a real class wins. Otherwise the
            // first bound is used, and with no bounds the result is Any.
            if (e1 !is KClass<*>) {
                if (e1 is KTypeParameter) {
                    val upperBounds = e1.upperBounds
                    // Prefer a bound that is a real class over interfaces and annotations
                    val kType = upperBounds.firstOrNull {
                        // The cast assumes reflection's own KType implementation; any other KType
                        // throws ClassCastException here.
                        val descriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                        descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
                    } ?: upperBounds.firstOrNull()
                    return if (kType != null) jvmErasureOfType(kType) else Any::class
                }
                throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $e1")
            }
            return e1
        }

        /**
         * A type with no classifier throws rather than defaulting to Any.
         */
        @JvmStatic
        public fun jvmErasureOfType(type: KType): KClass<*> {
            return type.classifier?.let { jvmErasure(it) } ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
        }

        /**
         * Launches ContainerActivity with args.value under startDestination, then merges
         * args.payload; payload keys go in afterwards, so a payload entry named startDestination
         * would replace it. A payload that is not a Bundle throws ClassCastException at the cast.
         */
        @JvmStatic
        public fun startContainerWithArgs(context: Context, args: MediaPayload) {
            val intent = Intent(context, ContainerActivity::class.java)
            val integer = args.value
            intent.putExtras(
                bundleOf(
                    Pair("startDestination", integer)
                )
            )
            val extra = args.payload as Bundle?
            if (extra != null) {
                intent.putExtras(extra)
            }
            ContextCompat.startActivity(context, intent, null)
        }

        /**
         * Same intent as startContainerWithArgs, started from an Activity so the new screen joins
         * that activity's task.
         */
        @JvmStatic
        public fun startContainerFromActivity(activity: Activity, args: MediaPayload) {
            val intent = Intent(activity, ContainerActivity::class.java)
            val integer = args.value
            intent.putExtras(
                bundleOf(
                    Pair("startDestination", integer)
                )
            )
            val extra = args.payload as Bundle?
            if (extra != null) {
                intent.putExtras(extra)
            }
            ContextCompat.startActivity(activity, intent, null)
        }

        /**
         * Opens the welcome destination with an empty payload; FLAG_ACTIVITY_SINGLE_TOP hands the
         * intent to ContainerActivity when it is already on top instead of stacking a second
         * instance.
         */
        @JvmStatic
        public fun startContainerFromContext(context: Context) {
            val args = MediaPayload(com.seldevex.v.R.id.welcome_fragment, bundleOf())
            val intent = Intent(context, ContainerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val integer = args.value
            intent.putExtras(
                bundleOf(
                    Pair("startDestination", integer)
                )
            )
            val extra = args.payload as Bundle?
            if (extra != null) {
                intent.putExtras(extra)
            }
            ContextCompat.startActivity(context, intent, null)
        }

        /**
         * Checks one element of an iterable field: strings pass, a nested iterable or array throws
         * RemoveNotAllowedException, anything else ValueException naming fieldName.
         */
        @JvmStatic
        public fun requireStringValues(value: Any, fieldName: String) {
            if (value !is String) {
                if (value is Iterable<*> || value.javaClass.isArray) {
                    throw RemoveNotAllowedException("Nested iterables are not supported")
                }
                throw ValueException("Each value in the iterable field $fieldName must be a string")
            }
        }

        /**
         * Here the nesting check runs first, so a value that is both Iterable and Comparable is
         * rejected as nested.
         */
        @JvmStatic
        public fun requireComparableValues(value: Any, fieldName: String) {
            if (value is Iterable<*> || value.javaClass.isArray) {
                throw RemoveNotAllowedException("Nested iterables are not supported")
            }
            if (value !is Comparable<*>) {
                throw ValueException("Each value in the iterable field $fieldName must implement Comparable")
            }
        }

        /**
         * Raises the app's NullValueException with message, not Kotlin's IllegalArgumentException.
         */
        @JvmStatic
        public fun requireNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullValueException(message)
            }
        }

        /**
         * Adds in 64-bit and checks that narrowing loses nothing; Int.MAX_VALUE + 1 gives
         * 2147483648L, which narrows to -2147483648, so the mismatch throws.
         */
        @JvmStatic
        public fun checkedAdd(a: Int, b: Int): Int {
            val result = a.toLong() + b
            val i = result.toInt()
            if (result != i.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return i
        }

        /**
         * Only A to Z change, by flipping bit 32 ('A' 65 becomes 'a' 97); non-ASCII letters stay
         * as they are, so the result never depends on the default locale. A string without ASCII
         * capitals is returned as the same instance, uncopied.
         */
        @JvmStatic
        public fun toLowerAscii(s: String): String {
            val length = s.length
            return if (!s.any { it in 'A'..'Z' }) {
                s
            } else {
                val charArray = s.toCharArray()
                var i = 0
                while (i < length) {
                    val c = charArray[i]
                    charArray[i] = if (c in 'A'..'Z') (c.code xor 32).toChar() else c
                    i++
                }
                String(charArray)
            }
        }

        /**
         * Only ASCII letters match across case. (c or 32) - 97 maps 'A' and 'a' to 0 and 'Z' and
         * 'z' to 25, and the toChar cast wraps anything below 'a' to a large value, so only letter
         * pairs with equal indexes pass; 'Q' and 'q' both give 16, while '@' gives 96 - 97,
         * wrapping to 65535 and failing.
         */
        @JvmStatic
        public fun equalsIgnoreAsciiCase(a: String, b: String): Boolean {
            val length = a.length
            if (a === b) {
                return true
            }
            if (length != b.length) {
                return false
            }
            for (i in 0 until length) {
                val c1 = a[i]
                val c2 = b[i]
                if (c1 != c2 && (((c1.code or 32) - 97).toChar().code >= 26 || ((c1.code or 32) - 97).toChar() != ((c2.code or 32) - 97).toChar())) {
                    return false
                }
            }
            return true
        }

        /**
         * Mirror of toLowerAscii for a to z; 'z' 122 xor 32 gives 'Z' 90.
         */
        @JvmStatic
        public fun toUpperAscii(s: String): String {
            val length = s.length
            return if (!s.any { it in 'a'..'z' }) {
                s
            } else {
                val charArray = s.toCharArray()
                var i = 0
                while (i < length) {
                    val c = charArray[i]
                    charArray[i] = if (c in 'a'..'z') (c.code xor 32).toChar() else c
                    i++
                }
                String(charArray)
            }
        }

        /**
         * Whatever AppUtils.isNullOrEmpty accepts as empty raises NullValueException with message.
         */
        @JvmStatic
        public fun requireNotBlank(value: String?, message: String) {
            if (AppUtils.isNullOrEmpty(value)) {
                throw NullValueException(message)
            }
        }

        /**
         * Both must be positive. The message names only size when the two are equal: (0, 0) gives
         * "size 0 must be greater than zero.", while (3, 0) names both.
         */
        @JvmStatic
        public fun checkWindowSizeAndStep(size: Int, step: Int) {
            if (size <= 0 || step <= 0) {
                throw IllegalArgumentException(
                    (
                        if (size != step) {
                            "Both size $size and step $step must be greater than zero."
                        } else {
                            "size $size must be greater than zero."
                        }
                    ).toString()
                )
            }
        }

        /**
         * Joins four bytes from offset, least significant first, masking each with 255 so negative
         * bytes do not sign-extend; the final mask keeps the result in 0 to 4294967295, so FF 00
         * 00 80 gives 2147483903, not a negative number. offset + 3 must lie inside data.
         */
        @JvmStatic
        public fun readUnsignedIntLE(data: ByteArray, offset: Int): Long {
            return ((data[offset + 3].toInt() and 255) shl 24 or ((data[offset + 2].toInt() and 255) shl 16) or ((data[offset + 1].toInt() and 255) shl 8) or (data[offset].toInt() and 255)).toLong() and 4294967295L
        }

        /**
         * Writes the low 32 bits of value as four little-endian bytes and drops the rest;
         * 0x100000001 writes 01 00 00 00.
         */
        @JvmStatic
        public fun writeIntLE(output: ByteArray, value: Long, offset: Int) {
            var value = value
            for (i in 0..3) {
                output[i + offset] = (value and 255).toByte()
                value = value shr 8
            }
        }

        /**
         * The message goes to standard output and the stack trace to standard error.
         */
        @JvmStatic
        public fun logWarning(message: String, e: Exception) {
            println("Warning: $message")
            e.printStackTrace()
        }

        /**
         * Returns 8 random bytes from the shared generator, creating and seeding it on first use
         * under the CoreUtils class lock so concurrent first calls build only one; later calls
         * just read the field under the lock and draw outside it.
         */
        @JvmStatic
        public fun generateRandomBytes(): ByteArray {
            val bytes = ByteArray(8)
            var random: SecureRandom?
            synchronized(CoreUtils::class.java) {
                random = secureRandom
                if (random == null) {
                    try {
                        // Requesting SHA1PRNG by name throws where no provider offers it; the
                        // outer catch then uses a default SecureRandom.
                        secureRandom = SecureRandom.getInstance("SHA1PRNG")
                        // Seeds the generator from the platform entropy source in the background
                        val seeder = Runnable {
                            val seed = SecureRandom().generateSeed(20)
                            synchronized(secureRandom!!) {
                                secureRandom!!.setSeed(seed)
                            }
                            seedGenerated = true
                        }
                        try {
                            // A daemon thread with a 400 ms join bounds how long the first call
                            // waits for platform entropy and never keeps the process alive.
                            val thread = Thread(seeder, "Generate Seed")
                            thread.isDaemon = true
                            thread.start()
                            Thread.yield()
                            try {
                                thread.join(400L)
                            } catch (e: InterruptedException) {
                                logWarning("InterruptedException", e)
                            }
                            // If the background seed has not arrived in time, a seed from timing
                            // and runtime state is mixed in now; a late background seed is still
                            // added, since setSeed supplements rather than replaces existing seed
                            // material.
                            if (!seedGenerated) {
                                val seed = generateAlternativeSeed()
                                synchronized(secureRandom!!) {
                                    secureRandom!!.setSeed(seed)
                                }
                            }
                        } catch (e: SecurityException) {
                            // When no thread may be created, seeding runs on the caller's thread
                            // instead.
                            seeder.run()
                            generateAlternativeSeed()
                        }
                    } catch (e: Exception) {
                        logWarning("SecureRandom", e)
                        // Any other setup failure falls back to a platform-default SecureRandom,
                        // which seeds itself.
                        secureRandom = SecureRandom()
                    }
                    random = secureRandom
                }
            }
            random!!.nextBytes(bytes)
            return bytes
        }

        /**
         * Serializes both clocks, an object hash, memory figures, the system properties text, the
         * local host name and its addresses, and 16 timer-jitter counts into one byte array. Host
         * lookup goes through reflection and any failure there is ignored; a properties failure is
         * logged and skipped. An IOException yields a one-byte array instead.
         */
        @JvmStatic
        public fun generateAlternativeSeed(): ByteArray {
            return try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val dataOutputStream = DataOutputStream(byteArrayOutputStream)
                dataOutputStream.writeLong(System.currentTimeMillis())
                dataOutputStream.writeLong(System.nanoTime())
                dataOutputStream.writeInt(Any().hashCode())
                val runtime = Runtime.getRuntime()
                dataOutputStream.writeLong(runtime.freeMemory())
                dataOutputStream.writeLong(runtime.maxMemory())
                dataOutputStream.writeLong(runtime.totalMemory())
                try {
                    val properties = System.getProperties()
                    val propertiesText = properties.toString()
                    dataOutputStream.writeInt(propertiesText.length)
                    dataOutputStream.write(propertiesText.toByteArray(Charsets.UTF_8))
                } catch (e: java.lang.Exception) {
                    logWarning("generateAlternativeSeed", e)
                }
                try {
                    val inetAddressClass = Class.forName("java.net.InetAddress")
                    val hostName = inetAddressClass.getMethod("getLocalHost").invoke(null).let { inetAddressClass.getMethod("getHostName").invoke(it).toString() }
                    dataOutputStream.writeUTF(hostName)
                    val addresses = inetAddressClass.getMethod("getAllByName", String::class.java).invoke(null, hostName) as Array<*>
                    val getAddress = inetAddressClass.getMethod("getAddress")
                    for (obj in addresses) {
                        dataOutputStream.write(getAddress.invoke(obj) as ByteArray)
                    }
                } catch (ignored: Throwable) {
                }
                // Each of the 16 rounds counts spins until currentTimeMillis ticks, so the counts
                // vary with scheduling and clock granularity.
                for (i in 0..15) {
                    val currentTimeMillis = System.currentTimeMillis()
                    var i2 = 0
                    while (currentTimeMillis == System.currentTimeMillis()) {
                        i2++
                    }
                    dataOutputStream.writeInt(i2)
                }
                dataOutputStream.close()
                byteArrayOutputStream.toByteArray()
            } catch (e2: IOException) {
                logWarning("generateAlternativeSeed", e2)
                ByteArray(1)
            }
        }

        /**
         * Copies at most j bytes in chunks of up to 4096, stopping early at end of input, and
         * returns the count copied; j = 10000 reads up to 4096, 4096 and 1808. j = 0 copies
         * nothing; a negative j fails allocating the buffer. Every exception is rethrown through
         * IoExceptions.wrap.
         */
        @JvmStatic
        @Throws(IOException::class)
        public fun copyStream(inputStream: InputStream, outputStream: ByteArrayOutputStream, j: Long): Long {
            try {
                var length = Math.min(j, 4096L).toInt()
                val bArr = ByteArray(length)
                var longValue = 0L
                var longValue2 = j
                while (longValue2 > 0) {
                    val read = inputStream.read(bArr, 0, length)
                    if (read < 0) {
                        break
                    }
                    outputStream.write(bArr, 0, read)
                    longValue += read.toLong()
                    longValue2 -= read.toLong()
                    length = Math.min(longValue2, 4096L).toInt()
                }
                return longValue
            } catch (e: java.lang.Exception) {
                throw IoExceptions.wrap(e)
            }
        }

        /** SHA-1 of at most the first 1024 bytes of the file, as hex. */
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        public fun sha1OfFileHead(path: String): String? {
            // An empty path returns null before opening anything; a missing file throws from
            // FileInputStream.
            if (path.length == 0) {
                return null
            }
            FileInputStream(path).use { stream ->
                val buffer = ByteArray(1024)
                val digest = MessageDigest.getInstance("SHA-1")
                // One read call is made, so the digest covers exactly the bytes it returns, up to
                // 1024; an empty file gives the SHA-1 of no input.
                val read = stream.read(buffer)
                if (read > 0) {
                    digest.update(buffer, 0, read)
                }
                val sha1Bytes = digest.digest()
                // Each digest byte, negative ones included, becomes two lowercase hex digits, 40
                // characters in all.
                return sha1Bytes.joinToString("") { "%02x".format(it) }
            }
        }

        /**
         * Streams the whole file through SHA-1 in 102400-byte chunks until read returns -1, so
         * memory stays fixed for any file size; output has the same 40-character hex form as
         * sha1OfFileHead, and an empty path returns null.
         */
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        public fun sha1OfFile(path: String): String? {
            if (path.length == 0) {
                return null
            }
            FileInputStream(path).use { stream ->
                val buffer = ByteArray(102400)
                val digest = MessageDigest.getInstance("SHA-1")
                var read = 0
                while (read != -1) {
                    read = stream.read(buffer)
                    if (read > 0) {
                        digest.update(buffer, 0, read)
                    }
                }
                val sha1Bytes = digest.digest()
                return sha1Bytes.joinToString("") { "%02x".format(it) }
            }
        }

        /**
         * Captures everything printStackTrace writes, causes and suppressed exceptions included.
         */
        @JvmStatic
        fun stackTraceToString(e: Exception): String {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            e.printStackTrace(printWriter)
            printWriter.flush()
            return stringWriter.toString()
        }

        /** Poly1305 one-time authenticator over 26-bit limbs; the key is r (clamped) followed by s. */
        @JvmStatic
        public fun poly1305Mac(key: ByteArray, message: ByteArray): ByteArray {
            // Bytes 0 to 15 of the key form r and bytes 16 to 31 form s.
            if (key.size != 32) {
                throw IllegalArgumentException("The key length in bytes must be 32.")
            }
            // r becomes five 26-bit limbs read at byte offsets 0, 3, 6, 9 and 12 and shifted by 0,
            // 2, 4, 6 and 8 to realign; each mask keeps at most 26 bits and also clears the
            // clamped bits, the top limb keeping 20.
            val r0 = readUnsignedIntLE(key, 0) and 67108863L
            val r1 = (readUnsignedIntLE(key, 3) shr 2) and 67108611L
            val r2 = (readUnsignedIntLE(key, 6) shr 4) and 67092735L
            val r3 = (readUnsignedIntLE(key, 9) shr 6) and 66076671L
            val r4 = (readUnsignedIntLE(key, 12) shr 8) and 1048575L
            // Multiplying by 5 folds reduction into the product: 2^130 is congruent to 5 modulo
            // 2^130 - 5, so a term landing at or above 2^130 reappears lower, times 5.
            val r12 = r1 * 5
            val r22 = r2 * 5
            val r32 = r3 * 5
            val r42 = r4 * 5
            // Holds 16 message bytes plus one extra byte, so the appended 1 of a full block has a
            // slot at index 16.
            val bArr = ByteArray(17)
            var h0 = 0L
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            var i = 0
            // Each pass adds one block of up to 16 bytes to h and multiplies by r modulo 2^130 -
            // 5.
            while (i < message.size) {
                var min = Math.min(16, message.size - i)
                System.arraycopy(message, i, bArr, 0, min)
                // The 1 ends the block: a full block puts it at byte 16, bit 128; a 5-byte tail
                // puts it at byte 5 and zeroes bytes 6 to 16, clearing the previous block's data.
                bArr[min] = 1
                if (min != 16) {
                    min++
                    Arrays.fill(bArr, min, 17, 0.toByte())
                }
                val b0 = h0 + (readUnsignedIntLE(bArr, 0) and 67108863L)
                val b1 = h1 + ((readUnsignedIntLE(bArr, 3) shr 2) and 67108863L)
                val b2 = h2 + ((readUnsignedIntLE(bArr, 6) shr 4) and 67108863L)
                val b3 = h3 + ((readUnsignedIntLE(bArr, 9) shr 6) and 67108863L)
                // Byte 16 shifted by 24 lands at bit 128 of the top limb, which starts at bit 104;
                // for a short block it is 0.
                val b4 = h4 + (((readUnsignedIntLE(bArr, 12) shr 8) and 67108863L) or (bArr[16].toInt() shl 24).toLong())
                // Schoolbook product of b and r; each d adds the bits above 26 of the one before,
                // carrying them upward.
                val d0 = b4 * r12 + (b3 * r22 + (b2 * r32 + (b1 * r42 + b0 * r0)))
                val d1 = b4 * r22 + (b3 * r32 + (b2 * r42 + (b1 * r0 + b0 * r1))) + (d0 shr 26)
                val d2 = b4 * r32 + (b3 * r42 + (b2 * r0 + (b1 * r1 + b0 * r2))) + (d1 shr 26)
                val d3 = b4 * r42 + (b3 * r0 + (b2 * r1 + (b1 * r2 + b0 * r3))) + (d2 shr 26)
                val d4 = b4 * r0 + (b3 * r1 + (b2 * r2 + (b1 * r3 + b0 * r4))) + (d3 shr 26)
                h4 = d4 and 67108863L
                // The carry out of the top limb is worth 2^130 and so re-enters the bottom limb
                // times 5.
                val carry = (d4 shr 26) * 5 + (d0 and 67108863L)
                h1 = (d1 and 67108863L) + (carry shr 26)
                i += 16
                h2 = d2 and 67108863L
                h3 = d3 and 67108863L
                h0 = carry and 67108863L
            }
            // A final carry pass brings each limb back to 26 bits, folding top overflow into g0
            // times 5.
            val t2 = h2 + (h1 shr 26)
            val g2 = t2 and 67108863L
            val t3 = h3 + (t2 shr 26)
            val g3 = t3 and 67108863L
            val t4 = h4 + (t3 shr 26)
            val g4 = t4 and 67108863L
            val t0 = (t4 shr 26) * 5 + h0
            val g0 = t0 and 67108863L
            val g1 = (h1 and 67108863L) + (t0 shr 26)
            // h + 5 - 2^130; its sign selects between h and the reduced value
            val p0 = g0 + 5
            val p1 = g1 + (p0 shr 26)
            val p2 = g2 + (p1 shr 26)
            val p3 = g3 + (p2 shr 26)
            val p4 = g4 + (p3 shr 26) - 67108864L
            // useOriginal is all ones when p4 is negative, that is when h is below 2^130 - 5, and
            // zero otherwise; the masks then pick each limb without branching.
            val useOriginal = p4 shr 63
            val useReduced = useOriginal.inv()
            val m1 = (g1 and useOriginal) or (p1 and 67108863L and useReduced)
            val m2 = (g2 and useOriginal) or (p2 and 67108863L and useReduced)
            val m3 = (g3 and useOriginal) or (p3 and 67108863L and useReduced)
            // The chosen value is repacked from 26-bit limbs into four 32-bit words and s is added
            // word by word, each passing its carry (f shr 32) up; the carry out of the top word is
            // dropped, so the sum is taken modulo 2^128.
            val f0 = readUnsignedIntLE(key, 16) + (((g0 and useOriginal) or (p0 and 67108863L and useReduced) or (m1 shl 26)) and 4294967295L)
            val f1 = readUnsignedIntLE(key, 20) + (((m1 shr 6) or (m2 shl 20)) and 4294967295L) + (f0 shr 32)
            val f2 = readUnsignedIntLE(key, 24) + (((m2 shr 12) or (m3 shl 14)) and 4294967295L) + (f1 shr 32)
            val f3 = (readUnsignedIntLE(key, 28) + (((((p4 and useReduced) or (g4 and useOriginal)) shl 8) or (m3 shr 18)) and 4294967295L) + (f2 shr 32)) and 4294967295L
            // The tag is those four words written little-endian, 16 bytes.
            val mac = ByteArray(16)
            writeIntLE(mac, f0 and 4294967295L, 0)
            writeIntLE(mac, f1 and 4294967295L, 4)
            writeIntLE(mac, f2 and 4294967295L, 8)
            writeIntLE(mac, f3, 12)
            return mac
        }
    }
}
