package app.report

import com.google.gson.internal.reflect.ReflectionHelper
import com.google.gson.internal.UnsafeAllocator
import reflect.alloc.TypeAdapterFactory
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * Makes instances by reflection: [kind] 15 calls the no-args [target] Constructor, 14 allocates the
 * [target] Class through JDK Unsafe without running a constructor (Gson's ConstructorConstructor).
 */
class ReflectiveConstructor(private val target: Any, private val kind: Int) : TypeAdapterFactory {
    override fun createEnumSet(): Any = when (kind) {
        14 -> {
            val rawType = target as Class<*>
            try {
                UnsafeAllocator.INSTANCE.newInstance(rawType)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter" +
                        " for this type, or adding a no-args constructor may fix this problem.", e
                )
            }
        }
        else -> {
            val constructor = target as Constructor<*>
            try {
                constructor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to invoke constructor '$constructor' with no args", e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException("Failed to invoke constructor '$constructor' with no args", e.targetException)
            } catch (e: IllegalAccessException) {
                throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e)
            }
        }
    }
}
