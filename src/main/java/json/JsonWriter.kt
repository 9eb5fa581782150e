/*
 * Writes a value tree as JSON text by recursion. value dispatches on the runtime type and recurses
 * into map values and iterable elements. string writes quoted, escaped text for strings, map keys
 * and any other object. The static write drives one value and flushes the writer.
 */
package json

import java.io.IOException
import java.io.Writer

/**
 * Writes values as JSON text to a writer (written from its caller, app.network2.TypeAdapterHolder.writeOut):
 * null, booleans, numbers, strings, maps and iterables; any other object as its string.
 */
class JsonWriter(val out: Writer) {
    companion object {
        /** Writes [value] to [writer]; [close] closes the writer afterwards. */
        @JvmStatic
        @Throws(IOException::class, JsonStateException::class, JsonFormatException::class)
        fun write(writer: JsonWriter, value: Any?, close: Boolean) {
            // The finally block closes the writer when asked, even if writing throws part way.
            try {
                writer.value(value)
                writer.out.flush()
            } finally {
                if (close) writer.out.close()
            }
        }
    }

    @Throws(IOException::class, JsonFormatException::class)
    fun value(value: Any?) {
        when (value) {
            null -> out.write("null")
            is Boolean -> out.write(value.toString())
            is Number -> {
                // JSON has no NaN or infinity, so non-finite floats and doubles are rejected.
                if (value is Double && !value.isFinite() || value is Float && !value.isFinite()) {
                    throw JsonFormatException("Numeric values must be finite, but was $value")
                }
                out.write(value.toString())
            }
            is Map<*, *> -> {
                out.write("{")
                var first = true
                for ((k, v) in value) {
                    if (!first) out.write(",")
                    first = false
                    // Keys are written as strings: a key of 1 becomes the string "1", and a null
                    // key becomes the string "null".
                    string(k.toString())
                    out.write(":")
                    value(v)
                }
                out.write("}")
            }
            is Iterable<*> -> {
                out.write("[")
                var first = true
                for (v in value) {
                    if (!first) out.write(",")
                    first = false
                    value(v)
                }
                out.write("]")
            }
            else -> string(value.toString())
        }
    }

    private fun string(s: String) {
        out.write("\"")
        for (c in s) {
            when {
                c == '"' -> out.write("\\\"")
                c == '\\' -> out.write("\\\\")
                c == '\n' -> out.write("\\n")
                c == '\r' -> out.write("\\r")
                c == '\t' -> out.write("\\t")
                c < ' ' -> out.write(String.format("\\u%04x", c.code))
                else -> out.write(c.code)
            }
        }
        out.write("\"")
    }
}
