/*
 * An allocator that creates instances by calling a static reflective method with the requested
 * type and a stored constructor id.
 */
package reflect.alloc;

public final class ConstructorIdInstantiator extends ObjectInstantiator {
    public final java.lang.reflect.Method method;
    public final int constructorId;

    public ConstructorIdInstantiator(java.lang.reflect.Method method, int constructorId) {
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override
    public final java.lang.Object allocate(Class type) throws java.lang.IllegalAccessException, java.lang.reflect.InvocationTargetException {
        // A non-null string from the check describes why the type cannot be instantiated, and it
        // becomes part of an AssertionError.
        String s = InstantiableCheck.checkInstantiable((Class<?>) type);
        if (s != null) {
            throw new java.lang.AssertionError("UnsafeAllocator is used for non-instantiable type: " + s);
        }

        // The call passes a null receiver because the stored method is static.
        java.lang.Object result = method.invoke(null, new Object[]{type, constructorId});
        return result;
    }
}
