/*
 * Construction wraps ServiceFactory(10) in a default, synchronized Kotlin lazy.
 */
package app.trip.data;

public final class FactoryModule {
  public FactoryModule() {
    kotlin.LazyKt.lazy(new ServiceFactory(10));
  }
}
