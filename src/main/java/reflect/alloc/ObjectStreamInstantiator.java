/*
 * An allocator that creates instances by calling a static two-argument reflective method.
 */
package reflect.alloc;

public final class ObjectStreamInstantiator extends ObjectInstantiator {
    public final java.lang.reflect.Method method;

    public ObjectStreamInstantiator(java.lang.reflect.Method method) {
        this.method = method;
    }

    @Override
    public final java.lang.Object allocate(Class type) throws java.lang.IllegalAccessException, java.lang.reflect.InvocationTargetException {
        String s = InstantiableCheck.checkInstantiable((Class<?>) type);
        if (s != null) {
            throw new java.lang.AssertionError("UnsafeAllocator is used for non-instantiable type: " + s);
        }

        // The second argument is always Object.class, and the receiver is null because the method
        // is static.
        java.lang.Object result = method.invoke(null, new Object[]{type, Object.class});
        return result;
    }
}
