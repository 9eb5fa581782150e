/*
 * Builds at class load a table sized to KVariance's constant count whose slots 0, 1 and 2 hold 1,
 * 2 and 3 for INVARIANT, IN and OUT.
 */
package Z6;

import kotlin.reflect.KVariance;

public abstract class b {
    public static final int[] $SwitchMap$Y6$E_2;

    // Maps constant ordinals to switch case labels.
    static {
        int[] mapping = new int[KVariance.values().length];
        // Each constant's lookup is guarded, so one missing at run time leaves its slot at 0.
        try {
            KVariance variance = KVariance.INVARIANT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.IN;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.OUT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$Y6$E_2 = mapping;
    }
}
