package wrappers

/** Tink's wrapper of a primitive set into one primitive, of any input and output type. */
typealias PrimitiveWrapper = com.google.crypto.tink.internal.PrimitiveWrapper<*, *>
