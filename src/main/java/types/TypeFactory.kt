package types

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/** kotlin-reflect's type factory under the name its callers use. */
object TypeFactory {
    fun flexibleType(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType =
        KotlinTypeFactory.flexibleType(lowerBound, upperBound)
}
