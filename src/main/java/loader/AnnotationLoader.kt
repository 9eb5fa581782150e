package loader

import binary.ArgumentVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue

/**
 * Reads the annotations of compiled classes for a module (the part of kotlin-reflect's
 * BinaryClassAnnotationAndConstantLoaderImpl that the argument visitors call).
 */
interface AnnotationLoader {
    val module: ModuleDescriptor

    /** Whether [classId] is the container annotation of a repeatable annotation. */
    fun isRepeatableContainer(classId: ClassId): Boolean

    /** Starts reading an annotation of class [classId]; the finished annotation is added to [result]. */
    fun loadAnnotation(classId: ClassId, source: SourceElement, result: MutableList<Any?>): ArgumentVisitor

    companion object {
        /** The constant for a primitive argument value, or an error value for an unsupported one. */
        @JvmStatic
        fun createArgument(loader: AnnotationLoader, name: Name?, value: Any?): Any =
            ConstantValueFactory.INSTANCE.createConstantValue(value, loader.module)
                ?: ErrorValue.ErrorValueWithMessage("Unsupported annotation argument: $name")
    }
}
