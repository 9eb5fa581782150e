/*
 * Pairs one untyped payload with one int, and the constructor and the methods called decide what
 * they mean. transform treats them as a compress format and a quality. append, ensureCapacity,
 * release and toString treat them as a CharArray and its used length. openStream treats them as a
 * Context and a raw resource id. Each of these methods casts payload to the type it expects, so
 * calling one on an instance built for another role fails at the cast or the !! check. toString
 * reads the buffer only when kind is 1.
 */
package app.converter

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import app.arraypool.ArrayPoolConfig
import app.arraypool.ArrayPoolHolder
import app.encode.EncodeOptions
import app.fetch.FootMarkTrackFetchBlock
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.Preconditions
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Holds a [payload] and an int [value] whose meaning depends on [kind]: a bitmap compress format
 * and its quality, a growing character buffer and its length, or a context and a raw resource id.
 */
class MediaPayload(val kind: Int) :
    ResourceTransformer {
    var payload: Any? = null
    var value = 0

    constructor(payload: Any?, value: Int, kind: Int) : this(kind) {
        this.payload = payload
        this.value = value
    }

    constructor(result: ConnectionResult, value: Int) : this(4) {
        Preconditions.checkNotNull(result)
        payload = result
        this.value = value
    }

    /** Default constructor creates instance of Bitmap.CompressFormat.JPEG and quality 100.  */
    constructor() : this(0) {
        payload = Bitmap.CompressFormat.JPEG
        value = 100
    }

    constructor(value: Int, bundle: Bundle) : this(3) {
        this.value = value
        payload = bundle
    }

    /**
     * Compresses the wrapped bitmap with payload as the format and value as the quality, which are
     * JPEG and 100 from the no-argument constructor. It recycles the input only after compression
     * and returns the bytes.
     */
    override fun transform(resource: FootMarkTrackFetchBlock, options: EncodeOptions): FootMarkTrackFetchBlock {
        val bitmap = resource.get() as Bitmap
        val stream = ByteArrayOutputStream()
        bitmap.compress((payload as Bitmap.CompressFormat?)!!, value, stream)
        resource.recycle()
        return BytesResource(stream.toByteArray())
    }

    fun ensureCapacity(value: Int, minimum: Int) {
        val expectedLength = value + minimum
        val src = payload as CharArray?
        val srcLen = src!!.size
        // Grows even when the buffer would be exactly full; the new size is the larger of twice
        // the used length and expectedLength. Example: size 16, value 10, minimum 6 gives expected
        // 16, so the buffer grows to max(20, 16) = 20.
        if (srcLen <= expectedLength) {
            val newCapacity1 = value * 2
            val newCapacity2 = if (expectedLength < newCapacity1) newCapacity1 else expectedLength
            this.payload = src.copyOf(newCapacity2)
        }
    }

    // Returns the buffer to the shared pool while the pool stays below its size limit.
    fun release() {
        val array = this.payload as CharArray?
        val list = ArrayPoolHolder.instance
        // The size check and the add happen together under the pool's lock, and a buffer that
        // would reach MAX_SIZE is simply not kept.
        synchronized(list) {
            val size = list.currentSize
            if (array!!.size + size < ArrayPoolConfig.MAX_SIZE) {
                list.currentSize = size + array.size
                list.deque.addLast(array)
            }
        }
    }

    fun append(str: String?) {
        val len = str!!.length
        if (len == 0) {
            return
        }
        ensureCapacity(value, len)
        // The copy at offset value fits because ensureCapacity ran first; value then marks the new
        // end of the text.
        str.toCharArray(this.payload as CharArray, value, 0, str.length)
        value += len
    }

    fun openStream(): InputStream {
        val context = payload as Context?
        val resources = context!!.resources
        return resources.openRawResource(value)
    }

    override fun toString(): String {
        if (kind != 1) return super.toString()
        val internal = payload as CharArray?
        return String(internal!!, 0, value)
    }
}
