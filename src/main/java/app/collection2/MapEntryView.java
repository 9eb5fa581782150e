/*
 * A live Map.Entry over one slot of a TableMap: the getters and setValue index into the map's
 * current arrays, so a write shows up in the map and a read sees the map's later changes.
 */
package app.collection2;

import java.util.Map;
import java.util.Objects;

/** The entry in one slot of a TableMap, read and written through to the map's arrays. */
public final class MapEntryView implements Map.Entry {
    public final TableMap map;
    public final int index;

    public MapEntryView(TableMap map, int index) {
        this.map = map;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return this.map.keysArray()[this.index];
    }

    @Override
    public Object getValue() {
        return this.map.valuesArray()[this.index];
    }

    @Override
    public Object setValue(Object value) {
        Object old = getValue();
        // Only the value array changes, so modCount stays the same, just as when put replaces a
        // value.
        this.map.valuesArray()[this.index] = value;
        return old;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry) obj).getKey())
                && Objects.equals(getValue(), ((Map.Entry) obj).getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }
}
