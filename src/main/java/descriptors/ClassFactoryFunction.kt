package descriptors

import app.report.PrimitiveRegistry
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * The factories behind a registry of classes not found on the class path (kotlin-reflect's
 * NotFoundClasses): with [flag] 1, the empty package fragment of a package name; with 0, the
 * stand-in class descriptor of a [ClassRequest], built by kotlin-reflect over the registry's
 * storage manager and module.
 */
class ClassFactoryFunction(private val registry: PrimitiveRegistry, private val flag: Int) : (Any?) -> Any? {
    private val notFoundClasses by lazy {
        NotFoundClasses(registry.storage as StorageManager, registry.module as ModuleDescriptor)
    }

    override fun invoke(request: Any?): Any? = when (flag) {
        1 -> EmptyPackageFragmentDescriptor(registry.module as ModuleDescriptor, request as FqName)
        else -> {
            request as ClassRequest
            @Suppress("UNCHECKED_CAST")
            notFoundClasses.getClass(request.classId, request.typeParametersCount as List<Int>)
        }
    }
}
