package fragmentargs

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** A value of the fragment's arguments, read when first used; a missing key throws. */
fun <T> Fragment.argument(key: String): ReadOnlyProperty<Fragment, T> = argumentOf(this, key)

/** A value of the fragment's arguments, or [default] when the arguments lack [key]. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.argument(key: String, default: T): ReadOnlyProperty<Fragment, T> {
    var read = false
    var value: T? = null
    return ReadOnlyProperty { fragment, _ ->
        if (!read) {
            val args = fragment.arguments
            value = if (args != null && args.containsKey(key)) args.get(key) as T else default
            read = true
        }
        value as T
    }
}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> argumentOf(fragment: Fragment, key: String): ReadOnlyProperty<Any?, T> {
    var read = false
    var value: T? = null
    return ReadOnlyProperty { _, _ ->
        if (!read) {
            val args = fragment.requireArguments()
            if (!args.containsKey(key)) throw IllegalArgumentException("Fragment argument \"$key\" is missing")
            value = args.get(key) as T
            read = true
        }
        value as T
    }
}
