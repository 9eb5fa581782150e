package app.popup;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

/**
 * Reads the hash of a ConstraintLayout scope's helpers, which ConstraintLayout's inline body compares
 * before and after its content to know whether the constraints changed. The member is published for
 * inline use but hidden from Kotlin source, so PopupContentLambda, which holds a copy of that body,
 * reads it here.
 */
public final class ConstraintHelpers {
    private ConstraintHelpers() {
    }

    public static int helpersHashCode(ConstraintLayoutBaseScope scope) {
        return scope.getHelpersHashCode();
    }
}
