package common;

/** A handle to a queue; it declares no method of its own. Written from its subtype queue.BoundedQueue. */
public interface Handle {
}
