package app.util.dispatch

/**
 * Makes one kind of primitive from a key (Tink's KeyTypeManager.PrimitiveFactory): [primitiveClass]
 * is the primitive's class and [index] tells the key manager which construction to use.
 */
open class PrimitiveFactory<P>(
    @JvmField val primitiveClass: Class<P>,
    @JvmField val index: Int,
)
