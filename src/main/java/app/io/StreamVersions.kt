package app.io

import java.io.DataInputStream
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion

object StreamVersions {
    /** Reads the built-ins metadata version at the start of [stream]: a count, then that many numbers. */
    fun read(stream: InputStream): BuiltInsBinaryVersion {
        val dataInput = DataInputStream(stream)
        return BuiltInsBinaryVersion(*(1..dataInput.readInt()).map { dataInput.readInt() }.toIntArray())
    }
}
