/*
 * Builds, once per class load, a lookup from Lifecycle.Event ordinal to a small case number. This
 * lets switch statements over events work without depending on the enum's ordinal order.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to switch case indices.
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is sized by the enum's value count. Any slot not assigned below stays 0, so
        // such events map to case 0.
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            // If a constant is missing at run time, the NoSuchFieldError is swallowed and its slot
            // stays 0, instead of class initialisation failing.
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
