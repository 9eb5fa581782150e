package app.trip.data;

public final class ProviderModule {
  public ProviderModule() {
    // The returned value is discarded. This call is the constructor's only effect.
    ta.b.L(new DependencyFactory(8));
  }
}
