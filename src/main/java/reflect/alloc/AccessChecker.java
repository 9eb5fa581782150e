/*
 * Chooses once, at class load, how accessibility is checked. It wraps the reflective canAccess
 * method when it can be found, and falls back to DefaultAccessChecker otherwise.
 */
package reflect.alloc;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public abstract class AccessChecker {
    public abstract boolean canAccess(Object object, AccessibleObject object2);

    public static final AccessChecker CHECKER;

    static {
        // AccessibleObject.canAccess only exists from Java 9 on
        AccessChecker checker;
        if (JavaVersion.getMajorJavaVersion() >= 9) {
            try {
                Method canAccess = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                checker = new MethodAccessChecker(canAccess);
            } catch (NoSuchMethodException e) {
                checker = null;
            }
        } else {
            checker = null;
        }
        CHECKER = checker == null ? new DefaultAccessChecker() : checker;
    }
}
