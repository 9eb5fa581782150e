package app.descriptors

/** kotlin-reflect's module descriptor. */
typealias ModuleDescriptorRef = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
