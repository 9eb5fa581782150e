package app.map.track;

import app.events.EventBus;
import app.lang.LazyHolder;

import app.map.menu.ObjectProvider;

public abstract class TrackConstants {
    public static final LazyHolder defaultColors;

    static {
        // Provided once, when the class is first initialized, and shared afterwards.
        defaultColors = EventBus.provide(new ObjectProvider(16));
        // Created for its side effect only; the result is not kept.
        EventBus.provide(new ObjectProvider(17));
    }
}
