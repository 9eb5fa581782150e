package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

/** kotlin-reflect's visibility and descriptor visibility. */
typealias VisibilityRef = Visibility
typealias DescriptorVisibilityRef = DescriptorVisibility

object DescriptorVisibilities {
    /** The descriptor visibility that stands for [visibility] (kotlin-reflect's generic mapping). */
    fun fromVisibility(visibility: Visibility): DescriptorVisibility =
        kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities.toDescriptorVisibility(visibility)
}
