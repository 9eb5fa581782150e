package annotationargs

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

// Written from its caller (app.devicepicker.MultiCaseLambda): reads the arguments of annotations.
object AnnotationArguments {
    // The meta-annotation named fqName on the class of the given annotation, or null.
    fun findArgument(annotation: AnnotationDescriptor, fqName: FqName): AnnotationDescriptor? =
        DescriptorUtilsKt.getAnnotationClass(annotation)?.annotations?.findAnnotation(fqName)

    // The names of the enum entries among the annotation's arguments (only its "value" argument
    // when onlyValue is true); an array argument gives the names of all its enum entries.
    fun enumEntryNames(annotation: AnnotationDescriptor, onlyValue: Boolean): List<String> =
        annotation.allValueArguments.flatMap { (name, value) ->
            if (!onlyValue || name == JvmAnnotationNames.DEFAULT_ANNOTATION_MEMBER_NAME) enumNamesOf(value) else emptyList()
        }

    private fun enumNamesOf(value: ConstantValue<*>): List<String> = when (value) {
        is ArrayValue -> value.value.flatMap { enumNamesOf(it) }
        is EnumValue -> listOf(value.enumEntryName.identifier)
        else -> emptyList()
    }
}
