/*
 * Construction wraps DependencyFactory(2) and DependencyFactory(3) in default synchronized lazies.
 */
package app.trip.data;

public final class RepositoryModule {
  public RepositoryModule() {
    kotlin.LazyKt.lazy(new DependencyFactory(2));
    kotlin.LazyKt.lazy(new DependencyFactory(3));
  }
}
