package access;

import modifier.AccessModifier;
import modifier.AccessModifiers;

public final class ProtectedStaticModifier extends AccessModifier {
    public static final ProtectedStaticModifier PROTECTED_STATIC = new ProtectedStaticModifier("protected_static", true);

    public ProtectedStaticModifier(String str, boolean z) {
        super(str, z);
    }

    @Override
    public final String getDisplayName() {
        // The display form keeps the static qualifier only inside a Java comment, so printed
        // source reads as plain protected.
        return "protected/*protected static*/";
    }

    @Override
    public final AccessModifier normalize() {
        return AccessModifiers.PROTECTED;
    }
}
