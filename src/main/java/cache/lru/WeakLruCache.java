/*
 * Size-bounded cache keyed by long that holds values strongly while totalSize fits maxSize and
 * demotes the oldest ones to WeakReference when it does not. An entry lives in a hash bucket chain
 * and may also sit on a circular access-order list and in one of two queues: the cold queue holds
 * strong entries taken from the list's least recent end, and the hot queue holds demoted weak
 * ones. The put methods insert and call trimToSize when over budget. The promote methods and
 * removeEntry keep the list, the queues and the strong and weak counters consistent. mode selects
 * between two identical sets of helpers and KeyHash functions.
 */
package cache.lru;


import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakLruCache {
    /**
     * Entries in the table; trimToSize treats count minus weakCount as the live total.
     */
    public int count;
    /**
     * Queued entries whose value was non-null when linked, adjusted only by the link and unlink
     * helpers.
     */
    public int strongCount;
    /**
     * Queued entries whose value was null when linked, such as demoted entries in the hot queue.
     */
    public int weakCount;
    /**
     * Sum of the sizes of strongly held values: demotion subtracts a size and promoting a weak
     * entry adds it back.
     */
    public long totalSize;
    /**
     * Members of the access-order list, not counting its sentinel.
     */
    public int listLength;
    /**
     * Advanced once per push to the list front; the pushed entry keeps the pre-increment tick as
     * its accessTick.
     */
    public int clock;
    // 0 stores CacheEntry nodes, other values store CacheEntry nodes.
    public final int mode;
    public long maxSize;
    /**
     * Tick distance an unqueued entry must exceed before a promotion moves it to the list front
     * again.
     */
    public final int maxAge;
    /**
     * Multiplied by the live count, gives the weak-count level at or below which trimming stops
     * removing weak entries.
     */
    public final int trimRatio;
    /**
     * Multiplied by the live count, gives the level up to which a weak entry with a still
     * reachable referent is kept.
     */
    public final int trimFactor;
    /**
     * Bucket mask of tableSize minus one; a power-of-two size such as 16 gives 15 and reaches
     * every bucket.
     */
    public final int mask;
    /**
     * Ring head of the access-order list: recentNext is the most recent entry and recentPrev the
     * least recent.
     */
    public final Object mruSentinel;
    /**
     * Ring head of the strong queue; entries are inserted right after it, so queuePrev is the
     * oldest.
     */
    public final Object coldSentinel;
    /**
     * Ring head of the weak queue, ordered the same way.
     */
    public final Object hotSentinel;
    public final Object[] table;

    /**
     * Both mode branches build identical state: three self-linked sentinels, an empty table and
     * zeroed counters.
     */
    public WeakLruCache(long maxSize, int maxAge, int tableSize, int trimRatio, int trimFactor, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                {
                    this.maxSize = maxSize;
                    this.maxAge = maxAge;
                    this.trimRatio = trimRatio;
                    this.trimFactor = trimFactor;
                    mask = tableSize - 1;
                    CacheEntry mru = new CacheEntry();
                    mruSentinel = mru;
                    mru.recentNext = mru;
                    mru.recentPrev = mru;
                    CacheEntry cold = new CacheEntry();
                    coldSentinel = cold;
                    cold.queueNext = cold;
                    cold.queuePrev = cold;
                    CacheEntry hot = new CacheEntry();
                    hotSentinel = hot;
                    hot.queueNext = hot;
                    hot.queuePrev = hot;
                    table = new CacheEntry[tableSize];
                    return;
                }
            default:
                {
                    this.maxSize = maxSize;
                    this.maxAge = maxAge;
                    this.trimRatio = trimRatio;
                    this.trimFactor = trimFactor;
                    mask = tableSize - 1;
                    CacheEntry mru = new CacheEntry();
                    mruSentinel = mru;
                    mru.recentNext = mru;
                    mru.recentPrev = mru;
                    CacheEntry cold = new CacheEntry();
                    coldSentinel = cold;
                    cold.queueNext = cold;
                    cold.queuePrev = cold;
                    CacheEntry hot = new CacheEntry();
                    hotSentinel = hot;
                    hot.queueNext = hot;
                    hot.queuePrev = hot;
                    table = new CacheEntry[tableSize];
                    return;
                }
        }
    }

    /**
     * Records a hit. An unqueued list member moves to the front only when it is stale: with maxAge
     * 10 and clock 50, an accessTick of 35 moves (15 > 10) but 45 does not. A queued entry whose
     * value is still reachable leaves its queue, turns strong again if it was weak, and ends at
     * the list front. If its weak referent was collected, nothing happens.
     */
    public void promoteEntry(CacheEntry entry) {
        CacheEntry queueNext = entry.queueNext;
        CacheEntry mru = (CacheEntry) this.mruSentinel;
        if (queueNext == null) {
            // Not queued: move to the front once it is older than maxAge ticks.
            if (entry != mru.recentNext && entry.recentNext != null && clock - entry.accessTick > this.maxAge) {
                // Removing the tail exposes a new tail that may be queued, so trimExcess drops
                // such members before the push.
                boolean wasTail = entry == mru.recentPrev;
                unlinkMru(entry);
                if (wasTail) {
                    trimExcess();
                }
                pushMru(entry);
            }
        } else {
            Object value = entry.value;
            if (value == null) {
                value = entry.valueRef.get();
            }
            if (value != null) {
                // The entry is unlinked while value is unchanged: unlinkEntry picks strongCount or
                // weakCount by the current value, matching what linkAfter counted.
                unlinkEntry(entry);
                if (entry.valueRef != null) {
                    // Turn the weakly held value back into a strong one.
                    entry.value = value;
                    entry.valueRef = null;
                    // trimToSize subtracts this size when it demotes an entry, so it is added back
                    // here.
                    totalSize += (long) entry.size;
                }
                CacheEntry recentNext = entry.recentNext;
                CacheEntry cold = (CacheEntry) this.coldSentinel;
                // An entry that is also on the list leaves it, and the least recent member is
                // demoted into the cold queue instead. An entry that is only queued goes into the
                // cold queue and onto the list front, so it can end on both.
                if (recentNext != null) {
                    unlinkMru(entry);
                    CacheEntry tail = mru.recentPrev;
                    // This happens only when the entry was the list's sole member, leaving nothing
                    // to demote.
                    if (tail == mru) {
                        throw new IllegalStateException();
                    }
                    unlinkMru(tail);
                    linkAfter(cold, tail);
                    trimExcess();
                } else {
                    linkAfter(cold, entry);
                }
                pushMru(entry);
                trimExcess();
            }
        }
    }

    /**
     * Same steps as promoteEntry, applied to CacheEntry nodes.
     */
    public void promoteNode(CacheEntry node) {
        CacheEntry queueNext = node.queueNext;
        CacheEntry mru = (CacheEntry) this.mruSentinel;
        if (queueNext == null) {
            if (node != mru.recentNext && node.recentNext != null && clock - node.accessTick > this.maxAge) {
                boolean wasTail = node == mru.recentPrev;
                unlinkNodeMru(node);
                if (wasTail) {
                    trimExcess();
                }
                pushNodeMru(node);
            }
        } else {
            Object value = node.value;
            if (value == null) {
                value = node.valueRef.get();
            }
            if (value != null) {
                unlinkNode(node);
                if (node.valueRef != null) {
                    node.value = value;
                    node.valueRef = null;
                    totalSize += node.size;
                }
                CacheEntry recentNext = node.recentNext;
                CacheEntry cold = (CacheEntry) this.coldSentinel;
                if (recentNext != null) {
                    unlinkNodeMru(node);
                    CacheEntry tail = mru.recentPrev;
                    if (tail == mru) {
                        throw new IllegalStateException();
                    }
                    unlinkNodeMru(tail);
                    linkNodeAfter(cold, tail);
                    trimExcess();
                } else {
                    linkNodeAfter(cold, node);
                }
                pushNodeMru(node);
                trimExcess();
            }
        }
    }

    /**
     * Chains the entry at its bucket head and counts it; only a strong value adds to totalSize.
     * The list and queues are left to the caller.
     */
    public void addToTable(CacheEntry entry) {
        int index = KeyHash.entryHash(entry.key) & mask;
        CacheEntry[] table = (CacheEntry[]) this.table;
        entry.next = table[index];
        table[index] = entry;
        totalSize += (long) (entry.value == null ? 0 : entry.size);
        count++;
    }

    public void addNodeToTable(CacheEntry node) {
        int index = KeyHash.nodeHash(node.key) & mask;
        CacheEntry[] table = (CacheEntry[]) this.table;
        node.next = table[index];
        table[index] = node;
        long totalSize = this.totalSize;
        this.totalSize = (node.value == null ? 0L : node.size) + totalSize;
        count++;
    }

    /**
     * Inserting right after the sentinel makes head.queueNext the newest entry and head.queuePrev
     * the oldest. The counter chosen here by value must be undone by unlinkEntry, so value must
     * not change while the entry is queued.
     */
    public void linkAfter(CacheEntry head, CacheEntry entry) {
        entry.queuePrev = head;
        (entry.queueNext = head.queueNext).queuePrev = entry;
        head.queueNext = entry;
        if (entry.value != null) {
            strongCount++;
        } else {
            weakCount++;
        }
    }

    public void linkNodeAfter(CacheEntry head, CacheEntry node) {
        node.queuePrev = head;
        (node.queueNext = head.queueNext).queuePrev = node;
        head.queueNext = node;
        if (node.value != null) {
            strongCount++;
        } else {
            weakCount++;
        }
    }

    /**
     * Example: clock 7 gives the entry accessTick 7 and leaves clock at 8.
     */
    public void pushMru(CacheEntry entry) {
        CacheEntry mru = (CacheEntry) this.mruSentinel;
        entry.recentPrev = mru;
        (entry.recentNext = mru.recentNext).recentPrev = entry;
        mru.recentNext = entry;
        listLength++;
        entry.accessTick = clock++;
    }

    public void pushNodeMru(CacheEntry node) {
        CacheEntry mru = (CacheEntry) this.mruSentinel;
        node.recentPrev = mru;
        (node.recentNext = mru.recentNext).recentPrev = node;
        mru.recentNext = node;
        listLength++;
        node.accessTick = clock++;
    }

    /**
     * Restores the budget in two phases. First it keeps the cold queue stocked by moving least
     * recent list members into it. Then, while totalSize exceeds maxSize and strong entries are
     * queued, it demotes the oldest cold entry to a weak reference and prunes the hot queue. It
     * returns once totalSize fits; if it is still over budget with nothing strong queued, it goes
     * back to the first phase.
     */
    public final void trimToSize() {
        switch (mode) {
            case 0:
                while (true) {
                    int strong = this.strongCount;
                    // Shift binds looser than subtraction, so this is (count - weakCount) / 32:
                    // with count 100 and 4 weak entries the limit is 3, and the tail is moved
                    // while 3 or fewer strong entries are queued.
                    int limit = count - this.weakCount >>> 5;
                    CacheEntry cold = (CacheEntry) this.coldSentinel;
                    if (strong <= limit && listLength > 0) {
                        // Move the least recent entry into the strong queue.
                        CacheEntry mru = (CacheEntry) this.mruSentinel;
                        CacheEntry tail = mru.recentPrev;
                        if (tail == mru) {
                            throw new IllegalStateException();
                        }
                        unlinkMru(tail);
                        linkAfter(cold, tail);
                        // Taking the tail can expose queued members at the new tail; trimExcess
                        // drops them from the list.
                        trimExcess();
                        continue;
                    }
                    evict: while (true) {
                        long total = this.totalSize;
                        long max = this.maxSize;
                        if (total > max && this.strongCount > 0) {
                            // Demote the oldest strong entry to a weakly held one.
                            CacheEntry victim = cold.queuePrev;
                            this.totalSize = total - victim.size;
                            // Order matters: unlinking while value is set decrements strongCount,
                            // and linking into the hot queue after value is cleared increments
                            // weakCount.
                            unlinkEntry(victim);
                            victim.valueRef = new WeakReference<>(victim.value);
                            victim.value = null;
                            CacheEntry hot = (CacheEntry) this.hotSentinel;
                            linkAfter(hot, victim);
                            // The limits stay fixed for this pass while weakCount is reread.
                            // Example: 10 live entries with trimRatio 1 and trimFactor 2 give
                            // dropLimit 10 and keepLimit 20. Above 20 the oldest weak entry is
                            // removed outright; from 11 to 20 it is removed only while its
                            // referent is gone; at 10 or below pruning stops.
                            int live = count - this.weakCount;
                            int keepLimit = trimFactor * live;
                            int dropLimit = this.trimRatio * live;
                            while (true) {
                                int weak = this.weakCount;
                                if (weak <= dropLimit) {
                                    continue evict;
                                }
                                CacheEntry oldest = hot.queuePrev;
                                if (weak <= keepLimit) {
                                    Reference ref = oldest.valueRef;
                                    if (ref != null && ref.get() != null) {
                                        continue evict;
                                    }
                                }
                                // removeEntry recomputes the bucket with KeyHash, so it finds the
                                // entry only if the entry was stored under that same hash. When
                                // this runs from a put method, the call re-enters the instance
                                // lock, which Java monitors allow.
                                removeEntry(KeyHash.entryHash(oldest.key), oldest.key);
                            }
                        }
                        // total was read at the top of this pass. Reaching here over budget means
                        // no strong entry is queued, so the outer loop refills the cold queue from
                        // the list.
                        if (total <= max) {
                            return;
                        }
                        break;
                    }
                }
            // Same algorithm for CacheEntry nodes.
            default:
                while (true) {
                    int strong = this.strongCount;
                    int limit = count - this.weakCount >>> 5;
                    CacheEntry cold = (CacheEntry) this.coldSentinel;
                    if (strong <= limit && listLength > 0) {
                        CacheEntry mru = (CacheEntry) this.mruSentinel;
                        CacheEntry tail = mru.recentPrev;
                        if (tail == mru) {
                            throw new IllegalStateException();
                        }
                        unlinkNodeMru(tail);
                        linkNodeAfter(cold, tail);
                        trimExcess();
                        continue;
                    }
                    evict: while (true) {
                        long total = this.totalSize;
                        long max = this.maxSize;
                        if (total > max && this.strongCount > 0) {
                            CacheEntry victim = cold.queuePrev;
                            this.totalSize = total - victim.size;
                            unlinkNode(victim);
                            victim.valueRef = new WeakReference<>(victim.value);
                            victim.value = null;
                            CacheEntry hot = (CacheEntry) this.hotSentinel;
                            linkNodeAfter(hot, victim);
                            int live = count - this.weakCount;
                            int keepLimit = trimFactor * live;
                            int dropLimit = this.trimRatio * live;
                            while (true) {
                                int weak = this.weakCount;
                                if (weak <= dropLimit) {
                                    continue evict;
                                }
                                CacheEntry oldest = hot.queuePrev;
                                if (weak <= keepLimit) {
                                    Reference ref = oldest.valueRef;
                                    if (ref != null && ref.get() != null) {
                                        continue evict;
                                    }
                                }
                                removeEntry(KeyHash.nodeHash(oldest.key), oldest.key);
                            }
                        }
                        if (total <= max) {
                            return;
                        }
                        break;
                    }
                }
        }
    }

    /**
     * Walks the bucket for hash & mask and returns the first entry with an equal key, or null.
     */
    public CacheEntry findEntry(int hash, long key) {
        int index = hash & mask;
        CacheEntry entry;
        for (entry = ((CacheEntry[]) table)[index]; entry != null && entry.key != key; entry = entry.next) {}
        return entry;
    }

    public CacheEntry findNode(int hash, long key) {
        int index = hash & mask;
        CacheEntry node;
        for (node = ((CacheEntry[]) table)[index]; node != null && node.key != key; node = node.next) {}
        return node;
    }

    // Drops queued entries from the old end of the access-order list.
    public final void trimExcess() {
        // Dropped members stay in the table and in their queue. On an empty list the tail is the
        // sentinel, whose queueNext is never set, so the loop stops there.
        switch (mode) {
            case 0:
                while (true) {
                    CacheEntry tail = ((CacheEntry) mruSentinel).recentPrev;
                    if (tail.queueNext == null) {
                        return;
                    }
                    unlinkMru(tail);
                }
            default:
                while (true) {
                    CacheEntry tail = ((CacheEntry) mruSentinel).recentPrev;
                    if (tail.queueNext == null) {
                        return;
                    }
                    unlinkNodeMru(tail);
                }
        }
    }

    /**
     * Stores value under key and returns the previous value: the strong one, the live referent of
     * a weak one, or null if it was collected or absent. Any existing mapping is removed first, so
     * a rejected size leaves the key unmapped.
     */
    public synchronized Object putTyped(long key, int hash, Object value, long size) {
        CacheEntry existing = findNode(hash, key);
        boolean found = existing != null;
        Object oldValue;
        if (found) {
            oldValue = existing.value;
            if (oldValue == null) {
                oldValue = existing.valueRef.get();
            }
            removeEntry(hash, key);
        } else {
            oldValue = null;
        }
        long maxSize = this.maxSize;
        // Entries whose size plus 112 exceeds the limit are not stored.
        if (size + 112L > maxSize) {
            // Example: with maxSize 1000, size 900 is rejected because 1012 exceeds the limit,
            // while putValue would accept it.
            return oldValue;
        }
        CacheEntry node = new CacheEntry((int) size, key, value);
        int index = hash & mask;
        CacheEntry[] table = (CacheEntry[]) this.table;
        node.next = table[index];
        table[index] = node;
        // Trimming runs before the node is on the list or in a queue, so this pass cannot demote
        // or remove it. count rises only afterwards, so the live figure in trimToSize excludes the
        // node.
        if ((totalSize += node.size) > maxSize) {
            trimToSize();
            if (listLength > 0) {
                linkNodeAfter((CacheEntry) this.coldSentinel, node);
            }
        }
        count++;
        pushNodeMru(node);
        // For a replaced key, a node with a non-null value that was linked into the cold queue
        // above is pulled back out by promotion, and the least recent list member is demoted
        // instead. A node that is not queued already sits at the front, so nothing changes.
        if (found) {
            promoteNode(node);
        }
        return oldValue;
    }

    /**
     * Same flow as putTyped, with an int size and no 112 margin: with maxSize 1000, a size of 1000
     * is kept and 1001 is rejected.
     */
    public synchronized Object putValue(Object value, int hash, int size, long key) {
        CacheEntry existing = findEntry(hash, key);
        boolean found = existing != null;
        Object oldValue;
        if (found) {
            oldValue = existing.value;
            if (oldValue == null) {
                oldValue = existing.valueRef.get();
            }
            removeEntry(hash, key);
        } else {
            oldValue = null;
        }
        long entrySize = size;
        long maxSize = this.maxSize;
        if (entrySize > maxSize) {
            return oldValue;
        }
        CacheEntry entry = new CacheEntry(size, key, value);
        int index = mask & hash;
        CacheEntry[] table = (CacheEntry[]) this.table;
        entry.next = table[index];
        table[index] = entry;
        if ((totalSize += entrySize) > maxSize) {
            trimToSize();
            if (listLength > 0) {
                linkAfter((CacheEntry) this.coldSentinel, entry);
            }
        }
        count++;
        pushMru(entry);
        if (found) {
            promoteEntry(entry);
        }
        return oldValue;
    }

    /**
     * Unlinks the key's entry from its bucket, the list and its queue, and returns its strong
     * value or live referent, or null if it is absent or was collected. It holds the same lock as
     * the put methods, which call it from inside theirs.
     */
    public final Object removeEntry(int hash, long key) {
        int currentMode = mode;
        Object removed;
        synchronized (this) {
            search: switch (currentMode) {
                case 0:
                    {
                        int index = hash & this.mask;
                        CacheEntry[] table = (CacheEntry[]) this.table;
                        CacheEntry entry = table[index];
                        Object oldValue = null;
                        if (entry != null) {
                            if (entry.key != key) {
                                while (true) {
                                    CacheEntry next = entry.next;
                                    if (next == null) {
                                        return oldValue;
                                    }
                                    if (next.key == key) {
                                        entry.next = next.next;
                                        entry = next;
                                        break;
                                    }
                                    entry = next;
                                }
                            } else {
                                table[index] = entry.next;
                            }
                            Object value = entry.value;
                            oldValue = value == null ? entry.valueRef.get() : value;
                            count--;
                            this.totalSize -= entry.value == null ? 0 : entry.size;
                            if (entry.recentNext != null) {
                                unlinkMru(entry);
                            }
                            if (entry.queueNext == null) {
                                // A non-queued entry left: move the newest strong entry out of its queue.
                                CacheEntry cold = (CacheEntry) this.coldSentinel;
                                // The newest cold entry is taken. If it is not already on the
                                // list, it is appended at the least recent end rather than the
                                // front, with its accessTick unchanged.
                                CacheEntry head = cold.queueNext;
                                if (head != cold) {
                                    unlinkEntry(head);
                                    if (head.recentNext == null) {
                                        CacheEntry mru = (CacheEntry) this.mruSentinel;
                                        head.recentNext = mru;
                                        (head.recentPrev = mru.recentPrev).recentNext = head;
                                        mru.recentPrev = head;
                                        listLength++;
                                    }
                                }
                                // Removing the entry may have exposed queued members at the tail.
                                trimExcess();
                            } else {
                                unlinkEntry(entry);
                            }
                        }
                        return oldValue;
                    }
                default:
                    {
                        int index = hash & this.mask;
                        CacheEntry[] table = (CacheEntry[]) this.table;
                        CacheEntry node = table[index];
                        removed = null;
                        if (node == null) {
                            break;
                        }
                        if (node.key != key) {
                            while (true) {
                                CacheEntry next = node.next;
                                if (next == null) {
                                    break search;
                                }
                                if (next.key == key) {
                                    node.next = next.next;
                                    node = next;
                                    break;
                                }
                                node = next;
                            }
                        } else {
                            table[index] = node.next;
                        }
                        Object value = node.value;
                        removed = value == null ? node.valueRef.get() : value;
                        count--;
                        this.totalSize -= node.value == null ? 0L : node.size;
                        if (node.recentNext != null) {
                            unlinkNodeMru(node);
                        }
                        if (node.queueNext == null) {
                            CacheEntry cold = (CacheEntry) this.coldSentinel;
                            CacheEntry head = cold.queueNext;
                            if (head != cold) {
                                unlinkNode(head);
                                if (head.recentNext == null) {
                                    CacheEntry mru = (CacheEntry) this.mruSentinel;
                                    head.recentNext = mru;
                                    (head.recentPrev = mru.recentPrev).recentNext = head;
                                    mru.recentPrev = head;
                                    listLength++;
                                }
                            }
                            trimExcess();
                        } else {
                            unlinkNode(node);
                        }
                        break;
                    }
            }
        }
        return removed;
    }

    /**
     * Nulling queueNext marks the entry as unqueued, which is the test used by the promote
     * methods, trimExcess and removeEntry.
     */
    public void unlinkEntry(CacheEntry entry) {
        CacheEntry prev = entry.queuePrev;
        prev.queueNext = entry.queueNext;
        entry.queueNext.queuePrev = prev;
        entry.queueNext = null;
        entry.queuePrev = null;
        if (entry.value != null) {
            strongCount--;
        } else {
            weakCount--;
        }
    }

    public void unlinkNode(CacheEntry node) {
        CacheEntry prev = node.queuePrev;
        prev.queueNext = node.queueNext;
        node.queueNext.queuePrev = prev;
        node.queueNext = null;
        node.queuePrev = null;
        if (node.value != null) {
            strongCount--;
        } else {
            weakCount--;
        }
    }

    /**
     * A null recentNext afterwards marks the entry as off the list, which the promote methods and
     * removeEntry test.
     */
    public void unlinkMru(CacheEntry entry) {
        CacheEntry prev = entry.recentPrev;
        prev.recentNext = entry.recentNext;
        entry.recentNext.recentPrev = prev;
        entry.recentNext = null;
        entry.recentPrev = null;
        listLength--;
    }

    public void unlinkNodeMru(CacheEntry node) {
        CacheEntry prev = node.recentPrev;
        prev.recentNext = node.recentNext;
        node.recentNext.recentPrev = prev;
        node.recentNext = null;
        node.recentPrev = null;
        listLength--;
    }
}
