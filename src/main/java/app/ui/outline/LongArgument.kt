package app.ui.outline

import androidx.fragment.app.Fragment
import extensions.orEmpty as orEmptyBundle

/** Reads the Long argument [key] of [fragment], with [default] when it is missing (was MixedActionRunner kind 0). */
class LongArgument(private val fragment: Fragment, private val key: String, private val default: Long) : () -> Long {
    override fun invoke(): Long = fragment.arguments.orEmptyBundle().getLong(key, default)
}
