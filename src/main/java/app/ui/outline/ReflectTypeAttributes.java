package app.ui.outline;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

/**
 * kotlin-reflect's empty type attributes (TypeAttributes.Empty). The library's copy carries no
 * Kotlin metadata, so Kotlin sees its companion only as a Java nested class; Java reaches the
 * companion's getter.
 */
final class ReflectTypeAttributes {
    private ReflectTypeAttributes() {
    }

    static TypeAttributes empty() {
        return TypeAttributes.Companion.getEmpty();
    }
}
