@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.builtins.fragments

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** kotlin-reflect's package fragment of the built-in declarations. */
typealias BuiltInsPackageFragment = BuiltInsPackageFragmentImpl

/** The fragment of the built-ins package [fqName], read from [proto] (not a fallback fragment). */
fun BuiltInsPackageFragment(
    fqName: FqName,
    storageManager: StorageManager,
    module: ModuleDescriptor,
    proto: ProtoBuf.PackageFragment,
    version: BuiltInsBinaryVersion
): BuiltInsPackageFragmentImpl =
    // The constructor is private to the library, so it is reached by reflection.
    BuiltInsPackageFragmentImpl::class.java.getDeclaredConstructor(
        FqName::class.java, StorageManager::class.java, ModuleDescriptor::class.java,
        ProtoBuf.PackageFragment::class.java, BuiltInsBinaryVersion::class.java, Boolean::class.javaPrimitiveType
    ).apply { isAccessible = true }.newInstance(fqName, storageManager, module, proto, version, false)
