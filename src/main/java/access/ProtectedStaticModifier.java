/*
 * A Kotlin reflection visibility named protected_static that shows as protected with an inline
 * protected static marker and normalizes to plain Protected.
 */
package access;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;

public final class ProtectedStaticModifier extends Visibility {
    public static final ProtectedStaticModifier PROTECTED_STATIC = new ProtectedStaticModifier("protected_static", true);

    public ProtectedStaticModifier(String str, boolean z) {
        super(str, z);
    }

    @Override
    public final String getInternalDisplayName() {
        return "protected/*protected static*/";
    }

    @Override
    public final Visibility normalize() {
        return Visibilities.Protected.INSTANCE;
    }
}
