/*
 * An allocator that creates instances by calling allocateInstance on a held reflective object.
 */
package reflect.alloc;

public final class UnsafeInstantiator extends ObjectInstantiator {
    public final java.lang.reflect.Method method;
    public final java.lang.Object instance;

    public UnsafeInstantiator(java.lang.reflect.Method method, java.lang.Object instance) {
        this.method = method;
        this.instance = instance;
    }

    @Override
    public final java.lang.Object allocate(Class type) throws java.lang.IllegalAccessException, java.lang.reflect.InvocationTargetException {
        String s = InstantiableCheck.checkInstantiable((Class<?>) type);
        if (s != null) {
            throw new java.lang.AssertionError("UnsafeAllocator is used for non-instantiable type: " + s);
        }

        // This is an instance method, so the stored object is the receiver rather than null.
        java.lang.Object result = method.invoke(instance, new Object[]{type});
        return result;
    }
}
