package types

import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/** kotlin-reflect's type helpers (KotlinTypeKt, FlexibleTypesKt) under the names their callers use. */
object TypeUtils {
    fun isError(type: KotlinType): Boolean = KotlinTypeKt.isError(type)

    fun upperIfFlexible(type: KotlinType): SimpleType = FlexibleTypesKt.upperIfFlexible(type)
}
