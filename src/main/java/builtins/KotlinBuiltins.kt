package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor

// Written from its caller (app.devicepicker.MultiCaseLambda): questions about classifiers.
object KotlinBuiltins {
    // The classifier as an annotation class, or null when it is not one.
    fun annotationClassOf(classifier: ClassifierDescriptor): ClassDescriptor? =
        if (classifier is ClassDescriptor && classifier.kind == ClassKind.ANNOTATION_CLASS) classifier else null
}
