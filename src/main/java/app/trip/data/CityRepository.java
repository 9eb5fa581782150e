package app.trip.data;

import kotlin.LazyKt;

import kotlin.Lazy;


/**
 * Holds two lazy values, built from DependencyFactory(2) and DependencyFactory(3) respectively.
 */
public final class CityRepository {
    public final Lazy primaryLazy = LazyKt.lazy(new DependencyFactory(2));
    public final Lazy secondaryLazy = LazyKt.lazy(new DependencyFactory(3));
}
