/*
 * Builds a lookup from each plain Visibility to the Java-only descriptor visibility that wraps it,
 * computed once when the object is first used.
 */
package app.descriptors.java

import kotlin.reflect.jvm.internal.impl.descriptors.DelegatedDescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility
import kotlin.reflect.jvm.internal.impl.load.java.JavaDescriptorVisibilities

/** The Java-only visibilities (package, protected static, protected and package) and their descriptor visibilities. */
object VisibilityMappings {
    /**
     * Each entry is keyed by the visibility it delegates to; if two shared a delegate, associateBy
     * would keep the later one.
     */
    val visibilityMap: Map<Visibility, DescriptorVisibility> = listOf(
        JavaDescriptorVisibilities.PACKAGE_VISIBILITY,
        JavaDescriptorVisibilities.PROTECTED_STATIC_VISIBILITY,
        JavaDescriptorVisibilities.PROTECTED_AND_PACKAGE
    ).associateBy { (it as DelegatedDescriptorVisibility).delegate }
}
