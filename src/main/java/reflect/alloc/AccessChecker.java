package reflect.alloc;

import L1.h_2;
import L1.p_2;
import L1.q_2;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public abstract class AccessChecker {
    public abstract boolean canAccess(Object object, AccessibleObject object2);

    public static final AccessChecker CHECKER;

    static {
        // AccessibleObject.canAccess only exists from Java 9 on
        AccessChecker checker;
        if (h_2.a >= 9) {
            try {
                Method canAccess = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                checker = new p_2(canAccess);
            } catch (NoSuchMethodException e) {
                checker = null;
            }
        } else {
            checker = null;
        }
        // CHECKER is never null: q_2 is used whenever the Java version is below 9 or the canAccess
        // method cannot be looked up.
        CHECKER = checker == null ? new q_2() : checker;
    }
}
