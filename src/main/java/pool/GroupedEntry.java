package pool;

import cache.Poolable;

import java.util.List;

/**
 * An entry of a grouped linked map of pooled values: a key with its values, linked in a circular
 * list. A new entry (and the list's head, whose key is null) points at itself both ways.
 */
public class GroupedEntry {
    public final Poolable key;
    public List<Object> values;
    public GroupedEntry next;
    public GroupedEntry prev;

    public GroupedEntry(Poolable key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
