package app.trip.data;

import app.core.LazyValue;
import app.events.EventBus;

/**
 * Holds two lazy values, built from VmsHelper(2) and VmsHelper(3) respectively.
 */
public final class CityRepository {
    public final LazyValue primaryLazy = EventBus.lazy(new VmsHelper(2));
    public final LazyValue secondaryLazy = EventBus.lazy(new VmsHelper(3));
}
