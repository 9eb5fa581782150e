package common

/** The key under which a primitive constructor is registered: its key class and primitive class. */
data class PrimitiveConstructorIndex(val keyClass: Class<*>, val primitiveClass: Class<*>) {
    override fun toString(): String = keyClass.simpleName + " with primitive type " + primitiveClass.simpleName
}
