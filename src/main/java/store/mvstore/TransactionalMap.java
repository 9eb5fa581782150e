package store.mvstore;

import ka.j_2;
import ka.m_2;
import ka.o_2;
import ka.p_2;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TransactionalMap implements ba.b {
    public final AtomicBoolean closed;
    public final AtomicBoolean dropped;
    public final m_2 map;
    public final MVStoreEngine store;
    public final p_2 mvStore;

    public TransactionalMap(m_2 nitritePureMap, MVStoreEngine nitriteMVStore) {
        this.map = nitritePureMap;
        this.store = nitriteMVStore;
        this.mvStore = nitritePureMap.a;
        this.closed = new AtomicBoolean(false);
        this.dropped = new AtomicBoolean(false);
    }

    /**
     * Every write takes a counter from G() and returns it to i() in finally, so the pair stays
     * balanced when the write throws. s() runs only after the write succeeds.
     */
    @Override
    public final void clear() {
        p_2 mvStore = this.mvStore;
        o_2 counter = mvStore.G();
        try {
            map.c();
            s();
        } finally {
            mvStore.i(counter);
        }
    }

    @Override
    public final void close() {
        // Repeat calls, and calls after a drop, do nothing.
        if (this.closed.get() || this.dropped.get()) {
            return;
        }
        this.closed.compareAndSet(false, true);
        // The wrapper is removed from the engine cache, so the next lookup by this name builds a
        // new wrapper.
        this.store.removeFromCache(getName());
    }

    @Override
    public final Object get(Object obj) {
        // Reads take no store counter.
        return map.get(obj);
    }

    @Override
    public final String getName() {
        return map.a.l(map.c);
    }

    @Override
    public final ba.a_2 getStore() {
        return this.store;
    }

    @Override
    public final boolean isClosed() {
        return this.closed.get();
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final D9.f m() {
        // Kind 0 iterates through P9.d_2. Kind 1 in q() uses MapCursor.
        return new IterableView(this, 0);
    }

    @Override
    public final void n() {
        MVStoreEngine nitriteMVStore = this.store;
        if (this.dropped.get()) {
            return;
        }
        // closed is set together with dropped, so a later close() returns early.
        this.dropped.compareAndSet(false, true);
        this.closed.compareAndSet(false, true);
        p_2 mvStore = this.mvStore;
        o_2 counter = mvStore.G();
        try {
            // The cache entry goes first, then the store-level drop. Both happen while the counter
            // is held.
            nitriteMVStore.removeFromCache(getName());
            nitriteMVStore.dropMap(getName());
        } finally {
            mvStore.i(counter);
        }
    }

    @Override
    public final boolean o() {
        return this.dropped.get();
    }

    @Override
    public final void put(Object obj, Object obj2) {
        // A null value is rejected before any counter is taken, so nothing is left to release.
        ra.a_2.w(obj2, "value cannot be null");
        p_2 mvStore = this.mvStore;
        o_2 counter = mvStore.G();
        try {
            map.put(obj, obj2);
            s();
        } finally {
            mvStore.i(counter);
        }
    }

    @Override
    public final D9.f q() {
        return new IterableView(this, 1);
    }

    @Override
    public final Object remove(Object obj) {
        p_2 mvStore = this.mvStore;
        o_2 counter = mvStore.G();
        Object remove;
        try {
            remove = map.remove(obj);
            s();
        } finally {
            mvStore.i(counter);
        }
        return remove;
    }

    @Override
    public final boolean v(A9.i key) {
        return this.map.containsKey(key);
    }

    @Override
    public final IterableView values() {
        Collection values = (Collection) this.map.values();
        // Kind 2 iterates the collection directly, without a counter.
        return new IterableView(values, 2);
    }

    @Override
    public final Object w(A9.i key, A9.e value) {
        // A null value is rejected here too, before G().
        ra.a_2.w(value, "value cannot be null");
        p_2 mvStore = this.mvStore;
        o_2 counter = mvStore.G();
        try {
            Object o = this.map.o(key, value, j_2.c);
            s();
            return o;
        } finally {
            mvStore.i(counter);
        }
    }
}
