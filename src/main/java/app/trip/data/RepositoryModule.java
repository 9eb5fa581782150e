package app.trip.data;

public final class RepositoryModule {
  public RepositoryModule() {
    // Both results are discarded, so construction only runs these two calls.
    ta.b.L(new DependencyFactory(2));
    ta.b.L(new DependencyFactory(3));
  }
}
