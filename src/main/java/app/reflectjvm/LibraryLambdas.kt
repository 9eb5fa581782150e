package app.reflectjvm

/**
 * Runs one of kotlin-reflect's own lambda bodies (a lazy value's initializer) on [owner]: the merged
 * classes of the app hold copies of these bodies, and the library keeps the real one in a static
 * `accessor$<Class>$lambda<N>` method of [owner]'s class, which Kotlin code outside the library can't
 * name; it is called here through Java reflection.
 */
fun libraryLambda(owner: Any, ownerClass: Class<*>, accessor: String): Any? =
    ownerClass.getDeclaredMethod(accessor, ownerClass).apply { isAccessible = true }.invoke(null, owner)
