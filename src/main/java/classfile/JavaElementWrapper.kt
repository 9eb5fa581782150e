package classfile

import g7.T_2
import m7.r_2

class JavaElementWrapper(val element: r_2) : T_2 {
    /**
     * Prefixes the element's text with the wrapper's runtime class name.
     */
    override fun toString(): String {
        return "${javaClass.name}: $element"
    }
}
