package reflect.alloc;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

/** The Java 9+ checker: asks AccessibleObject.canAccess(object) through the looked-up method. */
final class MethodAccessChecker extends AccessChecker {
    private final Method canAccessMethod;

    MethodAccessChecker(Method canAccessMethod) {
        this.canAccessMethod = canAccessMethod;
    }

    @Override
    public boolean canAccess(Object object, AccessibleObject accessibleObject) {
        try {
            return (Boolean) canAccessMethod.invoke(accessibleObject, object);
        } catch (Exception e) {
            throw new RuntimeException("Failed invoking canAccess", e);
        }
    }
}
