/*
 * Wraps a reflection element as a source element whose containing file is always the no-source
 * placeholder, and prints the wrapped element in toString.
 */
package classfile

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as T_2
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement as r_2

class JavaElementWrapper(val element: r_2) : T_2 {
    override fun toString(): String {
        return "${javaClass.name}: $element"
    }

    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE
}
