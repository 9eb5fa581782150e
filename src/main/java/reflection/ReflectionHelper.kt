package reflection

import java.lang.reflect.Constructor

/** Gson's reflection messages (com.google.gson.internal.reflect.ReflectionHelper). */
object ReflectionHelper {
    /** "Declaring.Type(ParamType1, ParamType2)", as Gson names a constructor in its messages. */
    @JvmStatic
    fun describeConstructor(constructor: Constructor<*>): String =
        com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor)

    /** A pointer to Gson's troubleshooting guide when the JDK's module rules denied the access. */
    @JvmStatic
    fun exceptionHint(e: Exception): String =
        if (e.javaClass.name == "java.lang.reflect.InaccessibleObjectException") {
            "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible"
        } else {
            ""
        }
}
