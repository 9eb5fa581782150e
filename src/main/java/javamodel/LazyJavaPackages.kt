package javamodel

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** Written from its caller (app.dispatch3.DispatchLambda kind 20): a module whose package views are made on demand, with its [configuration] and the [storageManager] they are computed in. */
interface LazyJavaPackages {
    val configuration: PackageConfiguration
    val storageManager: StorageManager
}
