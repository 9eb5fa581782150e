package reflect.alloc;

/** The last resort when no allocation mechanism could be looked up: every allocation fails. */
final class UnavailableInstantiator extends ObjectInstantiator {
    @Override
    public java.lang.Object allocate(Class type) {
        throw new UnsupportedOperationException("Cannot allocate " + type
                + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used."
                + " Make sure your runtime is configured correctly.");
    }
}
