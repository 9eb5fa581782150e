package comparison

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/** The classifier a type constructor stands for (TypeConstructor.getDeclarationDescriptor). */
fun TypeConstructor.getDescriptor(): ClassifierDescriptor? = declarationDescriptor
