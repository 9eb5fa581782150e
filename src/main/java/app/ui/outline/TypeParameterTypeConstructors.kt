package app.ui.outline

import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/**
 * Builds kotlin-reflect's type constructor of a type parameter
 * (AbstractTypeParameterDescriptor.TypeParameterTypeConstructor). The library keeps that class
 * package-private, so its public constructor is reached by reflection.
 */
internal fun typeParameterTypeConstructor(
    descriptor: AbstractTypeParameterDescriptor,
    storageManager: StorageManager,
    loopChecker: SupertypeLoopChecker
): TypeConstructor {
    val type = Class.forName(AbstractTypeParameterDescriptor::class.java.name + "\$TypeParameterTypeConstructor")
    val constructor = type.getDeclaredConstructor(
        AbstractTypeParameterDescriptor::class.java,
        StorageManager::class.java,
        SupertypeLoopChecker::class.java
    )
    constructor.isAccessible = true
    return constructor.newInstance(descriptor, storageManager, loopChecker) as TypeConstructor
}
