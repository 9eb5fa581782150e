package app.names

/** kotlin-reflect's fully qualified name. */
typealias FqNameRef = kotlin.reflect.jvm.internal.impl.name.FqName
