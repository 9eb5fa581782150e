package reflect.alloc

import com.google.gson.internal.ObjectConstructor

/**
 * Makes a new, empty instance of one type for Gson to fill while it reads JSON (Gson's
 * ObjectConstructor; createEnumSet is the name the implementations here use for construct).
 */
interface TypeAdapterFactory : ObjectConstructor<Any> {
    fun createEnumSet(): Any

    override fun construct(): Any = createEnumSet()
}
