package records

/** One key-value entry of a store map. */
open class Record(@JvmField val key: Any?, @JvmField val value: Any?)
