package app.collection2;

import java.util.Arrays;

/**
 * A map kept in two parallel arrays, keys and values, filled from slot 0 up to length; what
 * MapIterator walks. modCount goes up by 32 on each change (MapIterator.remove counts on it).
 */
public final class TableMap {
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int length;
    public int modCount;

    public boolean isEmpty() {
        return this.length == 0;
    }

    public Object[] keysArray() {
        return this.keys;
    }

    public Object[] valuesArray() {
        return this.values;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < this.length; i++) {
            if (java.util.Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object put(Object key, Object value) {
        int i = indexOf(key);
        if (i >= 0) {
            Object old = this.values[i];
            this.values[i] = value;
            return old;
        }
        if (this.length == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.length * 2);
            this.values = Arrays.copyOf(this.values, this.length * 2);
        }
        this.keys[this.length] = key;
        this.values[this.length] = value;
        this.length++;
        this.modCount += 32;
        return null;
    }

    /** Removes the key's slot; the later slots move down by one, keeping their order. */
    public Object remove(Object key) {
        int i = indexOf(key);
        if (i < 0) {
            return null;
        }
        Object old = this.values[i];
        int tail = this.length - i - 1;
        System.arraycopy(this.keys, i + 1, this.keys, i, tail);
        System.arraycopy(this.values, i + 1, this.values, i, tail);
        this.length--;
        this.keys[this.length] = null;
        this.values[this.length] = null;
        this.modCount += 32;
        return old;
    }
}
