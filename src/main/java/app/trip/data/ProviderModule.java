/*
 * Construction wraps DependencyFactory(8) in a default, synchronized Kotlin lazy.
 */
package app.trip.data;

public final class ProviderModule {
  public ProviderModule() {
    kotlin.LazyKt.lazy(new DependencyFactory(8));
  }
}
