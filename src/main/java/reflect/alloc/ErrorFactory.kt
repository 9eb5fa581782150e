package reflect.alloc

import com.google.gson.JsonIOException

/** A constructor for a type that can't be instantiated: each use throws with [message] ([kind] is 0). */
class ErrorFactory(private val message: String, private val kind: Int) : TypeAdapterFactory {
    override fun createEnumSet(): Any = throw JsonIOException(message)
}
