package binary

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import loader.AnnotationLoader

/**
 * Collects the arguments of one annotation of a compiled class: its class and class id, the
 * arguments read so far by name, the loader that reads them, and the list the finished
 * annotation goes to.
 */
class AnnotationArgumentCollector(
    @JvmField val annotationClass: ClassDescriptor,
    @JvmField val annotationClassId: ClassId,
    @JvmField val loader: AnnotationLoader,
    @JvmField val result: MutableList<Any?>,
) : ArgumentVisitor {
    @JvmField
    val arguments = HashMap<Name, Any?>()
}
