package app.types.usage

/** kotlin-reflect's TypeUsage (how a Java type is used: as a supertype or as a common type). */
typealias TypeUsageKind = kotlin.reflect.jvm.internal.impl.types.TypeUsage
