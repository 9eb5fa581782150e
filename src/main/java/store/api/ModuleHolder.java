/*
 * Adds to DefaultHolder a constant referring to the shared Singletons instance.
 */
package store.api;

public interface ModuleHolder extends DefaultHolder {
    Singletons HOLDER = Singletons.INSTANCE;
}
