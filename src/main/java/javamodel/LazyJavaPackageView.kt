package javamodel

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** Written from its caller (app.dispatch3.DispatchLambda kind 20): the view of package [fqName] in [packages], whose contents are computed lazily in [storageManager]. */
class LazyJavaPackageView(
    @JvmField val packages: LazyJavaPackages,
    @JvmField val fqName: FqName,
    @JvmField val storageManager: StorageManager,
)
