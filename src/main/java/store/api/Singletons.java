/*
 * Holds one shared Singletons and one StoreDefaults, both created during class initialization.
 */
package store.api;

public final class Singletons {

    public static final Singletons INSTANCE = new Singletons();

    public static final StoreDefaults DEFAULT = new StoreDefaults();
}
