package app.args

import androidx.fragment.app.Fragment

/**
 * Reads the argument [key] of [fragment] when first asked (for a lazy property), or [defaultValue] when the
 * arguments lack it. [kind] says which type the caller reads: 0 a Long, 1 a String.
 */
class KeyedArgumentInitializer(
    private val fragment: Fragment,
    private val key: String,
    private val kind: Int,
    private val defaultValue: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        val args = fragment.arguments ?: return defaultValue
        return when (kind) {
            0 -> args.getLong(key, defaultValue as Long)
            else -> args.getString(key, defaultValue as String?)
        }
    }
}
