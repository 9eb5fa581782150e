package app.store.memory;

import org.dizitart.no2.store.StoreConfig;

import java.util.HashSet;

/**
 * Holder for the user set that InMemoryStore.shutdown reads; the set may be null.
 */
public final class SetHolder implements StoreConfig {
    public HashSet users;

    /** An in-memory store has no file. */
    @Override
    public String filePath() {
        return null;
    }

    @Override
    public Boolean isReadOnly() {
        return false;
    }

    /** The store's event listeners are kept in users. */
    @Override
    public void addStoreEventListener(org.dizitart.no2.store.events.StoreEventListener listener) {
        if (users == null) {
            users = new HashSet();
        }
        users.add(listener);
    }

    @Override
    public boolean isInMemory() {
        return true;
    }
}
