package app.descriptors.packages

/** kotlin-reflect's package fragment of a Java package, with the Kotlin binary classes found in it. */
typealias PackageFragment = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
