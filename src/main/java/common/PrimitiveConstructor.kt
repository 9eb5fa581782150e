package common

/** Tink's constructor of a primitive from a key, of any key and primitive type. */
typealias PrimitiveConstructor = com.google.crypto.tink.internal.PrimitiveConstructor<*, *>
