package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

/** The source of declarations read from compiled classes. */
class SourceElementHolder private constructor() {
    companion object {
        /** No source (kotlin-reflect's SourceElement.NO_SOURCE). */
        @JvmField
        val EMPTY: SourceElement = SourceElement.NO_SOURCE
    }
}
