package app.cache;

import K0.k;

import o0.e;

import q0.B_2;
import q0.q_2;

public final class BitmapLruCache extends k {
    public q_2 cache;

    @Override // K0.k
    public final int b(Object obj) {
        B_2 resource = (B_2) obj;
        // A null resource counts as size 1, so every entry has a nonzero size.
        return resource == null ? 1 : resource.getSize();
    }

    @Override // K0.k
    public final void c(Object obj, Object obj2) {
        e key = (e) obj;
        B_2 resource = (B_2) obj2;
        q_2 cache = this.cache;
        // Does nothing until cache is assigned, and nothing for a null resource; the key is
        // unused.
        if (cache != null && resource != null) {
            cache.e.m(resource, true);
        }
    }

    public BitmapLruCache(long size) {
        super(size);
    }
}
