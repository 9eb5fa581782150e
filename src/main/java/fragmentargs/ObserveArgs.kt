package fragmentargs

import androidx.fragment.app.Fragment

/** A String argument [key] of the fragment, "" when absent ([observeFragmentStringArg]). */
fun Fragment.observeStringArg(key: String): Lazy<String> = observeFragmentStringArg(key)

/** A Long argument [key] of the fragment, 0 when absent; read when first used. */
fun Fragment.observeFragmentLongArg(key: String): Lazy<Long> =
    lazy(LazyThreadSafetyMode.NONE) { arguments?.getLong(key, 0L) ?: 0L }

/** The fragment's "day" argument (a 1-based day of the trip), 0 when absent; read when first used. */
fun Fragment.observeDayArg(): Lazy<Int> =
    lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt("day", 0) ?: 0 }
