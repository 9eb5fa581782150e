/*
 * Keys a class by the class alone: equality and hash ignore location, and classFilePath maps a.b.C
 * to a/b/C.class.
 */
package classfile

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader as b

class ClassKey(val clazz: Class<*>, val location: b) {
    fun classFilePath(): String = clazz.name.replace('.', '/') + ".class"

    override fun equals(other: Any?): Boolean {
        return other is ClassKey && clazz == other.clazz
    }

    override fun hashCode(): Int = clazz.hashCode()

    override fun toString(): String = "${javaClass.name}: $clazz"
}
