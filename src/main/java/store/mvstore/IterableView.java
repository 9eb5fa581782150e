package store.mvstore;

import java.util.Iterator;

import ka.m_2;

public final class IterableView implements D9.f {
    public final int kind;
    public final Object source;

    public IterableView(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        // Kinds 0 and 1 expect a TransactionalMap. Any other value expects an Iterable.
        switch (this.kind) {
            case 0:
                TransactionalMap transactionalMap = (TransactionalMap) this.source;
                // getClass() throws on a null source before any iterator is built.
                transactionalMap.getClass();
                return new P9.d_2(transactionalMap);
            case 1:
                m_2 map = ((TransactionalMap) this.source).map;
                return new MapCursor(map);
            default:
                return ((Iterable) this.source).iterator();
        }
    }
}
