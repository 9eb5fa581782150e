/*
 * Base for store plugins. initialize records the configuration. notifyEvent wraps an event type
 * and the current configuration in a StoreEvent and passes it to the shared dispatcher. getCatalog
 * builds a catalog bound to this store on its first call and returns that same catalog after that.
 * Subclasses supply commit, compaction, map opening and the state queries.
 */
package app.storage;

import catalog.StoreCatalog;
import common.EventDispatcher;
import config.DatabaseConfig;
import plugin.StorePlugin;
import storeevents.StoreEvent;

public abstract class AbstractStore implements StorePlugin {
    public StoreOptions options;
    public DatabaseConfig config;
    public StoreCatalog catalog;
    public final EventDispatcher eventDispatcher = new EventDispatcher(1);

    public final void notifyEvent(int eventType) {
        // Reads config once so the event carries a single value; before initialize runs, that
        // value is null.
        DatabaseConfig currentConfig = config;
        StoreEvent event = new StoreEvent();
        event.type = eventType;
        event.config = currentConfig;
        eventDispatcher.dispatch(event);
    }

    public abstract void commit();

    public final StoreCatalog getCatalog() {
        if (catalog == null) {
            catalog = new StoreCatalog(this);
        }
        return catalog;
    }

    public abstract String getStoreVersion();

    public abstract boolean hasUnsavedChanges();

    public abstract boolean isReadOnly();

    public abstract boolean isClosed();

    @Override
    public final void initialize(DatabaseConfig newConfig) {
        config = newConfig;
    }

    public abstract StoreMap openMap(String mapName);

    public abstract void compact();
}
