/*
 * An abstract allocator with one shared instance, ALLOCATOR, chosen when the class loads. Each
 * reflective strategy is tried only if every earlier one threw. If all of them fail, an
 * UnavailableInstantiator is stored instead. Subclasses implement allocate for the strategy that
 * succeeded.
 */
package reflect.alloc;


import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ObjectInstantiator {
    public abstract java.lang.Object allocate(Class type) throws IllegalAccessException, InvocationTargetException;

    public static final ObjectInstantiator ALLOCATOR;

    public ObjectInstantiator() {
    }

    static {
        // Tries sun.misc.Unsafe first, then ObjectStreamClass, then ObjectInputStream
        ObjectInstantiator result;
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            // The field is static, so it is read with a null receiver.
            java.lang.Object unsafe = f.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            result = new UnsafeInstantiator(allocateInstance, unsafe);
        } catch (Exception e) {
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", new Class[]{Class.class});
                getConstructorId.setAccessible(true);
                // This is the id of Object's constructor. The stored method receives it alongside
                // each requested type.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", new Class[]{Class.class, int.class});
                newInstance.setAccessible(true);
                result = new ConstructorIdInstantiator(newInstance, constructorId);
            } catch (Exception e1) {
                try {
                    // This method is later called with the requested type and Object.class.
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", new Class[]{Class.class, Class.class});
                    newInstance.setAccessible(true);
                    result = new ObjectStreamInstantiator(newInstance);
                } catch (Exception e2) {
                    // Any exception from this last attempt leaves the unavailable fallback in
                    // place.
                    result = new UnavailableInstantiator();
                }
            }
        }
        ALLOCATOR = result;
    }
}
