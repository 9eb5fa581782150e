/*
 * Reaches the package-private rope string of the shaded protobuf by reflection. The static depth
 * table is read once, when the object is first used. The object then builds a rope from two halves
 * and tests a string's type and balance. The extension properties expose a rope's halves.
 */
package app.bytestrings

import com.google.crypto.tink.shaded.protobuf.ByteString

/**
 * Access to protobuf's rope byte string (com.google.crypto.tink.shaded.protobuf.RopeByteString), which is
 * package-private: its depth table, constructor and halves are reached by reflection (TypedDispatcher.pushRope).
 */
object RopeByteString {
    /**
     * Class.forName throws here if the shaded class is absent, and the object's initialisation
     * fails with it.
     */
    private val ropeClass: Class<*> = Class.forName("com.google.crypto.tink.shaded.protobuf.RopeByteString")

    private fun field(name: String) = ropeClass.getDeclaredField(name).apply { isAccessible = true }

    /**
     * The null receiver works because the field is static.
     */
    val minLengthByDepth: IntArray = field("minLengthByDepth").get(null) as IntArray

    operator fun invoke(left: ByteString, right: ByteString): ByteString {
        // The constructor is looked up again on every call, not cached.
        val c = ropeClass.getDeclaredConstructor(ByteString::class.java, ByteString::class.java)
        c.isAccessible = true
        return c.newInstance(left, right) as ByteString
    }

    fun isRope(s: ByteString): Boolean = ropeClass.isInstance(s)

    fun isBalanced(s: ByteString): Boolean {
        // Method.invoke dispatches to the runtime class's override of this method.
        val m = ByteString::class.java.getDeclaredMethod("isBalanced")
        m.isAccessible = true
        return m.invoke(s) as Boolean
    }
}

val ByteString.totalLength: Int get() = size()
/**
 * Field.get throws IllegalArgumentException unless the receiver is a rope, so check isRope first.
 */
val ByteString.left: ByteString get() = ropeField("left").get(this) as ByteString
val ByteString.right: ByteString get() = ropeField("right").get(this) as ByteString

private fun ropeField(name: String) =
    Class.forName("com.google.crypto.tink.shaded.protobuf.RopeByteString").getDeclaredField(name).apply { isAccessible = true }
