/*
 * Mutable record of one collection event: the item, its event type, a timestamp and an originator
 * string. equals, hashCode and toString all cover these four fields.
 */
package app.collection;

import java.io.Serializable;

/**
 * The fields are public and mutable, so changing one after the object is stored in a HashSet, or
 * used as a HashMap key, changes its hash.
 */
public final class CollectionEventInfo {
    public Serializable item;
    public CollectionEventType eventType;
    public long timestamp;
    public String originator;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CollectionEventInfo)) {
            return false;
        } else {
            CollectionEventInfo other = (CollectionEventInfo) o;
            other.getClass();
            // The timestamp is compared first as the cheapest check. Item, type and originator
            // follow, and for each one two nulls count as equal while a single null counts as
            // different.
            if (!(this.timestamp != other.timestamp)) {
                Serializable thisItem = this.item;
                Serializable otherItem = other.item;
                if (!(thisItem == null ? otherItem != null : !thisItem.equals(otherItem))) {
                    CollectionEventType thisEventType = this.eventType;
                    CollectionEventType otherEventType = other.eventType;
                    if (!(thisEventType == null ? otherEventType != null : !thisEventType.equals(otherEventType))) {
                        String thisOriginator = this.originator;
                        String otherOriginator = other.originator;
                        if (!(thisOriginator == null ? otherOriginator != null : !thisOriginator.equals(otherOriginator))) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        long $timestamp = this.timestamp;
        final Serializable item = this.item;
        int result = 1;
        // Folds the 64-bit timestamp into 32 bits by XOR-ing its high and low halves. For example,
        // timestamp 1L<<32 gives (2^32 + 1) cast to int, which is 1.
        result = result * 59 + (int) ($timestamp ^ $timestamp >>> 32);
        // A null field adds 43 instead of a hash, which agrees with equals treating two nulls as
        // equal. With all fields null and timestamp 0 the result is ((59*59+43)*59+43)*59+43 =
        // 12269624.
        result = result * 59 + (item == null ? 43 : item.hashCode());
        final CollectionEventType eventType = this.eventType;
        result = result * 59 + (eventType == null ? 43 : eventType.hashCode());
        final String originator = this.originator;
        result = result * 59 + (originator == null ? 43 : originator.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "CollectionEventInfo(item=" + this.item + ", eventType=" + this.eventType + ", timestamp=" + this.timestamp + ", originator=" + this.originator + ")";
    }
}
