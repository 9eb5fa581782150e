package fragmentargs

import androidx.fragment.app.Fragment

/**
 * The value of the fragment's argument [key], read from its arguments when first used (so not before the
 * fragment has them). Serves as a property delegate (`by observeFragmentArg<Long>("id")`) or through `.value`.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.observeFragmentArg(key: String): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { requireArguments().get(key) as T }

/** A String argument [key] of the fragment, "" when absent; read when first used. */
fun Fragment.observeFragmentStringArg(key: String): Lazy<String> =
    lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(key) ?: "" }
