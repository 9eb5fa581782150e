package loader;

/** The loader of a pooled request's content (MultiTypeHolder.recycle): cancelled when the request is recycled. */
public interface RequestLoader {
    void cancel();
}
