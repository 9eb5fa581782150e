package app.trip.data;

import kotlin.LazyKt;

import kotlin.Lazy;


/**
 * Holds two lazy values, built from VmsHelper(2) and VmsHelper(3) respectively.
 */
public final class CityRepository {
    public final Lazy primaryLazy = LazyKt.lazy(new VmsHelper(2));
    public final Lazy secondaryLazy = LazyKt.lazy(new VmsHelper(3));
}
