package javadescriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

// Written from its caller (app.devicepicker.MultiCaseLambda): the outcome of looking a name up as a
// Kotlin binary class: found (with its descriptor), a synthetic class, or not found.
sealed class ClassLookupResult

class ClassLookupFound(val descriptor: ClassDescriptor) : ClassLookupResult()

class ClassLookupSyntheticClass private constructor() : ClassLookupResult() {
    companion object {
        @JvmField
        val INSTANCE = ClassLookupSyntheticClass()
    }
}

class ClassLookupNotFound private constructor() : ClassLookupResult() {
    companion object {
        @JvmField
        val INSTANCE = ClassLookupNotFound()
    }
}
