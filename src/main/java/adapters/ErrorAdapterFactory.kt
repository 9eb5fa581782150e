package adapters

import com.google.gson.JsonIOException
import reflect.alloc.TypeAdapterFactory

/**
 * A constructor that only reports why the type can't be made: [kind] 2 when its no-args
 * constructor can't be made accessible, 1 when JDK Unsafe is disabled; each use throws [message].
 */
class ErrorAdapterFactory(private val message: String, private val kind: Int) : TypeAdapterFactory {
    override fun createEnumSet(): Any = throw JsonIOException(message)
}
