package types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes

/**
 * The key of kotlin-reflect's TypeParameterUpperBoundEraser (its private DataToEraseUpperBound), read
 * through Java reflection: the type parameter to erase and the erasure attributes.
 */
class ErasureKey(key: Any?) {
    val typeParameter: TypeParameterDescriptor = read(key!!, "getTypeParameter") as TypeParameterDescriptor
    val attributes: ErasureTypeAttributes = read(key!!, "getTypeAttr") as ErasureTypeAttributes

    private companion object {
        fun read(key: Any, getter: String): Any? =
            key.javaClass.getDeclaredMethod(getter).apply { isAccessible = true }.invoke(key)
    }
}
