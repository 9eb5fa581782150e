package cache;

import java.util.List;

/**
 * An entry of a grouped linked map: a key with the values stored under it, linked in a circular
 * list. A new entry (and the list's head, whose key is null) points at itself both ways.
 */
public class LinkedEntry {
    public final Poolable key;
    public List<Object> values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Poolable key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
