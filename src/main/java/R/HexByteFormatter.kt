/*
 * Formats a byte as two lowercase hex digits, so 10 gives 0a and -1 gives ff.
 */
package R

import kotlin.jvm.internal.Lambda

object HexByteFormatter : Lambda<String>(1), Function1<Byte, String> {
    override fun invoke(originalByte: Byte): String {
        return String.format("%02x", originalByte)
    }
}
