package Z6;

import Y6.E_2;

public abstract class b {
    public static final int[] $SwitchMap$Y6$E_2;

    // Maps constant ordinals to switch case labels.
    static {
        // Slots that are not set stay 0 and match no case label. Catching NoSuchFieldError keeps
        // class initialization from failing when a constant is absent at runtime.
        int[] mapping = new int[E_2.values().length];
        try {
            E_2 variance = E_2.INVARIANT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            E_2 variance = E_2.INVARIANT;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            E_2 variance = E_2.INVARIANT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$Y6$E_2 = mapping;
    }
}
