package app.reflection

import java.lang.reflect.Method

object SuppressedHolder {
    /** Throwable.addSuppressed, looked up by reflection; null where the platform lacks it. */
    @JvmField
    val addSuppressed: Method? = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }
}
