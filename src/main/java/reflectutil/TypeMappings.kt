package reflectutil

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

/** Maps between Kotlin's class references and Java classes, and between the two variance kinds. */
object TypeMappings {
    fun javaClassOf(type: ClassReference): Class<*> = type.java

    fun toTypeVariance(variance: Variance): TypeVariance = when (variance) {
        Variance.INVARIANT -> TypeVariance.INV
        Variance.IN_VARIANCE -> TypeVariance.IN
        Variance.OUT_VARIANCE -> TypeVariance.OUT
    }
}
