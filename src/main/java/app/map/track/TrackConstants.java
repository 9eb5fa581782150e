package app.map.track;

import kotlin.LazyKt;

import kotlin.Lazy;


import app.map.menu.ObjectProvider;

public abstract class TrackConstants {
    public static final Lazy defaultColors;

    static {
        // Provided once, when the class is first initialized, and shared afterwards.
        defaultColors = LazyKt.lazy(new ObjectProvider(16));
        // Created for its side effect only; the result is not kept.
        LazyKt.lazy(new ObjectProvider(17));
    }
}
