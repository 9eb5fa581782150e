package reflect.alloc

import com.google.gson.JsonIOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap

/** Gson's constructor of an EnumMap for a parameterized EnumMap type ([kind] is 0). */
class EnumMapFactory(private val kind: Int, private val type: Type) : TypeAdapterFactory {
    override fun createEnumSet(): Any {
        if (type is ParameterizedType) {
            val elementType = type.actualTypeArguments[0]
            if (elementType is Class<*>) {
                @Suppress("UNCHECKED_CAST")
                return EnumMap<Nothing, Any?>(elementType as Class<Nothing>)
            }
            throw JsonIOException("Invalid EnumMap type: $type")
        }
        throw JsonIOException("Invalid EnumMap type: $type")
    }
}
