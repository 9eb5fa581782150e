package reflect.alloc;

import java.lang.reflect.AccessibleObject;

/** The checker below Java 9, where there is no canAccess: everything counts as accessible. */
final class DefaultAccessChecker extends AccessChecker {
    @Override
    public boolean canAccess(Object object, AccessibleObject accessibleObject) {
        return true;
    }
}
