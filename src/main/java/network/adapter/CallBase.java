package network.adapter;

/**
 * Base of the service methods (Retrofit's ServiceMethod, package-private in the library). Written from its one
 * subclass, ServiceMethod, which calls none of its members.
 */
public abstract class CallBase {
}
