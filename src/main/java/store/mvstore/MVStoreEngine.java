package store.mvstore;

import ka.C_2;
import ka.m_2;
import ka.p_2;
import ka.q_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class MVStoreEngine extends ba.a_2 {
    /**
     * Rollback attempts in openMap are logged through this logger.
     */
    public static final Ea.b LOG = Ea.d_2.b(MVStoreEngine.class);
    public p_2 mvStore;
    public final ConcurrentHashMap openMaps = new ConcurrentHashMap();
    public final ConcurrentHashMap orphanMaps = new ConcurrentHashMap();

    @Override
    public final void c() {
        this.mvStore.h();
        a(2);
    }

    @Override
    public final void close() {
        try {
            // Open maps are closed before the caches are cleared and the store closes. a(4) and
            // b_3 come last.
            ConcurrentHashMap openMaps = this.openMaps;
            Iterator it = openMaps.values().iterator();
            while (it.hasNext()) {
                ba.b collection = (ba.b) it.next();
                collection.close();
            }

            ConcurrentHashMap orphanMaps = this.orphanMaps;
            Iterator it2 = orphanMaps.values().iterator();
            if (it2.hasNext()) {
                it2.next().getClass();
                throw new ClassCastException();
            }

            openMaps.clear();
            orphanMaps.clear();
            ((MapConfig) a).getClass();
            this.mvStore.close();
            a(4);
            b_3.close();
        } catch (Throwable th) {
            // The throwable is rethrown as is, with no wrapping, and checked exceptions pass
            // through too.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final String g() {
        return "MVStore/2.2.224";
    }

    @Override
    public final boolean h() {
        p_2 store = this.mvStore;
        store.getClass();
        // Looks for the meta key "name.$nitrite_users". dropMap removes keys of this "name." form.
        return store.g.containsKey("name.$nitrite_users");
    }

    @Override
    public final boolean i() {
        p_2 store = this.mvStore;
        // Returns false while no store has been created.
        return store != null && store.z();
    }

    @Override
    public final boolean isClosed() {
        p_2 store = this.mvStore;
        // A missing store counts as closed, so this is true before l() runs.
        return store == null || store.isClosed();
    }

    @Override
    public final ba.b k(String str) {
        ConcurrentHashMap openMaps = this.openMaps;
        // An open name returns the cached wrapper. Otherwise one is opened and cached.
        if (openMaps.containsKey(str)) {
            return (TransactionalMap) openMaps.get(str);
        }
        m_2 map = openMap(str);

        TransactionalMap nitriteMap = new TransactionalMap(map, this);
        openMaps.put(str, nitriteMap);
        return nitriteMap;
    }

    @Override
    public final void l() {
        // The store must exist before a(1) is signalled.
        this.mvStore = StoreFactory.create((MapConfig) this.a);

        HashSet set = ((MapConfig) this.a).indexes;
        if (set != null) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                if (item != null) {
                    throw new ClassCastException();
                }
                this.b_3.getClass();
            }
        }

        a(1);
    }

    public final void removeFromCache(String str) {
        // Names that g9.e.s accepts leave the cache untouched.
        if (g9.e.s(str)) {
            return;
        }
        this.openMaps.remove(str);
    }

    // Retries with older store versions when the map cannot be opened
    public final m_2 openMap(String str) {
        Exception e = null;
        try {
            A9.a_2 builder = new A9.a_2(18, false);
            long version = this.mvStore.o;
            // For example, suppose version 5 fails with code 6. H(4) rolls back and version is
            // re-read from the store, then the open is retried. At version 0 the exception is
            // rethrown.
            while (version >= 0) {
                try {
                    return this.mvStore.D(str, builder);
                } catch (q_2 storeException) {
                    e = storeException;
                    if (version == 0) {
                        throw e;
                    }
                    LOG.j(str, version, e);
                    int code = storeException.a;
                    // Only codes 1, 2, 6, 8, 9 and 50 lead to a rollback. Any other code stops at
                    // once.
                    if (code != 1 && code != 2 && code != 6 && code != 8 && code != 9 && code != 50) {
                        throw e;
                    }
                    this.mvStore.H(version - 1);
                    version = this.mvStore.o;
                }
            }
        } catch (Exception failure) {
            e = failure;
        }
        // Errors thrown inside the loop are caught above, so callers always get N9.e with the
        // store exception as its cause. If the loop never runs, the cause is null.
        throw new N9.e("Unable to open map " + str, e);
    }

    public final void dropMap(String str) {
        // Opening first may itself roll the store back to an older version.
        m_2 map = openMap(str);
        p_2 store = this.mvStore;
        store.a.lock();
        try {
            // The meta checks and removals run under the store lock, which the finally always
            // releases.
            if (store.c != 0) {
                throw ka.c_2.u(4, "This store is closed", store.w);
            }
            C_2 fileStore = store.d;
            ka.c_2.f(map != store.g && (fileStore == null || map != fileStore.y), "Removing the meta map is not allowed");
            map.c();
            map.m = true;
            int id = map.c;
            String name = store.l(id);
            // v is set only when a meta entry was actually removed.
            if (store.g.remove(m_2.g(id)) != null) {
                store.v = true;
            }
            if (store.g.remove("name." + name) != null) {
                store.v = true;
            }
            fileStore = store.d;
            // The id leaves h only when fileStore is null or k is set, and j <= 0.
            if ((fileStore == null || fileStore.k) && store.j <= 0) {
                store.h.remove(Integer.valueOf(id));
            }
        } finally {
            store.a.unlock();
        }
        // The engine cache is updated only after the lock is released.
        e().l(str);
        this.openMaps.remove(str);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
