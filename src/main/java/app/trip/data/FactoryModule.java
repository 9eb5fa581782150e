package app.trip.data;

public final class FactoryModule {
  public FactoryModule() {
    // Constructing this module only runs this call, and its result is not kept.
    ta.b.L(new ServiceFactory(10));
  }
}
