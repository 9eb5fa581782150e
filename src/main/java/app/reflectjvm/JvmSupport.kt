package app.reflectjvm

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod

/** The Java members behind Kotlin callables, as kotlin.reflect.jvm maps them; null where there is none. */
object JvmSupport {
    @JvmStatic
    fun javaFieldOf(property: KProperty<*>): Field? = property.javaField

    @JvmStatic
    fun javaMethodOf(function: KFunction<*>): Method? = function.javaMethod

    @JvmStatic
    fun javaConstructorOf(function: KFunction<*>): Constructor<*>? = function.javaConstructor
}
