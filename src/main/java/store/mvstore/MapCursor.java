package store.mvstore;

import java.util.Iterator;
import java.util.NoSuchElementException;

import ka.m_2;
import ka.w_2;
import ka.z_2;

public final class MapCursor implements Iterator {
    public final m_2 map;
    public Object currentKey;
    public boolean reversed;

    public MapCursor(m_2 source) {
        // A read-only map throws, and the version must not be older than the map's creation
        // version d.
        long version = source.k().c();
        if (source.n) {
            throw ka.c_2.v("This map is read-only; need to call the method on the writable map");
        }
        ka.c_2.f(version >= source.d, "Unknown version {0}; this map was created in version is {1}", version, source.d);
        z_2 root = source.f();
        long oldestVersion = source.a.t();
        // Cut the chain after the first reference older than the oldest version in use
        for (z_2 ref = root; ref != null; ref = ref.e) {
            if (ref.b < oldestVersion) {
                ref.e = null;
            }
        }
        // Walk back to the reference that matches the requested version
        z_2 previous;
        while (true) {
            previous = root.e;
            // Stops at the newest reference whose predecessor is older than the requested version.
            if (previous == null || previous.b < version) {
                break;
            }
            root = previous;
        }
        // Reaching the chain's end is an error only when the version is older than the oldest one
        // still in use.
        if (previous == null && version < source.a.t()) {
            throw ka.c_2.t("Unknown version {0}", version);
        }
        this.map = source.n(root.a, version);
        w_2 page = this.map.f().a;
        currentKey = null;
        if (page.s() != 0) {
            // Descends along the last child to the rightmost leaf. The start key is that leaf's
            // last key, so it is null for an empty map.
            while (!page.x()) {
                page = page.n(page.r() - 1);
            }
            Object[] keys = page.f;
            currentKey = keys[keys.length - 1];
        }
        this.reversed = false;
    }

    @Override
    public final boolean hasNext() {
        // Does not move the cursor, so calling it twice returns the same answer.
        if (reversed) {
            return map.i(currentKey, true) != null;
        }
        return map.i(currentKey, false) != null;
    }

    @Override
    public final Object next() {
        Object next;
        if (reversed) {
            next = map.i(currentKey, true);
        } else {
            next = map.i(currentKey, false);
        }
        // Only the first next() passes false to i(); every later call passes true. The flag flips
        // before the null check.
        reversed = true;
        if (next == null) {
            throw new NoSuchElementException();
        }
        // Each entry costs a second lookup to fetch its value.
        Object obj = map.get(next);
        currentKey = next;
        return new L9.a_2(next, obj);
    }
}
