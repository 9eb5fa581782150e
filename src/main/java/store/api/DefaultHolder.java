/*
 * Exposes the shared StoreDefaults from Singletons as an interface constant.
 */
package store.api;

public interface DefaultHolder {
    StoreDefaults instance = createInstance();

    static StoreDefaults createInstance() {
        ModuleHolder.HOLDER.getClass();
        return Singletons.DEFAULT;
    }
}
