package app.store.memory;

import app.storage.CacheHolderContract;

import java.util.HashSet;

/**
 * Holder for the user set that InMemoryStore.shutdown reads; the set may be null.
 */
public final class SetHolder implements CacheHolderContract {
    public HashSet users;
}
