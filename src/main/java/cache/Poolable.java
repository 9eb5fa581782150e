package cache;

/** A pooled key: offer() hands it back to its pool once a map no longer needs it. */
public interface Poolable {
    void offer();
}
