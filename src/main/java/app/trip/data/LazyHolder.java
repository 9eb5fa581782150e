package app.trip.data;

import app.core.LazyValue;
import app.events.EventBus;

/**
 * Holds one lazy value built from DependencyFactory(20), fixed for the holder's lifetime.
 */
public final class LazyHolder {
    public final LazyValue dependencyLazy = EventBus.lazy(new DependencyFactory(20));
}
