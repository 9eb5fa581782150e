/*
 * Iterates a map's entries from the largest key down to the smallest, over a read-only view opened
 * at the map's current root. The constructor pins that root's version, trims old references from
 * the root chain, opens the read-only view and finds the last key by descending the rightmost
 * children to a leaf. next returns that key first and then steps down with lowerKey. Each result
 * is a Pair of key and value read from the view, so writes made after construction are not seen.
 */
package store.mvstore;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.h2.mvstore.MVMap;
import org.h2.mvstore.Page;
import org.h2.mvstore.RootReference;
import org.h2.mvstore.DataUtils;
import org.dizitart.no2.common.tuples.Pair;

public final class MapCursor implements Iterator {
    public final MVMap map;
    public Object currentKey;
    public boolean reversed;

    public MapCursor(MVMap source) {
        // The requested version is that of the current root, so the walk below normally stays at
        // the newest root.
        long version = source.getRoot().getVersion();
        if (source.readOnly) {
            throw DataUtils.newUnsupportedOperationException("This map is read-only; need to call the method on the writable map");
        }
        DataUtils.checkArgument(version >= source.createVersion, "Unknown version {0}; this map was created in version is {1}", version, source.createVersion);
        RootReference root = source.flushAndGetRoot();
        long oldestVersion = source.store.getOldestVersionToKeep();
        // Cut the chain after the first reference older than the oldest version in use
        for (RootReference ref = root; ref != null; ref = ref.previous) {
            // Setting previous to null changes the RootReference objects that the source map
            // holds.
            if (ref.version < oldestVersion) {
                ref.previous = null;
            }
        }
        // Walk back to the reference that matches the requested version
        RootReference previous;
        while (true) {
            previous = root.previous;
            if (previous == null || previous.version < version) {
                break;
            }
            root = previous;
        }
        // With no older reference and a version below the oldest kept version, no root can serve
        // the request.
        if (previous == null && version < source.store.getOldestVersionToKeep()) {
            throw DataUtils.newIllegalArgumentException("Unknown version {0}", version);
        }
        this.map = source.openReadOnly(root.root, version);
        Page page = this.map.flushAndGetRoot().root;
        currentKey = null;
        // An empty map leaves currentKey null.
        if (page.getTotalCount() != 0) {
            while (!page.isLeaf()) {
                page = page.getChildPage(page.getRawChildPageCount() - 1);
            }
            Object[] keys = page.keys;
            // Example: a rightmost leaf with keys 7, 8 and 9 gives currentKey 9.
            currentKey = keys[keys.length - 1];
        }
        this.reversed = false;
    }

    @Override
    public final boolean hasNext() {
        // hasNext doesn't move the cursor. Before the first next it uses floorKey, which includes
        // currentKey itself.
        if (reversed) {
            return map.lowerKey(currentKey) != null;
        }
        return map.floorKey(currentKey) != null;
    }

    @Override
    public final Object next() {
        Object next;
        if (reversed) {
            next = map.lowerKey(currentKey);
        } else {
            next = map.floorKey(currentKey);
        }
        // After the first call every step uses lowerKey. Example: keys 1, 2 and 3 give 3 from
        // floorKey, then 2 and 1 from lowerKey, and then NoSuchElementException.
        reversed = true;
        if (next == null) {
            throw new NoSuchElementException();
        }
        Object obj = map.get(next);
        currentKey = next;
        return new Pair(next, obj);
    }
}
