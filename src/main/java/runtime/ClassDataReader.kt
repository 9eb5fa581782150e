package runtime

import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData

/** Reads the class data of a compiled Kotlin class through kotlin-reflect's descriptor resolver. */
class ClassDataReader(private val resolver: DeserializedDescriptorResolver) {
    fun readClassData(kotlinClass: KotlinJvmBinaryClass): ClassData? = resolver.`readClassData$descriptors_jvm`(kotlinClass)
}
