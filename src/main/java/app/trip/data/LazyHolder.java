/*
 * Holds one lazily built value, created by DependencyFactory with argument 20 on first access.
 */
package app.trip.data;

import kotlin.LazyKt;

import kotlin.Lazy;


public final class LazyHolder {
    public final Lazy dependencyLazy = LazyKt.lazy(new DependencyFactory(20));
}
