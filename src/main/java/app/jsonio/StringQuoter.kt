@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.jsonio

import kotlinx.serialization.json.internal.printQuoted

object StringQuoter {
    /** Appends [value] to [builder] as a JSON string literal, quoted and escaped (kotlinx.serialization's printQuoted). */
    fun printQuoted(value: String?, builder: StringBuilder) = builder.printQuoted(value!!)
}
