package binary

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

/**
 * Receives the elements of an array argument of an annotation read from a compiled class
 * (kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor under the names its
 * implementation uses): enum entries, class literals, primitive values and nested annotations,
 * then the end of the array.
 */
interface ArrayArgumentSink {
    fun addAnnotationArgument(classId: ClassId, entryName: Name)

    fun addArrayValue(literal: ClassLiteralValue)

    fun addPrimitiveValue(primitive: Any?)

    fun loadAnnotations(classId: ClassId): ArgumentVisitor

    fun finishAnnotation()
}
