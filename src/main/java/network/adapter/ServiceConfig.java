package network.adapter;

/**
 * What a service method builds its requests from (Retrofit's RequestFactory, package-private in the library).
 * Written from its users, which only hold it.
 */
public final class ServiceConfig {
}
