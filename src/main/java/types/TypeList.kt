package types

/** An immutable list of types; empty lists share [EMPTY]. */
class TypeList(private val items: List<*>) : List<Any?> by items {
    companion object {
        @JvmField
        val EMPTY = TypeList(emptyList<Any?>())
    }
}
